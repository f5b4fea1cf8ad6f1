/*
 * Binds a review list screen to a ReviewListResponseData and a selected flag by toggling an
 * empty-reviews text and a progress bar; the RecyclerView is only handed to the base class.
 * Setters and onFieldChange record what changed as bits in mDirtyFlags (0x1 review list, 0x2
 * selected, 0x4 full refresh) and ask for a rebind. executeBindings later takes and clears those
 * bits under the instance lock and updates only the views they touch, and the constructor's
 * invalidateAll makes the first pass apply every view.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import java.util.List;

public final class ReviewListBinding extends ReviewListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 3 of the bindings array, which the constructor casts to
        // the RecyclerView for the base class; slots 0 to 2 hold the root, the text and the
        // progress bar.
        sViewsWithIds.put(R2.Id.review_rv, 3);
    }
    private final RelativeLayout rootLayout;
    private final TextView noReviewsText;
    private final ProgressBar progressBar;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1;

    public ReviewListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReviewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noReviewsText = (TextView) bindings[1];
        this.noReviewsText.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 lies inside both masks built from input
                // bits, 0x7 and 0x6, so any other pending bit adds nothing.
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
    public void setReviewList(ReviewListResponseData reviewList) {
        // Switches observation to the new list in slot 0, so later whole-object notifications from
        // it set bit 0x1 again.
        updateRegistration(0, reviewList);
        this.reviewList = reviewList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        // A null selected is unboxed as false by safeUnbox in executeBindings.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    // Called when an observed field changes; only the bound review list (local field 0) is observed.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeFlag(fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification dirties the list, and returning true asks for a rebind; any
     * other field id is ignored.
     */
    private boolean onFieldChangeFlag(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change made while views are updated sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewListResponseData reviewList = this.reviewList;
        Boolean selected = this.selected;
        List<ReviewListData> reviewListItems = null;
        int noReviewsTextVisibility = View.VISIBLE;
        int progressBarVisibility = View.VISIBLE;
        boolean notSelected = false;
        boolean noTotalCount = false;
        boolean showNoReviewsText = false;

        if ((dirtyFlags & 0x7L) != 0) {
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            notSelected = !selectedBoolean;
            if ((dirtyFlags & 0x7L) != 0) {
                if (notSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // When selected or a full refresh is dirty (0x6) and the screen is not selected, the
            // bar is hidden. When only the list changed, the value stays VISIBLE but is never
            // applied, because the bar is set only under 0x6.
            progressBarVisibility = (dirtyFlags & 0x6L) != 0 && !selectedBoolean ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // A null list counts as a total of 0, so noTotalCount is true and the text will show.
            noTotalCount = (reviewList != null ? reviewList.getTotalCount() : 0) == 0;
            if (noTotalCount) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (reviewList != null) {
                reviewListItems = reviewList.getReviewList();
            }
            // Reached only when not selected and the total is non-zero. Example: total 5 with a
            // null or empty item list still gives showNoReviewsText true.
            showNoReviewsText = (reviewListItems != null ? reviewListItems.size() : 0) == 0;
        }
        // The empty text shows when there is no total count or no reviews in the list
        if ((dirtyFlags & 0x40L) != 0) {
            if (noTotalCount) {
                showNoReviewsText = true;
            }
        } else {
            showNoReviewsText = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (!notSelected) {
                showNoReviewsText = false;
            }
            if (showNoReviewsText) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (!showNoReviewsText) {
                noReviewsTextVisibility = View.GONE;
            }
        }
        // Example: not selected with total 0 gives the text VISIBLE and, if 0x6 is dirty, the bar
        // GONE. Selected true gives the text GONE and the bar VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.noReviewsText.setVisibility(noReviewsTextVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than reviewList or selected returns false and leaves the binding unchanged.
        if (com.lorvilia.mobikul.BR.reviewList == variableId) {
            setReviewList((ReviewListResponseData) variable);
        } else if (com.lorvilia.mobikul.BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
