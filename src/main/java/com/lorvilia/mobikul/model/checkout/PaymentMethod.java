/*
 * One payment option offered at checkout: a code, a display title, extra information text and an
 * image URL string, filled by Gson and passed between components through a Parcel. imageUrl has a
 * getter but no setter, so only Gson or the Parcel constructor sets it.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod implements Parcelable {
    /**
     * Android looks up this CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("extraInformation")
    private String extraInformation;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Reads four strings in the order writeToParcel writes them: code, title, extraInformation,
     * imageUrl; reordering either side swaps values between fields without any error.
     */
    protected PaymentMethod(Parcel in) {
        code = in.readString();
        title = in.readString();
        extraInformation = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(extraInformation);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtraInformation() {
        return extraInformation;
    }

    public void setExtraInformation(String extraInformation) {
        this.extraInformation = extraInformation;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
