/*
 * Holds typed references to a quantity row's views: a dropdown spinner, a quantity field, and
 * increment and decrement images. A concrete subclass locates them and passes them in.
 */
package com.lorvilia.mobikul.databinding;

public abstract class QuantityBaseBinding extends android.databinding.ViewDataBinding {
    public final android.widget.ImageView decrementButton;
    public final android.widget.Spinner optionSpinner;
    public final android.widget.ImageView incrementButton;
    public final android.widget.EditText quantityField;

    protected QuantityBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.ImageView decrementButton
        , android.widget.Spinner optionSpinner
        , android.widget.ImageView incrementButton
        , android.widget.EditText quantityField
    ) {
        // The 0 tells the base binding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.decrementButton = decrementButton;
        this.optionSpinner = optionSpinner;
        this.incrementButton = incrementButton;
        this.quantityField = quantityField;
    }
}
