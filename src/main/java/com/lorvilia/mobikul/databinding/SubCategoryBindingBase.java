/*
 * Abstract binding for a sub-category row: it exposes the name view fixed at construction and
 * keeps a ContextCode handler and a SubCategory that a subclass sets through the two abstract
 * setters; no observable fields are registered.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ContextCode;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public abstract class SubCategoryBindingBase extends ViewDataBinding {
    public final TextView mName;
    protected ContextCode mHandler;
    protected SubCategory mSubCategory;

    protected SubCategoryBindingBase(DataBindingComponent bindingComponent, View root, TextView mName) {
        super(bindingComponent, root, 0);
        this.mName = mName;
    }

    public abstract void setHandler(ContextCode handler);

    public abstract void setSubCategory(SubCategory subCategory);
}
