/*
 * Fills an ordered-item row with an OrderItem's name, SKU, subtotal and four quantity labels:
 * ordered, shipped, canceled and refunded. setItem marks bit 0x1 and invalidateAll marks bit 0x2.
 * When either bit is set, executeBindings reads the item and its Qty, formats each count into its
 * own string resource, and writes all seven TextViews.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.order.OrderItem;
import com.lorvilia.mobikul.model.customer.order.Qty;

public final class OrderItemBindingImpl extends OrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private final TextView nameView;

    private final TextView skuView;

    private final TextView subTotalView;

    private final TextView orderedView;

    private final TextView shippedView;

    private final TextView canceledView;

    private final TextView refundedView;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. The constructor's
     * invalidateAll() replaces this -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots from binding tags: slot 0 is the root, then name, SKU,
        // subtotal, ordered, shipped, canceled and refunded in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) views[1];
        this.nameView.setTag(null);
        this.skuView = (TextView) views[2];
        this.skuView.setTag(null);
        this.subTotalView = (TextView) views[3];
        this.subTotalView.setTag(null);
        this.orderedView = (TextView) views[4];
        this.orderedView.setTag(null);
        this.shippedView = (TextView) views[5];
        this.shippedView.setTag(null);
        this.canceledView = (TextView) views[6];
        this.canceledView.setTag(null);
        this.refundedView = (TextView) views[7];
        this.refundedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public final void setItem(OrderItem item) {
        this.item = item;
        // Bit 0x1 is in every mask in executeBindings, so a new item refreshes all seven views.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps any bit that a concurrent setItem sets
            // during this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem item = this.item;
        Qty itemQty = null;
        // Counts start at 0 and stay 0 when the item or its Qty is null, so the labels are then
        // formatted with zero rather than cleared.
        int itemQty1Canceled = 0;
        int itemQty1Refunded = 0;
        int itemQty1Shipped = 0;
        int itemQty1Ordered = 0;
        java.lang.String itemSku = null;
        java.lang.String itemSubTotal = null;
        java.lang.String itemName = null;

        java.lang.String itemQty1CanceledItemQty1RefundedItemQtyShippedItemQty1Ordered2130903040Integer2 = null;
        java.lang.String itemQty1CanceledItemQty1RefundedView2 = null;
        java.lang.String itemQty1ShippedShippedView2 = null;
        java.lang.String itemQty1OrderedOrderedView2 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemSku = item.getSku();
                itemSubTotal = item.getSubTotal();
                itemQty = item.getQty();
                itemName = item.getName();
            }
            // Qty is read only inside the non-null item branch, so a null item also skips this
            // block.
            if(itemQty != null) {
                itemQty1Canceled = itemQty.getCanceled();
                itemQty1Refunded = itemQty.getRefunded();
                itemQty1Shipped = itemQty.getShipped();
                itemQty1Ordered = itemQty.getOrdered();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each count is passed as the format argument of its own string resource; for example,
            // a shipped count of 2 is formatted into label_order_shipped_Xqty with 2.
            itemQty1CanceledItemQty1RefundedItemQtyShippedItemQty1Ordered2130903040Integer2 = canceledView.getResources().getString(R.string.label_order_cancelled_Xqty, itemQty1Canceled);
            itemQty1CanceledItemQty1RefundedView2 = refundedView.getResources().getString(R.string.label_order_refunded_Xqty, itemQty1Refunded);
            itemQty1ShippedShippedView2 = shippedView.getResources().getString(R.string.label_order_shipped_Xqty, itemQty1Shipped);
            itemQty1OrderedOrderedView2 = orderedView.getResources().getString(R.string.label_order_ordered_Xqty, itemQty1Ordered);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item writes null to the name, SKU and subtotal views.
            TextViewBindingAdapter.setText(nameView, itemName);
            TextViewBindingAdapter.setText(skuView, itemSku);
            TextViewBindingAdapter.setText(subTotalView, itemSubTotal);
            TextViewBindingAdapter.setText(orderedView, itemQty1OrderedOrderedView2);
            TextViewBindingAdapter.setText(shippedView, itemQty1ShippedShippedView2);
            // The local given to canceledView holds the canceled-count text, and the one given to
            // refundedView holds the refunded-count text.
            TextViewBindingAdapter.setText(canceledView, itemQty1CanceledItemQty1RefundedItemQtyShippedItemQty1Ordered2130903040Integer2);
            TextViewBindingAdapter.setText(refundedView, itemQty1CanceledItemQty1RefundedView2);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base passes a local field count of 0,
        // so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((OrderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
