/*
 * Shows a schedule's item count and switches between a loading bar and a scrolling item list
 * depending on whether the ScheduleDetailsResponse has any items. setScheduleDetails and property
 * changes on the registered response set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the lock before writing the three views. The item list's
 * contents are not filled here.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.balance.schedule.Item;
import com.lorvilia.mobikul.model.balance.schedule.ScheduleDetailsResponse;

import java.util.List;

public final class ScheduleDetailsBinding extends ScheduleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only products_rv is found by id, into slot 4 of the 5-entry array; slots 0 to 3 are the
     * root, scroll view, count text and loading bar.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.products_rv, 4);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final TextView itemsCountText;

    public ScheduleDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduleDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , ((RecyclerView) bindings[4])
            , ((ProgressBar) bindings[3])
            , ((NestedScrollView) bindings[1])
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsCountText = (TextView) bindings[2];
        this.itemsCountText.setTag(null);
        this.loadingBar.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full refresh writes all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setScheduleDetails(ScheduleDetailsResponse scheduleDetails) {
        updateRegistration(0, scheduleDetails);
        this.scheduleDetails = scheduleDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a different slot returns false and triggers nothing.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem(fieldId);
    }

    private boolean onChangeItem(int fieldId) {
        // Only a BR.address notification marks the response dirty; other property ids are ignored.
        if (fieldId == BR.address) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScheduleDetailsResponse scheduleDetails = this.scheduleDetails;
        long scheduleDetailsDirty = dirtyFlags & 0x3L;
        // A null response and a null item list both count as zero items.
        List<Item> items = null;
        int loadingVisibility = 0;
        String itemsCountString;
        int scrollVisibility;
        if (scheduleDetailsDirty != 0L) {
            if (scheduleDetails != null) {
                items = scheduleDetails.getItems();
            }
            int itemsSize;
            if (items != null) {
                itemsSize = items.size();
            } else {
                itemsSize = 0;
            }
            boolean hasItems = itemsSize != 0;
            // Example: 3 items formats schedule_items with 3, shows the scroll view (0) and hides
            // the loading bar (8); 0 items keeps the loading bar at 0 and hides the scroll view
            // with 8.
            itemsCountString = itemsCountText.getResources().getString(R.string.schedule_items, Integer.valueOf(itemsSize));
            if (scheduleDetailsDirty != 0L) {
                if (hasItems) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            // the list is shown once items exist, the progress bar otherwise
            scrollVisibility = hasItems ? 0 : 8;
            if (hasItems) {
                loadingVisibility = 8;
            }
        } else {
            itemsCountString = null;
            scrollVisibility = 0;
        }
        // All three views are written together whenever 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.itemsCountText, itemsCountString);
            this.loadingBar.setVisibility(loadingVisibility);
            this.scrollView.setVisibility(scrollVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the scheduleDetails id is accepted; any other returns false.
        if (com.lorvilia.mobikul.BR.scheduleDetails == variableId) {
            setScheduleDetails((ScheduleDetailsResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
