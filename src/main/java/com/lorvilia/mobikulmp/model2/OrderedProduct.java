/*
 * Gson-mapped ordered product that can also be sent through Android Parcels. The constructor reads
 * qty, name and productId in exactly the order that writeToParcel writes them.
 */
package com.lorvilia.mobikulmp.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ordered product item
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class OrderedProduct implements Parcelable {

  // Android calls this to rebuild instances from a Parcel and to allocate typed arrays of the
  // requested size.
  public static final Creator<OrderedProduct> CREATOR = new Creator<OrderedProduct>() {
    @Override
    public OrderedProduct createFromParcel(Parcel in) {
      return new OrderedProduct(in);
    }

    @Override
    public OrderedProduct[] newArray(int size) {
      return new OrderedProduct[size];
    }
  };
  @SerializedName("qty")
  @Expose
  public int qty;

  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("productId")
  @Expose
  public String productId;

  // The reads must follow writeToParcel's order; swapping the name and productId reads would
  // silently swap their values.
  protected OrderedProduct(Parcel in) {
    qty = in.readInt();
    name = in.readString();
    productId = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(qty);
    dest.writeString(name);
    dest.writeString(productId);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }
}
