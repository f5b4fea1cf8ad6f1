/*
 * Holds three flags that Gson fills from JSON under the names given in @SerializedName, and that
 * data binding reads through the @Bindable getters. Each setter stores its value and then calls
 * notifyPropertyChanged with the matching BR id, which makes bound views refresh. Writing a field
 * directly skips that refresh.
 */
package com.lorvilia.mobikul.model.checkout;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;

/**
 * Which checkout steps can be opened by a tap.
 */
public class CheckoutActivityData extends BaseObservable {

    @SerializedName("shippingMethodClickable")
    @Expose
    private boolean shippingMethodClickable;
    @SerializedName("paymentMethodClickable")
    @Expose
    private boolean paymentMethodClickable;
    @SerializedName("orderReviewClickable")
    @Expose
    private boolean orderReviewClickable;

    @Bindable
    public boolean isShippingMethodClickable() {
        return shippingMethodClickable;
    }

    public void setShippingMethodClickable(boolean shippingMethodClickable) {
        this.shippingMethodClickable = shippingMethodClickable;
        // The BR id must be the one generated for the bindable property of
        // isShippingMethodClickable, or views bound to it stay stale.
        notifyPropertyChanged(BR.shippingMethodClickable);
    }

    @Bindable
    public boolean isPaymentMethodClickable() {
        return paymentMethodClickable;
    }

    public void setPaymentMethodClickable(boolean paymentMethodClickable) {
        this.paymentMethodClickable = paymentMethodClickable;
        notifyPropertyChanged(BR.paymentMethodClickable);
    }

    @Bindable
    public boolean isOrderReviewClickable() {
        return orderReviewClickable;
    }

    public void setOrderReviewClickable(boolean orderReviewClickable) {
        this.orderReviewClickable = orderReviewClickable;
        notifyPropertyChanged(BR.orderReviewClickable);
    }
}
