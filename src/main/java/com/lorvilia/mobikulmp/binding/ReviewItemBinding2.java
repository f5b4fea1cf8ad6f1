/*
 * Defines a base binding with a single list view and a nullable selected flag.
 * EmptyStateAltBinding implements setSelected and maps the flag to visibilities.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ReviewItemBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    protected Boolean selected;
    protected ReviewItemBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable RecyclerView recyclerView) {
        // Reserves no observed-object slots, so field notifications never reach the subclass.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
    public abstract void setSelected(@Nullable Boolean selected);

}
