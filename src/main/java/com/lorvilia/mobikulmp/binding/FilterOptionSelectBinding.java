/*
 * Declares the binding for a filter option row holding a label and a spinner; it exposes both
 * views and the option that fills them, and leaves the binding work to a concrete class. inflate
 * builds the row from item_filter_option_select, adds it to the given parent and returns it typed
 * as this class.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductOption;
import com.youclub.app.R;

public abstract class FilterOptionSelectBinding extends ViewDataBinding {

    public final TextView labelText;
    public final Spinner optionSpinner;

    protected ProductOption mOption;

    protected FilterOptionSelectBinding(DataBindingComponent _bindingComponent, View _root
        , TextView labelText, Spinner optionSpinner
        ) {
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
        this.optionSpinner = optionSpinner;
    }

    public abstract void setOption(ProductOption option);

    /**
     * The true argument attaches the new row to root at once, and the default binding component is
     * used. The cast relies on that layout producing a FilterOptionSelectBinding.
     */
    public static FilterOptionSelectBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (FilterOptionSelectBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter_option_select, root, true,
                DataBindingUtil.getDefaultComponent());
    }

}
