/*
 * Binds the activity_orders_and_returns layout with no variables or expressions; it only resolves
 * the form's views once and hands them to OrderSearchFormBindingBase. The public constructor maps
 * the inflated tree into an eight-slot array, and the private one casts each slot to its view
 * type. invalidateAll then schedules one executeBindings pass, which only clears the dirty flag.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Generated-style binding of activity_orders_and_returns. Slot 0 is the root view; the other views are found through
 * their ids.
 */
public final class OrderSearchFormBinding extends OrderSearchFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor: slot 1 is cast to
        // EditText as orderIdEdit, and so on up to slot 7, zipEdit.
        sViewsWithIds.put(R.id.order_id_edit, 1);
        sViewsWithIds.put(R.id.last_name_edit, 2);
        sViewsWithIds.put(R.id.order_by_spinner, 3);
        sViewsWithIds.put(R.id.email_label, 4);
        sViewsWithIds.put(R.id.email_edit, 5);
        sViewsWithIds.put(R.id.zip_label, 6);
        sViewsWithIds.put(R.id.zip_edit, 7);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderSearchFormBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the root in slot 0 plus the seven id-mapped views; mapBindings fills
        // slots from this table, so adding a view needs a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderSearchFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (Spinner) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the layout has nothing to bind; any non-zero value keeps
            // hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        // No variable ids are declared for this layout, so every id is rejected with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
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
            mDirtyFlags = 0;
        }
        // The layout has no expressions; OrdersAndReturnsActivity reads and toggles the form views.
    }
}
