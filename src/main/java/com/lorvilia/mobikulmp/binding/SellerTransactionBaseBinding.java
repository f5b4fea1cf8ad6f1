/*
 * Abstract base for the transaction filter form binding. It stores the transaction id, type and
 * date strings and the date selection handler, which the subclass setters fill in. The final
 * getters return the stored strings so that click handling can read the form back.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.seller.SellerDateSelectionListener;

public abstract class SellerTransactionBaseBinding extends ViewDataBinding {

    protected String transactionId;
    protected String transactionType;
    protected String transactionDate;
    protected SellerDateSelectionListener formHandler;
    
    protected SellerTransactionBaseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero locally observed fields, so subclasses get no field callbacks.
        super(bindingComponent, root, 0);
    }

    public abstract void setHandler(SellerDateSelectionListener handler);

    public abstract void setTransactionType(String val);

    public abstract void setTransactionDate(String val);

    public abstract void setTransactionId(String val);

    public final String getTransactionId() {
	    return this.transactionId;
    }

    public final String getTransactionType() {
	    return this.transactionType;
    }

    public final String getTransactionDate() {
	    return this.transactionDate;
    }
}
