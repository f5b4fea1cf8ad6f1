/*
 * Holds four binding variables and no view references: a title String, a CreditMemo, an
 * OrderSummary and a CreditMemoHandler2, whose setters a subclass implements.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model.CreditMemo;
import com.lorvilia.mobikulmp.model.OrderSummary;
import com.lorvilia.mobikulmp.seller.CreditMemoHandler2;

public abstract class DataOnlyBinding extends ViewDataBinding {

    protected String title;
    protected CreditMemo profile;
    protected OrderSummary settings;
    protected CreditMemoHandler2 detail;

    protected DataOnlyBinding(DataBindingComponent bindingComponent, View root
    ) {
        // The zero gives the base class no observable slots to watch.
        super(bindingComponent, root, 0);
    }
    public abstract void setTitle(String title);
    public abstract void setProfile(CreditMemo profile);
    public abstract void setSettings(OrderSummary settings);
    public abstract void setDetail(CreditMemoHandler2 detail);

}
