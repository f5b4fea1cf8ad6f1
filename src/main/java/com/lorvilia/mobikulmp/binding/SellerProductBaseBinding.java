/*
 * Abstract base for the product filter form binding. It holds the name, SKU and price strings and
 * the form handler that subclass setters fill, and it exposes the status spinner that the subclass
 * passes in. The final getters return the stored strings, which is how click handling reads the
 * form back.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

import com.lorvilia.mobikulmp.seller.ProductDateSelectionListener;

public abstract class SellerProductBaseBinding extends ViewDataBinding {

    protected String productName;
    protected String productSku;
    protected String productPrice;
    protected ProductDateSelectionListener formHandler;
    
    public final AppCompatSpinner statusSpinner;

    protected SellerProductBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatSpinner spinner) {
        // The 0 is the count of locally observed fields, so subclasses receive no field callbacks.
        super(bindingComponent, root, 0);
        this.statusSpinner = spinner;
    }

    public abstract void setHandler(ProductDateSelectionListener handler);

    public abstract void setProductName(String val);

    public abstract void setProductSku(String val);

    public abstract void setProductPrice(String val);

    public final String getProductName() {
	    return this.productName;
    }

    public final String getProductSku() {
	    return this.productSku;
    }

    public final String getProductPrice() {
	    return this.productPrice;
    }
}
