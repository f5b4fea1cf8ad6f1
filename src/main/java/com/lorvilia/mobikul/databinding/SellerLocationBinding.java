/*
 * Abstract data-binding base for a seller location row. It stores the row's icon and address views
 * plus a protected SellerLocationDatum for a subclass to bind, and tells ViewDataBinding to track
 * zero observable fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

public abstract class SellerLocationBinding extends android.databinding.ViewDataBinding {
    
    protected SellerLocationBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView locationIcon
        , android.widget.TextView addressText
    ) {
        super(_bindingComponent, _root, 0);
        this.locationIcon = locationIcon;
        this.addressText = addressText;
    }
    protected com.lorvilia.mobikul.model.SellerLocationDatum mLocation;
    public final android.widget.ImageView locationIcon;
    public final android.widget.TextView addressText;
}
