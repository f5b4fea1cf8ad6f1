/*
 * Gson-mapped product review that can also be sent through Android Parcels. Most fields accept an
 * alternate JSON key. The parcel constructor and writeToParcel share one fixed field order: four
 * strings followed by three ints.
 */
package com.lorvilia.mobikulmp.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product Review
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ProductReview implements Parcelable {

  public static final Creator<ProductReview> CREATOR = new Creator<ProductReview>() {
    @Override
    public ProductReview createFromParcel(Parcel in) {
      return new ProductReview(in);
    }

    @Override
    public ProductReview[] newArray(int size) {
      return new ProductReview[size];
    }
  };
  // Deserialization accepts either name or userName; serialization writes name.
  @SerializedName(value = "name", alternate = {"userName"})
  @Expose
  public String userName;
  @SerializedName("summary")
  @Expose
  public String summary;
  @SerializedName(value = "date")
  @Expose
  public String date;
  // Accepts either comment or description as the JSON key.
  @SerializedName(value = "comment", alternate = {"description"})
  @Expose
  public String comment;
  // Accepts either priceRating or feedPrice; stays 0 when neither key is present, as do the other
  // two ratings.
  @SerializedName(value = "priceRating", alternate = {"feedPrice"})
  @Expose
  public int priceRating;
  @SerializedName(value = "valueRating", alternate = {"feedValue"})
  @Expose
  public int valueRating;
  @SerializedName(value = "qualityRating", alternate = {"feedQuality"})
  @Expose
  public int qualityRating;

  // Mirrors writeToParcel field for field, so a new field must be added at the same position in
  // both methods.
  protected ProductReview(Parcel in) {
    userName = in.readString();
    summary = in.readString();
    date = in.readString();
    comment = in.readString();
    priceRating = in.readInt();
    valueRating = in.readInt();
    qualityRating = in.readInt();
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(userName);
    dest.writeString(summary);
    dest.writeString(date);
    dest.writeString(comment);
    dest.writeInt(priceRating);
    dest.writeInt(valueRating);
    dest.writeInt(qualityRating);
  }
}
