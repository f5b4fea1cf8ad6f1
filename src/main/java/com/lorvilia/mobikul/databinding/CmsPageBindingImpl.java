/*
 * Binds a CMS page response to a layout holding a web view and a progress bar. While no page data
 * is set, the progress bar shows and the web view is hidden. Once data arrives, the web view shows
 * the page's HTML content and the progress bar is gone. setCmsPageData() stores the data, sets
 * dirty bit 0x1 and asks for a rebind, and invalidateAll() sets bit 0x2. executeBindings() takes
 * and clears the flags under the lock and updates all three view properties when either bit is
 * set.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

public final class CmsPageBindingImpl extends CmsPageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id: the root, web view and progress bar are all found through
     * their binding tags, which is why each tag is cleared once its view is taken.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout pageContainer;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces that with 0x2
     * before any pass runs; every read and write of it is synchronized on this object.
     */
    private long mDirtyFlags = -1L;

    public CmsPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a three-slot array from the root's tagged views: slot 0 the
        // container, slot 1 the web view, slot 2 the progress bar, as the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CmsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.webkit.WebView) bindings[1]);
        webView.setTag(null);
        pageContainer = (android.widget.RelativeLayout) bindings[0];
        pageContainer.setTag(null);
        progressBar = (android.widget.ProgressBar) bindings[2];
        progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the no-data state: progress bar
        // visible, web view gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
            // test in executeBindings(), so nothing is skipped.
            mDirtyFlags = 2L;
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
    public void setCmsPageData(CMSPageDataResponse cmsPageData) {
        // Register before storing, under local field 0, so that onFieldChange() routes later changes to
        // onPageFieldChanged.
        updateRegistration(0, cmsPageData);
        this.cmsPageData = cmsPageData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings() rather than running it now, so several setter calls before
        // the next frame end in one pass.
        super.requestRebind();
    }

    // Called when an observed field changes; local field 0 is the page data.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPageFieldChanged(fieldId);
        }
        return false;
    }

    private boolean onPageFieldChanged(int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the views dirty; a change to one named
            // property returns false and leaves the views as they are.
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
            // Copying and clearing in one locked step means a change flagged after this point sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemNull3 = 0;
        int itemNull1 = 0;
        java.lang.String itemContent = null;
        boolean cmsPageDataIsNull = false;
        CMSPageDataResponse cmsPageData = this.cmsPageData;

        // Either bit recomputes every value; with flags 0x2 and null data, the progress bar gets
        // VISIBLE, the web view GONE and the content null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cmsPageData != null) {
                    // read cmsPageData.content
                    itemContent = cmsPageData.getContent();
                }

            // read cmsPageData == null
            cmsPageDataIsNull = (cmsPageData) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (cmsPageDataIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // read cmsPageData == null ? View.VISIBLE : View.GONE
            itemNull3 = (cmsPageData == null) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read cmsPageData != null ? View.VISIBLE : View.GONE
            itemNull1 = (cmsPageData != null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The visibility and content updates share one test, so they never get out of step; with
        // data whose content is "<p>Hi</p>", the web view becomes VISIBLE and loads that HTML
        // while the progress bar becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.webView.setVisibility(itemNull1);
            ViewStyler.loadHtmlContent(this.webView, itemContent);
            this.progressBar.setVisibility(itemNull3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the cmsPageData id is accepted, and the cast throws if the value is of another
        // type; any other id returns false so the caller knows the layout has no such variable.
        if (com.lorvilia.mobikul.BR.cmsPageData == variableId) {
            setCmsPageData((CMSPageDataResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
