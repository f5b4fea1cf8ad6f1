/*
 * Binds a CreditMemoListData and a loading flag to a heading, a details block, an empty-state
 * total text and a progress bar. setCreditMemo, setLoading and the data's notifications set bits
 * in dirtyFlags, and executeBindings snapshots them and updates only the views whose bits are
 * dirty. The data is registered as an observable, so its change notifications trigger a rebind
 * through onFieldChange.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model.CreditMemo;
import com.lorvilia.mobikulmp.model.CreditMemoListData;
import com.youclub.app.R;

import java.util.List;

public final class CreditMemoListBinding extends CreditMemoListBaseBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final RelativeLayout itemLayout;
    private final LinearLayout detailsLayout;
    private final TextView titleText;
    private final TextView amountText;
    private final TextView totalText;
    private final ProgressBar loadingProgress;
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.credit_memo_list_rv, 6);
    }

    public CreditMemoListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, CreditMemoListBinding.sIncludes, CreditMemoListBinding.sViewsWithIds));
    }
    
    private CreditMemoListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 6 of the mapped array is the RecyclerView handed to the base class; slots 0 to 5
        // are the bound views.
        super(bindingComponent, view, (RecyclerView)array[6]);
        this.dirtyFlags = -1L;
        (this.itemLayout = (RelativeLayout)array[0]).setTag(null);
        (this.detailsLayout = (LinearLayout)array[1]).setTag(null);
        (this.titleText = (TextView)array[2]).setTag(null);
        (this.amountText = (TextView)array[3]).setTag(null);
        (this.totalText = (TextView)array[4]).setTag(null);
        (this.loadingProgress = (ProgressBar)array[5]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-bind bit, and both update masks, 0x5 and 0x6, include it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void setCreditMemo(final CreditMemoListData creditMemo) {
        this.updateRegistration(0, creditMemo);
        this.creditMemo = creditMemo;
        synchronized (this) {
            // Bit 1 marks the heading texts, the details block and the total text as stale.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Override
    public final void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 2 affects only the progress bar.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }
    
    /**
     * Local slot 0 is the registered credit memo data, and no other slot is used.
     */
    @Override
    public final boolean onFieldChange(final int n, Object object, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.mCreditMemoObservable(n2);
            }
        }
    }
    
    private boolean mCreditMemoObservable(final int n) {
        // Only field id 0, the all-properties notification, is handled; other ids return false and
        // mark nothing.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock; bits added below stay in the local copy.
            this.dirtyFlags = 0L;
        }
        final CreditMemoListData creditMemo = this.creditMemo;
        final Boolean loading = this.loading;
        final long headingFlags = dirtyFlags & 0x5L;
        List<CreditMemo> creditMemoList = null;
        final int visibleValue = 0;
        final String subHeading;
        final String mainHeading;
        final int mainHeadingMissing;
        if (headingFlags != 0x0L) {
            if (creditMemo != null) {
                subHeading = creditMemo.subHeading;
                mainHeading = creditMemo.mainHeading;
            }
            else {
                subHeading = null;
                mainHeading = null;
            }
            // A null heading, including the case where no data is set, counts as missing and sets
            // local bit 0x40; otherwise it sets 0x20, which allows the list size to be read.
            if (mainHeading == null) {
                mainHeadingMissing = 1;
            }
            else {
                mainHeadingMissing = 0;
            }
            if (headingFlags != 0x0L) {
                if (mainHeadingMissing != 0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            subHeading = null;
            mainHeading = null;
            mainHeadingMissing = 0;
        }
        final long loadingFlags = dirtyFlags & 0x6L;
        final int progressVisibility;
        if (loadingFlags != 0x0L) {
            // safeUnbox turns a null loading into false, so the progress bar stays GONE (8) until
            // loading is true.
            final boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingFlags != 0x0L) {
                if (isLoading) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (!isLoading) {
                progressVisibility = 8;
            }
            else {
                progressVisibility = 0;
            }
        }
        else {
            progressVisibility = 0;
        }
        int listEmpty;
        // Reached only when the heading is present; a null list counts as empty, like a list of
        // size 0.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            if (creditMemo != null) {
                creditMemoList = creditMemo.creditMemoList;
            }
            if ((creditMemoList != null ? creditMemoList.size() : 0) == 0) {
                listEmpty = 1;
            }
            else {
                listEmpty = 0;
            }
        }
        else {
            listEmpty = 0;
        }
        final long emptyFlags = dirtyFlags & 0x5L;
        final int detailsVisibility;
        final int totalVisibility;
        if (emptyFlags != 0x0L) {
            // A missing heading forces the empty state. Example: heading "Memos" with 0 items
            // gives listEmpty 1, which hides detailsLayout (8) and shows totalText (visibleValue
            // 0); with 3 items the reverse happens.
            if (mainHeadingMissing != 0) {
                listEmpty = 1;
            }
            if (emptyFlags != 0x0L) {
                if (listEmpty != 0) {
                    dirtyFlags = (dirtyFlags | 0x10L | 0x400L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x8L | 0x200L);
                }
            }
            detailsVisibility = listEmpty != 0 ? 8 : 0;
            totalVisibility = listEmpty == 0 ? 8 : visibleValue;
        }
        else {
            totalVisibility = 0;
            detailsVisibility = 0;
        }
        // The heading texts and both visibilities change together on bit 1 or 4, and the progress
        // bar changes on bit 2 or 4.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.detailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.titleText, mainHeading);
            TextViewBindingAdapter.setText(this.amountText, subHeading);
            this.totalText.setVisibility(totalVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.loadingProgress.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the creditMemo and loading variable ids.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.creditMemo == variableId) {
            setCreditMemo((CreditMemoListData) variable);
        } else if (com.lorvilia.mobikul.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
