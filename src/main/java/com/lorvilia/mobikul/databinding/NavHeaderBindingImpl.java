/*
 * Binds the navigation header's name and email texts to a NavDrawerEndData object; the image views
 * are only located and are never updated here. setData records the object and sets a dirty bit,
 * and on the next rebind executeBindings copies both strings into the text views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderBindingImpl extends NavHeaderBinding {
    /**
     * Bits: 0x1 data changed, 0x2 full rebind; either one triggers the text update.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nav_header_banner_image, 3);
        sViewsWithIds.put(R.id.nav_header_profile_image, 4);
        sViewsWithIds.put(R.id.edit_profile_pic, 5);
        sViewsWithIds.put(R.id.edit_banner_image, 6);
    }

    private final RelativeLayout root;
    public NavHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 name text, 2 email text, and 3 to 6 the banner, profile and edit
        // images located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NavHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.customerEmailView.setTag(null);
        this.customerNameView.setTag(null);
        setRootTag(root_);
        // Starts with a full rebind, so the texts are set even before setData is called, and in
        // that case they are set to null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
    public final void setData(NavDrawerEndData data) {
        this.navDrawerEndData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.data, which is also the id that setVariable maps to this setter.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCustomerName = null;
        java.lang.String dataCustomerEmail = null;
        // The data is read after the flags are cleared, so a setData call during this method sets
        // a new bit and leaves a binding pending.
        com.lorvilia.mobikul.model.customer.NavDrawerEndData data = navDrawerEndData;

        // Example: after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name and
        // email are read and shown. If data is null, both strings stay null and both text views
        // are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.customerName
                    dataCustomerName = data.getCustomerName();
                    // read data.customerEmail
                    dataCustomerEmail = data.getCustomerEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.customerEmailView, dataCustomerEmail);
            TextViewBindingAdapter.setText(this.customerNameView, dataCustomerName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.data.
        if (com.lorvilia.mobikul.BR.data == variableId) {
            setData((NavDrawerEndData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
