/*
 * Binds a single url string to a web page layout. setUrl stores the url and marks a dirty bit.
 * executeBindings then hands the current url to ViewStyler.loadHtmlContent whenever the url
 * changed or a full rebind was requested. The dismiss button and progress bar are only located
 * here, not bound.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.ViewStyler;

public final class WebPageBinding extends WebPageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by id: the dismiss button goes into slot 2
        // and the progress bar into slot 3, while slots 0 and 1 hold the root and the web view.
        sViewsWithIds.put(R.id.dismiss_button, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    private final RelativeLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (WebView) bindings[1]

        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind and 0x1 marks a url change.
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
    public final void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = this.url;
        // Example: after setUrl the flags are 0x1, and 0x1 & 0x3 is nonzero, so the page is
        // reloaded with the new url, which may be null.
        if ((dirtyFlags & 0x3) != 0) {
            // api target 1

            ViewStyler.loadHtmlContent(this.webView, url);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the url id is accepted; other ids return false.
        if (com.lorvilia.mobikul.BR.url == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
