/*
 * Holds the RecyclerView exposed by the recycler layout binding; passing 0 local fields to
 * ViewDataBinding means nothing observable is tracked.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView ratingsRecyclerView;
    protected RecyclerBindingBase(DataBindingComponent bindingComponent, View root,
            RecyclerView ratingsRecyclerView) {
        super(bindingComponent, root, 0);
        this.ratingsRecyclerView = ratingsRecyclerView;
    }
}
