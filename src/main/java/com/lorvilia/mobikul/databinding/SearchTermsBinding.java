/*
 * Binds a search-terms screen whose two Boolean variables control visibility: showFilter shows or
 * hides the title text, and showSort shows or hides the progress bar. Each setter stores its
 * value, sets its dirty bit (0x1 or 0x2) and requests a rebind. executeBindings takes and clears
 * the flags under the lock and applies only the visibilities whose bits are set. Bit 0x4 is the
 * full refresh from invalidateAll; the title text, the list views and both variables come from
 * FilterToggleBinding.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.BR;

public final class SearchTermsBinding extends com.lorvilia.mobikul.databinding.FilterToggleBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 3 and 4 come from ids; slots 1 and 2 (title text and progress bar) are found
        // without an id entry and have their tags cleared in the constructor.
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.searchTermsLayout, 3);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.search_terms_rv, 4);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ProgressBar progressBar;

    public SearchTermsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, title text 1, progress bar 2, terms container 3, recycler 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchTermsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to neither variable but falls inside both the 0x5 and 0x6 masks, so
                // a full refresh reapplies both visibilities.
                mDirtyFlags = 0x4L;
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
    public final void setShowFilter(java.lang.Boolean ShowFilter) {
        this.showFilter = ShowFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showFilter);
        super.requestRebind();
    }
    @Override
    public final void setShowSort(java.lang.Boolean ShowSort) {
        this.showSort = ShowSort;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showSplash);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during the pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showFilter = this.showFilter;
        java.lang.Boolean showSort = this.showSort;
        int showFilterViewIsVisibleViewGONE = 0;
        int showSortViewIsVisibleViewGONE = 0;

        // 0x5 means the showFilter bit or a full refresh. safeUnbox turns null into false, so a
        // null showFilter hides the title. Example: setShowFilter(true) sets 0x1, 0x1 & 0x5 is
        // non-zero, and the title becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean showFilterUnboxed = ViewDataBinding.safeUnbox(showFilter);
            if((dirtyFlags & 0x5L) != 0) {
                if(showFilterUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                showFilterViewIsVisibleViewGONE = ( showFilterUnboxed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x6 means the showSort bit or a full refresh; the same rule applies to the progress bar,
        // so setShowSort(false) or null makes it GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean showSortUnboxed = ViewDataBinding.safeUnbox(showSort);
            if((dirtyFlags & 0x6L) != 0) {
                if(showSortUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                showSortViewIsVisibleViewGONE = ( showSortUnboxed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Each view is touched only when its own bit is set, so changing one variable leaves the
        // other view as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(showFilterViewIsVisibleViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBar.setVisibility(showSortViewIsVisibleViewGONE);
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
        boolean variableSet = true;
        // A non-Boolean value throws ClassCastException; unknown ids return false.
        if (com.lorvilia.mobikul.BR.showFilter == variableId) {
            setShowFilter((java.lang.Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.showSort == variableId) {
            setShowSort((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
