/*
 * Declares the binding for a compare-products attribute row and exposes the row's attribute name
 * text view and its RecyclerView to callers. The base class is given zero observed fields. inflate
 * builds the binding from the item_compare_products_attribute layout with the default binding
 * component.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.R2;

public abstract class CompareAttributeItemBinding extends ViewDataBinding {
    public final TextView attributeName;
    public final RecyclerView attributeRv;

    protected CompareAttributeItemBinding(DataBindingComponent _bindingComponent, View _root,
        TextView attributeName, RecyclerView attributeRv) {
        super(_bindingComponent, _root, 0);
        this.attributeName = attributeName;
        this.attributeRv = attributeRv;
    }

    public static CompareAttributeItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Passing true makes the inflated row a child of root during inflation.
        return DataBindingUtil.inflate(inflater, R2.Layout.item_compare_products_attribute, root, true, bindingComponent);
    }
}
