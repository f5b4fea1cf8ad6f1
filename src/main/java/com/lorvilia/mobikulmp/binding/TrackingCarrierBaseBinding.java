/*
 * Abstract base for the tracking carrier screen binding. It exposes the progress loader, main
 * container and carrier list that the subclass finds by id, and it declares no variables or
 * observed fields.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class TrackingCarrierBaseBinding extends ViewDataBinding {
    public final android.widget.ProgressBar loader;
    public final LinearLayout mainContainer;
    public final RecyclerView trackingCarrierList;

    protected TrackingCarrierBaseBinding(DataBindingComponent bindingComponent, View view, android.widget.ProgressBar progressBar, LinearLayout linearLayout, RecyclerView recyclerView) {
        // The 0 means no fields are observed locally.
        super(bindingComponent, view, 0);
        this.loader = progressBar;
        this.mainContainer = linearLayout;
        this.trackingCarrierList = recyclerView;
    }
}
