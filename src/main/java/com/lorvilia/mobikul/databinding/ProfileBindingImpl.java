/*
 * Builds the profile binding and sizes its app bar to the screen. mapBindings() fills a nine-slot
 * array: slots 0 and 1 (coordinator and app bar) are found by tag, and slots 2–8 come from the
 * static id table. The constructor passes them to the parent in its own parameter order.
 * invalidateAll() sets bit 0x4, the only bit executeBindings() tests, so the app bar height is set
 * on the first pass and after every full invalidation. setVariable() accepts no variable.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ViewStyler;

public final class ProfileBindingImpl extends ProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slots start at 2 because slots 0 and 1 go to the tagged coordinator and app bar, which
        // have no entry here.
        sViewsWithIds.put(R2.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R2.id.banner_image, 3);
        sViewsWithIds.put(R2.id.profile_image, 4);
        sViewsWithIds.put(R2.id.customer_email, 5);
        sViewsWithIds.put(R2.id.toolbar, 6);
        sViewsWithIds.put(R2.id.tabs, 7);
        sViewsWithIds.put(R2.id.view_pager, 8);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the banner image is slot 3 but the third
        // parameter, and the collapsing toolbar is slot 2 but the fourth, so the casts must be
        // read against the table.
        super(bindingComponent, root, (android.support.design.widget.CoordinatorLayout) bindings[0], (android.support.design.widget.AppBarLayout) bindings[1], (android.widget.ImageView) bindings[3], (android.support.design.widget.CollapsingToolbarLayout) bindings[2], (android.widget.TextView) bindings[5], (de.hdodenhof.circleimageview.CircleImageView) bindings[4], (android.support.design.widget.TabLayout) bindings[7], (android.support.v7.widget.Toolbar) bindings[6], (android.support.v4.view.ViewPager) bindings[8]);
        coordinatorLayout.setTag(null);
        appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit; a change on local field 0 sets 0x1, which
            // executeBindings() does not test, so only invalidation resizes the app bar.
            mDirtyFlags = 4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeProfileViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeProfileViewModel(int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets a dirty bit; any single property id
            // returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so bits set after this point start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The height is two thirds of the screen width in integer arithmetic, multiplied
            // before dividing: a width of 1080 gives 1080 * 2 / 3 = 720, and for a width of 1000
            // it gives 666, the fraction dropped.
            ViewStyler.setViewHeight(this.appBarLayout, DeviceHelper.getScreenWidth() * 2 / 3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
