/*
 * Holds the views of the order detail layout and the values bound into them. The constructor
 * stores each view the subclass passes in a final field, so the views are fixed for the binding's
 * life. The order, the reorder handler and six TotalItem values are nullable and are replaced
 * through the abstract setters. Only the order and the handler have public getters; the totals are
 * readable only from subclasses.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ReorderHandler;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.TotalItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_order_detail: the views OrderDetailActivity reaches directly and the values
 * (order, handler and the seven totals) that OrderDetailBindingImpl binds.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {
    public final TextView orderIdText;
    public final TextView orderDateText;
    public final TextView statusText;
    public final TextView customerNameText;
    public final CoordinatorLayout rootLayout;
    public final ProgressBar loadingBar;
    public final TextView emptyText;
    public final RecyclerView itemsRecyclerView;
    public final CircleImageView avatarImage;

    /**
     * Every bound value starts null and stays null until its setter is called, so binding code
     * must allow for any of them being missing.
     */
    @Nullable
    protected OrderDetailResponseData orderDetail;
    @Nullable
    protected TotalItem discount;
    @Nullable
    protected TotalItem shipping;
    @Nullable
    protected TotalItem subtotal;
    @Nullable
    protected TotalItem paidTotal;
    @Nullable
    protected TotalItem tax;
    @Nullable
    protected ReorderHandler handler;
    @Nullable
    protected TotalItem grandTotal;

    /**
     * The views are passed by position, so two neighbouring TextViews swapped at the call site
     * would compile and put text into the wrong view.
     */
    protected OrderDetailBindingBase(DataBindingComponent bindingComponent, View root, TextView orderIdText,
            TextView orderDateText, TextView statusText, TextView customerNameText, CoordinatorLayout rootLayout,
            ProgressBar loadingBar, TextView emptyText, RecyclerView itemsRecyclerView, CircleImageView avatarImage) {
        // One observed field: the order registered in setOrderDetail.
        super(bindingComponent, root, 1);
        this.orderIdText = orderIdText;
        this.orderDateText = orderDateText;
        this.statusText = statusText;
        this.customerNameText = customerNameText;
        this.rootLayout = rootLayout;
        this.loadingBar = loadingBar;
        this.emptyText = emptyText;
        this.itemsRecyclerView = itemsRecyclerView;
        this.avatarImage = avatarImage;
    }

    public abstract void setOrderDetail(@Nullable OrderDetailResponseData orderDetail);

    public abstract void setDiscount(@Nullable TotalItem discount);

    public abstract void setShipping(@Nullable TotalItem shipping);

    public abstract void setSubtotal(@Nullable TotalItem subtotal);

    public abstract void setPaidTotal(@Nullable TotalItem paidTotal);

    public abstract void setTax(@Nullable TotalItem tax);

    public abstract void setHandler(@Nullable ReorderHandler handler);

    public abstract void setGrandTotal(@Nullable TotalItem grandTotal);

    /**
     * Returns whatever setOrderDetail last stored, which is null before the first call or after a
     * null is set.
     */
    @Nullable
    public OrderDetailResponseData getOrderDetail() {
        return orderDetail;
    }

    @Nullable
    public ReorderHandler getHandler() {
        // The handler comes back exactly as setHandler left it, with no default when none was set.
        return handler;
    }
}
