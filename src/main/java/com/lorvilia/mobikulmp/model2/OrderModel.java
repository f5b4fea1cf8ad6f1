package com.lorvilia.mobikulmp.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order in the seller's order list: its number, the ordered products, the customer/date/total
 * summary and the shipping text. Parcelable so a list of orders can travel in fragment arguments.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class OrderModel implements Parcelable {

    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    @SerializedName("incrementId")
    @Expose
    public String incrementId;
    @SerializedName("products")
    @Expose
    public List<OrderedProduct> products = null;
    @SerializedName("summary")
    @Expose
    public SalesSummary summary;
    @SerializedName("shipping")
    @Expose
    public String shipping;

    public OrderModel() {
    }

    // Reads in the order writeToParcel writes: incrementId, products, summary, shipping.
    protected OrderModel(Parcel in) {
        incrementId = in.readString();
        products = in.createTypedArrayList(OrderedProduct.CREATOR);
        summary = in.readParcelable(SalesSummary.class.getClassLoader());
        shipping = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(incrementId);
        dest.writeTypedList(products);
        dest.writeParcelable(summary, flags);
        dest.writeString(shipping);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
