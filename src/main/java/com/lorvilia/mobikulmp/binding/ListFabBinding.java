/*
 * Declares the shared shape of a layout with a floating button, an empty-state text, a progress
 * bar, a list and a submit button, bound to a title string and a ProductCollectionResponse.
 * Concrete subclasses receive the looked-up views through the constructor and implement the two
 * setters that store the values and schedule a rebind.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductCollectionResponse;

public abstract class ListFabBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button submitButton;
    /**
     * These hold the last values given to setTitle and setModel, which subclasses read when
     * binding.
     */
    protected String title;
    protected ProductCollectionResponse model;
    protected ListFabBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable FloatingActionButton fab, @Nullable TextView emptyText,
            @Nullable ProgressBar progressBar, @Nullable RecyclerView recyclerView,
            @Nullable Button submitButton) {
        // Reserves one observed-object slot, which is room for a subclass to watch one object for
        // changes.
        super(bindingComponent, root, 1);
        this.fab = fab;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
    }

    public abstract void setModel(@Nullable ProductCollectionResponse model);
    public abstract void setTitle(@Nullable String title);

}
