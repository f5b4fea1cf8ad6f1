/*
 * Declares the binding for a filter option row that takes a range. It exposes the label, holds the
 * option and leaves setOption to a concrete class. inflate builds the row from
 * item_filter_option_text_range and attaches it to the given parent.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductOption;
import com.youclub.app.R;

public abstract class FilterOptionTextRangeBinding extends ViewDataBinding {

    public final TextView labelText;

    protected ProductOption mOption;

    protected FilterOptionTextRangeBinding(DataBindingComponent _bindingComponent, View _root
        , TextView labelText
        ) {
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
    }

    public abstract void setOption(ProductOption option);

    public static FilterOptionTextRangeBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (FilterOptionTextRangeBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter_option_text_range, root, true,
                DataBindingUtil.getDefaultComponent());
    }

}
