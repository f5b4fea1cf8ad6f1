/*
 * Binds a check row (container, label and check box) to a TreeNode, showing its title and showing
 * its expanded flag as the check state. Setters and invalidateAll set dirty bits under the lock
 * and request a rebind. executeBindings takes and clears the bits and refreshes only what they
 * cover. Toggling the box runs an inverse listener that stores the new state directly in the
 * node's expanded field.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.TreeNode;

public final class CheckItemBinding extends CheckItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone, so no id map is given and all three views are found by
        // their layout tags.
        sViewsWithIds = null;
    }
    private final LinearLayout container;
    private final CheckBox checkBox;
    // writes the check box state back to the item
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = false;
            checked = CheckItemBinding.this.checkBox.isChecked();
            TreeNode item = CheckItemBinding.this.item;


            // With no item, the toggled state is held only by the box itself.
            if (item != null) {
                item.expanded=checked;
            }
        }
    };

    public CheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 container, 1 label, 2 check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[1])
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets the listener bit, so the first bind attaches the listener and fills label and
        // state, giving an unchecked box and null text while no item is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits; it still matches both masks below, so
                // the full row is redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void setItem(TreeNode Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change and schedules executeBindings; edits to the item's fields alone are
        // not observed, so they appear only after another setItem or invalidateAll.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so bits set by a setter during binding go to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Expanded = false;
        java.lang.String Title = null;
        TreeNode Item = this.item;

        // Example: after setItem only, dirtyFlags is 0x1, so title and state are rebound and the
        // listener is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    Title = Item.title;
                    Expanded = Item.expanded;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, Expanded);
            TextViewBindingAdapter.setText(this.label, Title);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full refresh; the null slot means there is no
            // separate checked-change callback.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flags: 0x1L item, 0x2L check box listener
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is consumed; other ids return false.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((TreeNode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
