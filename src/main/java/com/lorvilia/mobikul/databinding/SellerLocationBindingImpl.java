/*
 * Fills a seller location row's address text from the protected mLocation, passing null to setText
 * when mLocation is null. invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock and sets the text when 0x1 or 0x2 is present. setVariable rejects every id, and
 * onFieldChange reports no field changes.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lorvilia.mobikul.R;

public final class SellerLocationBindingImpl extends SellerLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;


    static {
        // Only the icon is found by resource id, into slot 2; slots 0 and 1 are found by binding
        // tags.
        sViewsWithIds.put(R.id.image_view, 2);
    }

    public SellerLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root layout, 1 the address text and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SellerLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the tag-found views have their tags cleared; the icon, found by id, is left alone.
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.lorvilia.mobikul.model.SellerLocationDatum location = mLocation;
        java.lang.String locationAddress = null;

        // Mask 0x3 covers bit 0x1 and the full-rebind bit 0x2, so the constructor's first pass
        // always sets the text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (location != null) {
                    // read location.address
                    locationAddress = location.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, locationAddress);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this generic entry point.
        boolean variableSet = false;
        return variableSet;
    }
}
