/*
 * Shows one OrderList as a header row with the order id, placed-on date, ship-to, total and a
 * styled status, and opens the order's detail screen when its view button is clicked. setOrder
 * marks bit 0x2, setHandler marks bit 0x1 and invalidateAll marks 0x8. executeBindings rebuilds
 * all texts when 0x2 or 0x8 is set, but attaches the click listener only on 0x8. The click path
 * reads the handler and order fields as they stand at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.OrderListHandler;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.customer.order.OrderList;

public final class OrderHeaderBindingImpl extends OrderHeaderBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private final TextView dateView;

    private final TextView shipToView;

    private final TextView totalView;

    private final TextView statusView;

    /**
     * Only this view gets the click listener; the root layout is given none here.
     */
    private final TextView viewButton;

    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public OrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[1] becomes orderIdView in the base class; views[6] is the view button.
        super(bindingComponent, root, (TextView) views[1]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) views[2];
        this.dateView.setTag(null);
        this.shipToView = (TextView) views[3];
        this.shipToView.setTag(null);
        this.totalView = (TextView) views[4];
        this.totalView.setTag(null);
        this.statusView = (TextView) views[5];
        this.statusView.setTag(null);
        this.viewButton = (TextView) views[6];
        this.viewButton.setTag(null);
        orderIdView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed to ClickListener; onItemClick does not branch on it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks used by executeBindings, so this forces every text, the status
            // style and the listener to be set again.
            mDirtyFlags = 0x8L;
        }
        
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setHandler(OrderListHandler handler) {
        // Bit 0x1 is in no mask in executeBindings(); the handler is only read on click.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setOrder(OrderList order) {
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps bits set by a setter during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.customer.order.OrderList order = this.order;
        java.lang.String orderState = null;
        java.lang.String orderDate = null;
        java.lang.String orderShipTo = null;
        java.lang.String orderStatus = null;
        java.lang.String orderOrderId = null;
        java.lang.String orderOrderTotal = null;
        java.lang.String dateViewResourcesGetStringMPlacedOnXdateOrderDate = null;
        java.lang.String orderIdViewResourcesGetStringHeadingOrderIdXOrderOrderId = null;
        java.lang.String totalViewResourcesGetStringTotalAmountIsXamountOrderOrderTotal = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // A null order leaves every field null; the format calls below still run with null
            // arguments.
            if (order != null) {
                orderShipTo = order.getShipTo();
                orderDate = order.getDate();
                orderOrderId = order.getOrderId();
                orderOrderTotal = order.getOrderTotal();
                orderState = order.getState();
                orderStatus = order.getStatus();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Each getString(id, arg) formats a string resource with the raw value as its
            // argument, read through the target view's resources.
            dateViewResourcesGetStringMPlacedOnXdateOrderDate = dateView.getResources().getString(R.string.placed_on_Xdate, orderDate);
            orderIdViewResourcesGetStringHeadingOrderIdXOrderOrderId = orderIdView.getResources().getString(R.string.heading_order_id_X, orderOrderId);
            totalViewResourcesGetStringTotalAmountIsXamountOrderOrderTotal = totalView.getResources().getString(R.string.total_amount_is_Xamount, orderOrderTotal);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(dateView, dateViewResourcesGetStringMPlacedOnXdateOrderDate);
            TextViewBindingAdapter.setText(shipToView, orderShipTo);
            TextViewBindingAdapter.setText(totalView, totalViewResourcesGetStringTotalAmountIsXamountOrderOrderTotal);
            // The status text and its style come from different fields: getStatus supplies the
            // text and getState drives setOrderStatusStyle.
            TextViewBindingAdapter.setText(this.statusView, orderStatus);
            ViewStyler.setOrderStatusStyle(statusView, orderState);
            TextViewBindingAdapter.setText(orderIdView, orderIdViewResourcesGetStringHeadingOrderIdXOrderOrderId);
        }
        // The listener depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            viewButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        OrderListHandler handler = this.handler;
        com.lorvilia.mobikul.model.customer.order.OrderList order = this.order;
        boolean androidDatabindingViewDataBindingSafeUnboxObservableField = false;
        java.lang.String orderOrderId = null;
        boolean androidDatabindingViewDataBindingSafeUnboxOrderGetCanReorder = false;

        // Nothing happens unless both a handler and an order are set; the handler is only checked
        // for presence.
        androidDatabindingViewDataBindingSafeUnboxObservableField = handler != null;
        if(androidDatabindingViewDataBindingSafeUnboxObservableField) {
            androidDatabindingViewDataBindingSafeUnboxObservableField = order != null;
            if(androidDatabindingViewDataBindingSafeUnboxObservableField) {
                orderOrderId = order.getOrderId();
                // Boolean.TRUE.equals treats a null can-reorder value as false.
                androidDatabindingViewDataBindingSafeUnboxOrderGetCanReorder = Boolean.TRUE.equals(order.getCanReorder());
                // The detail screen is started from the clicked view's context, with the order id
                // under the "incrementId" extra.
                Intent intent = new Intent( view.getContext(), OrderDetailActivity.class);
                intent.putExtra("incrementId", orderOrderId);
                view.getContext().startActivity(intent);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the handler and order ids are accepted; any other id returns false.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((OrderListHandler) variable);
        } else if (com.lorvilia.mobikul.BR.order == variableId) {
            setOrder((OrderList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
