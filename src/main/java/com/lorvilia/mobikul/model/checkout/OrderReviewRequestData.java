/*
 * Data for the order review step: billing and shipping address text, the chosen shipping and
 * billing method strings, and the nested OrderReviewData. The address getters turn "<br>" markup
 * into newlines on each read and leave the stored text unchanged. writeToParcel writes only the
 * five fields declared here, so anything inherited from BaseModel is not carried through a Parcel.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class OrderReviewRequestData extends BaseModel implements Parcelable {

    public static final Parcelable.Creator<OrderReviewRequestData> CREATOR = new Parcelable.Creator<OrderReviewRequestData>() {
        @Override
        public OrderReviewRequestData createFromParcel(Parcel in) {
            return new OrderReviewRequestData(in);
        }

        @Override
        public OrderReviewRequestData[] newArray(int size) {
            return new OrderReviewRequestData[size];
        }
    };
    @Expose
    @SerializedName("billingAddress")
    private String billingAddress;
    @Expose
    @SerializedName("shippingAddress")
    private String shippingAddress;
    @Expose
    @SerializedName("shippingMethod")
    private String shippingMethod;
    @Expose
    @SerializedName("billingMethod")
    private String billingMethod;
    @Expose
    @SerializedName("orderReviewData")
    private OrderReviewData orderReviewData;

    /**
     * Reads the four strings and then the nested OrderReviewData, matching writeToParcel; the
     * nested read uses OrderReviewData's class loader so its CREATOR can be found.
     */
    protected OrderReviewRequestData(Parcel in) {
        billingAddress = in.readString();
        shippingAddress = in.readString();
        shippingMethod = in.readString();
        billingMethod = in.readString();
        orderReviewData = in.readParcelable(OrderReviewData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billingAddress);
        dest.writeString(shippingAddress);
        dest.writeString(shippingMethod);
        dest.writeString(billingMethod);
        dest.writeParcelable(orderReviewData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Turns "A<br>B" into "A\nB". replaceAll treats "<br>" as a regex, but it has no special
     * characters, so it matches literally, and variants such as "<br/>" or "<BR>" are left
     * untouched. billingAddress must be non-null, or this throws NullPointerException.
     */
    public String getBillingAddress() {
        return billingAddress.replaceAll("<br>", "\n");
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * Does the same "<br>" to newline conversion for the shipping address, with the same non-null
     * requirement.
     */
    public String getShippingAddress() {
        return shippingAddress.replaceAll("<br>", "\n");
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getBillingMethod() {
        return billingMethod;
    }

    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    public OrderReviewData getOrderReviewData() {
        return orderReviewData;
    }

    public void setOrderReviewData(OrderReviewData orderReviewData) {
        this.orderReviewData = orderReviewData;
    }
}
