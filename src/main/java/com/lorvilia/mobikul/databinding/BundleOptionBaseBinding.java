/*
 * Holds typed references to the four views of a bundle-option row (a radio group, a quantity field
 * and its increment and decrement images) so callers can use them without lookups. A concrete
 * subclass locates the views and passes them in.
 */
package com.lorvilia.mobikul.databinding;

public abstract class BundleOptionBaseBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RadioGroup bundleOptionGroup;
    public final android.widget.ImageView decrementButton;
    public final android.widget.ImageView incrementButton;
    public final android.widget.EditText quantityField;

    protected BundleOptionBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root
        , android.widget.RadioGroup bundleOptionGroup
        , android.widget.ImageView decrementButton
        , android.widget.ImageView incrementButton
        , android.widget.EditText quantityField
    ) {
        // The 0 tells the base binding that this layout has no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.bundleOptionGroup = bundleOptionGroup;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.quantityField = quantityField;
    }
}
