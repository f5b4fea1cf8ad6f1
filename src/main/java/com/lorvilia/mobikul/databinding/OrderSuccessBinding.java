/*
 * Binds activity_order_placed to a SaveOrderResponse and an OrderPlacedHandler. setOrder and
 * setHandler, called directly or through setVariable by BR id, store the value, set a dirty bit
 * and request a rebind. executeBindings then copies the order's message into messageText. The
 * dirty bits are 0x1 for the order, 0x2 for the handler and 0x4 for a full invalidation.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.OrderPlacedHandler;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

/**
 * Generated-style binding of activity_order_placed. Slot 0 is the root view; the other views are found through
 * their ids.
 */
public final class OrderSuccessBinding extends OrderSuccessBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_text, 1);
        sViewsWithIds.put(R.id.action_layout, 2);
        sViewsWithIds.put(R.id.action_button, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, and the message text, action layout and action button in 1 to
        // 3, matching the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit, separate from the two variable bits, so a full rebind
            // still passes the 0x5 test in executeBindings and redraws the message.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the order and handler ids; the cast throws ClassCastException if a
        // caller passes a value of the wrong type for that id.
        if (BR.order == variableId) {
            setOrder((SaveOrderResponse) variable);
        } else if (BR.handler == variableId) {
            setHandler((OrderPlacedHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(SaveOrderResponse order) {
        this.mOrder = order;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending invalidation or handler change
            // is kept until executeBindings consumes all bits together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setHandler(OrderPlacedHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    // No observed fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock means a setter running during this
            // pass sets new bits that trigger another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        // The store's message about the order placed; OrderPlacedHandler$1 may replace it later.
        SaveOrderResponse order = mOrder;
        // Mask 0x5 means order or invalidate-all, so a handler-only change (0x2) skips this. With
        // a null order the text is left as it was rather than cleared. Example: setOrder(r) sets
        // 0x1, 0x1 & 0x5 is 1, so messageText shows r.getMessage().
        if ((dirtyFlags & 0x5L) != 0 && order != null) {
            TextViewBindingAdapter.setText(messageText, order.getMessage());
        }
    }
}
