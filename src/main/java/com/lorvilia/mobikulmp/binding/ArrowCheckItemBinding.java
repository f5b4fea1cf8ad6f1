/*
 * Binds a tree node row (container, label, check box and arrow image) to a TreeNode. The label
 * shows the node's title, and the check box both shows and edits the node's expanded flag. Setters
 * and invalidateAll record dirty bits under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the views. Toggling
 * the box runs an inverse listener that writes the new state straight into the current node's
 * expanded field, without requesting a rebind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.TreeNode;
import com.youclub.app.R;

public final class ArrowCheckItemBinding extends ArrowItemBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow image has an id but no binding expression, so it is mapped by id into slot 3
        // of the array mapBindings fills; the constructor then passes it up as arrowImage.
        sViewsWithIds.put(R.id.arrow_iv, 3);
    }
    private final LinearLayout container;
    private final CheckBox checkBox;
    // writes the check box state back to the item
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = false;
            checked = ArrowCheckItemBinding.this.checkBox.isChecked();
            TreeNode item = ArrowCheckItemBinding.this.item;


            // With no item, the new check state is not stored anywhere; only the box itself holds
            // it.
            if (item != null) {
                item.expanded=checked;
            }
        }
    };

    public ArrowCheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, matching the casts in the private constructor: 0 container, 1 label, 2 check
        // box, 3 arrow image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArrowCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ImageView) bindings[3])
            , ((TextView) bindings[1])
            );
        this.container = (LinearLayout) bindings[0];
        // The tags served only to locate these views during mapping, so they are cleared once the
        // views are held in fields.
        this.container.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets the listener bit, so the first executeBindings attaches the check box listener and
        // fills text and state even before setItem. With no item, that means an unchecked box and
        // null text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards any pending bits; 0x2 alone still matches
                // both masks in executeBindings, so every view is refreshed.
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
        // Notifies property observers and schedules executeBindings. The item itself is not
        // observed, so later edits to its fields show only after another setItem or invalidateAll.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a setter running during binding sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Expanded = false;
        java.lang.String Title = null;
        TreeNode Item = this.item;

        // Mask 0x3 covers a new item or a full refresh. Example: after setItem, dirtyFlags is 0x1,
        // so title and state are rebound but the listener is not attached again.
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
            // The listener is installed only on a full refresh; the null slot means there is no
            // checked-change callback besides the inverse one.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flags: 0x1L item, 0x2L check box listener
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is consumed; any other id returns false, so the caller knows it was not
        // applied.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((TreeNode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
