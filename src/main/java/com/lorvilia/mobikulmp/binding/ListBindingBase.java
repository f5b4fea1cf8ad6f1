/*
 * Base binding for an order list screen, holding a list container, an outer frame, a recycler view
 * and a search icon, plus three variables: a loading flag, an order list response and an order
 * launcher. A concrete subclass such as SellerOrderBinding finds the views and passes them to the
 * constructor. It also implements the setters, which store the value in the protected field, mark
 * it dirty and schedule a rebind. The getters only read those fields back.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.model2.OrderListResponse;
import com.lorvilia.mobikulmp.seller.SellerOrderLauncher;

public abstract class ListBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout listContainer;
    // variables
    @Nullable
    protected Boolean mLoading;
    @Nullable
    protected OrderListResponse mModel;
    @Nullable
    protected SellerOrderLauncher mHandler;

    // getters
    @Nullable
    public final Boolean getLoading() {
        return mLoading;
    }
    @Nullable
    public final OrderListResponse getModel() {
        return mModel;
    }
    // setters
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setModel(@Nullable OrderListResponse model);
    public abstract void setHandler(@Nullable SellerOrderLauncher handler);

    protected ListBindingBase(DataBindingComponent bindingComponent, View root
        , LinearLayout listContainer
        , FrameLayout container
        , RecyclerView recyclerView
        , ImageView searchIcon
        ) {
        // Reserves one observable slot, which SellerOrderBinding fills with the order model
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.listContainer = listContainer;
        this.container = container;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
    }
}
