/*
 * Abstract binding base that exposes a content RelativeLayout and a RecyclerView as final fields,
 * and holds a nullable Boolean loading value that subclasses set and getLoading reads back.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {

    protected Boolean loading;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;

    protected HomeBaseBinding(DataBindingComponent bindingComponent, View root, RelativeLayout contentLayout, RecyclerView recyclerView) {
        // The 1 is the number of observable fields this binding tracks for ViewDataBinding.
        super(bindingComponent, root, 1);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(Boolean loading);

    public final Boolean getLoading() {
        return loading;
    }
}
