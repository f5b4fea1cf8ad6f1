/*
 * Binds one CMS page entry: the page's title is shown in a text view, and a tap on the container
 * opens the page details screen. setPage and setHandler store their value, set a dirty bit and
 * request a rebind. executeBindings later consumes those bits under the lock, sets the title and,
 * on the first pass only, attaches the click listener. A tap reaches onItemClick through
 * ClickListener with source id 1, and onItemClick reads the current handler and page at that
 * moment.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.CMSPageDetailsActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ContextHolder;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

public final class CmsPageItemBindingImpl extends CmsPageBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: handler, bit 1: page, bit 2: initial bind
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout container;
    // listeners
    private final View.OnClickListener clickListener;

    public CmsPageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots from the root: slot 0 is the container and slot 1 is the
        // title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CmsPageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onItemClick when the container is tapped.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending handler or page bit is replaced by the
                // initial-bind bit, which still makes executeBindings refresh the title and attach
                // the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(ContextHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 alone changes nothing on screen, because executeBindings only tests 0x6 and
            // 0x4; the handler is only read when the container is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setPage(CMSPageData Page) {
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing the flags inside one lock means a setter that runs during this pass
        // sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Page
        CMSPageData Page = this.page;
        // Page.title
        String PageTitle = null;
        // 0x6 covers page (0x2) and initial bind (0x4). With a null page the title stays null and
        // the text view is cleared, as on a first bind before setPage.
        if ((dirtyFlags & 0x6L) != 0) {
                if (Page != null) {
                    // read Page.title
                    PageTitle = Page.getTitle();
                }
        }
            // The listener is attached once, on the initial bind. It reads the handler and page at
            // tap time, so later setter calls need not reattach it.
            if ((dirtyFlags & 0x4L) != 0) {
                this.container.setOnClickListener(clickListener);
            }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, PageTitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page.id
        int pageId = 0;
        // handler
        ContextHolder handler = this.handler;
        // page
        CMSPageData page = this.page;

        // The handler is only a guard here: nothing happens unless both the handler and the page
        // are set.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            pageJavaLangObjectNull = (page) != (null);
            if (pageJavaLangObjectNull) {
                pageId = page.getId();
            }
        }
        if (handlerJavaLangObjectNull) {
            if (pageJavaLangObjectNull) {
                Intent intent = new Intent(callbackArg_0.getContext(), CMSPageDetailsActivity.class);
                // The details screen receives the page id under the key "identifier".
                intent.putExtra("identifier", pageId);
                // The tapped view's context starts the activity and is then cast to HomeActivity
                // to close its drawers, so this item must sit inside a HomeActivity.
                callbackArg_0.getContext().startActivity(intent);
                ((HomeActivity) callbackArg_0.getContext()).binding.drawerLayout.closeDrawers();
            }
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the handler and page ids are accepted; any other id returns false so the caller
        // knows the variable is not part of this layout.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextHolder) variable);
        } else if (com.lorvilia.mobikul.BR.page == variableId) {
            setPage((CMSPageData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
