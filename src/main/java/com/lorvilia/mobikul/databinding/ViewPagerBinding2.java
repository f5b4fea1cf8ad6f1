/*
 * Binds a layout that has no variables. The constructor maps the root container to slot 0 and the
 * ViewPager id to slot 1, hands both to the base class, and keeps only a dirty-flag word.
 * invalidateAll sets that word to 0x1, and executeBindings clears it without touching any view.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

public final class ViewPagerBinding2 extends ViewPagerBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.viewpager, 1);
    }

    public ViewPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root container and the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        // The container's tag is cleared after capture, leaving it free for other uses.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, which makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }

    // No observable fields are registered in this layout.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Each bit marks a variable or expression whose bound views need refreshing.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }
}
