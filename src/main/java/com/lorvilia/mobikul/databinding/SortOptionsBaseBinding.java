/*
 * Holds the sort layout's single RadioGroup as a public final field. The 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioGroup;

public abstract class SortOptionsBaseBinding extends ViewDataBinding {

    public final RadioGroup sortRadioGroup;

    protected SortOptionsBaseBinding(DataBindingComponent component, View root, RadioGroup sortRadioGroup) {
        super(component, root, 0);
        this.sortRadioGroup = sortRadioGroup;
    }
}
