/*
 * Backs one editable street line of an address form through data binding. Only the hint notifies
 * bound views; the screen reads and writes the value and the validation flag without any refresh.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorvilia.mobikul.BR;

/**
 * One street line of an address form with its hint and validation state.
 */
public class StreetAddressData extends BaseObservable {

    private String streetValue;
    private String streetHint;
    /**
     * Starts true, so a new line shows as valid before any check sets it.
     */
    private boolean streetValidated = true;

    public String getStreetValue() {
        return streetValue;
    }

    public void setStreetValue(String streetValue) {
        this.streetValue = streetValue;
    }

    @Bindable
    public String getStreetHint() {
        return streetHint;
    }

    public void setStreetHint(String streetHint) {
        this.streetHint = streetHint;
        // The generated BR.streetHint id exists because getStreetHint is @Bindable. The value and
        // validated setters raise no change, so views bound to them are not refreshed.
        notifyPropertyChanged(BR.streetHint);
    }

    public boolean isStreetValidated() {
        return streetValidated;
    }

    public void setStreetValidated(boolean streetValidated) {
        this.streetValidated = streetValidated;
    }

    public StreetAddressData(String streetValue) {
        this.streetValue = streetValue;
    }
}
