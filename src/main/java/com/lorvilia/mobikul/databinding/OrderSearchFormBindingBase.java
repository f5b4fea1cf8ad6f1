/*
 * Holds final references to the seven views of the guest order look-up form, so activity code can
 * read and toggle them directly. The subclass resolves them from the inflated layout and passes
 * them through the constructor in this order: order id, last name, spinner, email label and field,
 * zip label and field.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Binding for activity_orders_and_returns: the guest order look-up form read by OrdersAndReturnsActivity.
 */
public abstract class OrderSearchFormBindingBase extends ViewDataBinding {
    public final EditText orderIdEdit;
    public final EditText lastNameEdit;
    public final Spinner orderBySpinner;
    public final TextView emailLabel;
    public final EditText emailEdit;
    public final TextView zipLabel;
    public final EditText zipEdit;

    /**
     * localFieldCount is the number of observable fields the base ViewDataBinding tracks; the
     * subclass passes 0.
     */
    protected OrderSearchFormBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText orderIdEdit, EditText lastNameEdit, Spinner orderBySpinner, TextView emailLabel, EditText emailEdit, TextView zipLabel, EditText zipEdit) {
        super(bindingComponent, root, localFieldCount);
        this.orderIdEdit = orderIdEdit;
        this.lastNameEdit = lastNameEdit;
        this.orderBySpinner = orderBySpinner;
        this.emailLabel = emailLabel;
        this.emailEdit = emailEdit;
        this.zipLabel = zipLabel;
        this.zipEdit = zipEdit;
    }
}
