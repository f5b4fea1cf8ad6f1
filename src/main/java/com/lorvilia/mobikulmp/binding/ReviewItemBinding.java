/*
 * Defines a base binding with one list view and a nullable selected flag. Subclasses apply the
 * flag in their own binding pass.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ReviewItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    protected Boolean selected;
    protected ReviewItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable RecyclerView recyclerView) {
        // Zero observed-object slots, so subclasses cannot watch objects for changes.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
    public abstract void setSelected(@Nullable Boolean selected);

}
