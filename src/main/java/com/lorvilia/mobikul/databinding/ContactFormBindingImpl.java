/*
 * Creates the contact form binding. The static block maps each input's id to a slot, and
 * mapBindings() fills a six-slot array from the inflated root. The private constructor passes
 * slots 1–5 to the parent in its parameter order and keeps slot 0, the scroll view root, for
 * itself. No data is bound, so executeBindings() only clears the dirty flag and setVariable()
 * returns false for any id.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.R2;

public final class ContactFormBindingImpl extends ContactFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final android.support.v4.widget.NestedScrollView scrollView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R2.id.name, 1);
        sViewsWithIds.put(R2.id.email, 2);
        sViewsWithIds.put(R2.id.phone, 3);
        sViewsWithIds.put(R2.id.msg, 4);
        sViewsWithIds.put(R2.id.msg_error, 5);
    }

    public ContactFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order: email is slot 2, message 4, error 5, name 1 and
        // phone 3, matching the static table, so reordering either side breaks the casts.
        super(bindingComponent, root, (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[5], (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[3]);
        scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // This root has no entry in the id table and was found through its tag, which is cleared
        // now that the view is held.
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it only keeps hasPendingBindings() true until the next
            // pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
