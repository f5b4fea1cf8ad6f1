/*
 * Exposes the notification list and its progress bar, plus a Boolean loading variable whose setter
 * the subclass implements to toggle the bar's visibility.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for activity_notification: the notification list and the progress bar shown while it loads.
 */
public abstract class RecyclerViewBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View progressBar;

    /**
     * Boxed so it can be null before setLoading is called; the subclass treats null as not
     * loading.
     */
    protected Boolean mLoading;

    protected RecyclerViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
