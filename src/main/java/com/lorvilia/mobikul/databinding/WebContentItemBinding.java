/*
 * Binds an HTML string into a WebView row whose background alternates between two colors by
 * position. setContent sets bit 0x1, setPosition sets 0x2 and invalidateAll sets 0x4.
 * executeBindings recomputes the background on 0x2 or 0x4 and reloads the HTML on 0x1 or 0x4, so a
 * position change alone does not reload the page.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.ViewStyler;

public final class WebContentItemBinding extends WebContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills a single slot, and that slot is the root WebView
     * itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final WebView webView;

    // 0x1 content, 0x2 position, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public WebContentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WebContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.webView = (WebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 or 0x2 bits, which is harmless because 0x4
                // alone makes executeBindings redo both the background and the HTML.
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
    public void setContent(String content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = this.content;
        Integer position = this.position;
        int webViewBgColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {

            // read (position % 2 == 0)
            boolean positionIsEven = ((ViewDataBinding.safeUnbox(position)) % 2 == 0);
            if((dirtyFlags & 0x6L) != 0) {
                if(positionIsEven) {
                        dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read (position % 2 == 0) ? @color/tier_price_light_background : @color/tier_price_darker_background
            webViewBgColor = positionIsEven ? getColorFromResource(webView, R.color.tier_price_light_background) : getColorFromResource(webView, R.color.tier_price_darker_background);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A new ColorDrawable is made on each such pass and replaces any earlier background.
            ViewBindingAdapter.setBackground(this.webView, new ColorDrawable(webViewBgColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // ViewStyler.loadHtmlContent receives the content as given, including null when no
            // content has been set.
            ViewStyler.loadHtmlContent(this.webView, content);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than content and position.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.content == variableId) {
            setContent((String) variable);
        } else if (com.lorvilia.mobikul.BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
