package com.lorvilia.mobikul.model;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every API reply carries: the success flag, a message and the cart count. isSuccess and
 * getSuccess read the same flag.
 */
public class BaseModel extends BaseObservable {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("cartCount")
    @Expose
    private int cartCount;

    public boolean isSuccess() {
        return success;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCartCount() {
        return cartCount;
    }

    public BaseModel() {
    }

    /**
     * Reads the three base fields in the order writeBaseToParcel writes them. For Parcelable
     * subclasses.
     */
    protected BaseModel(android.os.Parcel in) {
        success = in.readByte() != 0;
        message = in.readString();
        cartCount = in.readInt();
    }

    protected void writeBaseToParcel(android.os.Parcel dest) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeInt(cartCount);
    }
}
