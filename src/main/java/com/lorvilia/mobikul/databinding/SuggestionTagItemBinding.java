/*
 * Binds a SuggestionTagData into a row showing its formatted label and its count, and on a tap
 * copies the label into the search view of the activity that hosts the row. setTagData sets bit
 * 0x2, setHandler sets 0x1 and invalidateAll sets 0x4, and executeBindings consumes the bits. The
 * handler is read only when the row is clicked.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.TagSuggestionHolder;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

public final class SuggestionTagItemBinding extends SuggestionTagBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills three slots: the root layout and the label and
     * count text views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayoutCompat mboundView0;
    private final AppCompatTextView mboundView1;
    private final AppCompatTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mOnClickListener;

    // 0x1 handler, 0x2 tag, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public SuggestionTagItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SuggestionTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 rather than adding it drops any pending 0x1 and 0x2 bits, which is
        // harmless because 0x4 alone makes executeBindings rewrite every view.
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(TagSuggestionHolder handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setTagData(SuggestionTagData tag) {
        this.tag = tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuggestionTagData tag = this.tag;
        String count = null;
        String label = null;

        // 0x6 covers a new tag or a full invalidation; a null tag binds a null label and count,
        // and a change to the handler alone rewrites no view.
        if ((dirtyFlags & 0x6L) != 0) {

            // read tag
            boolean tagNotNull = (tag != null);
            if(tagNotNull) {
                // read tag.count
                count = tag.getCount();
                // read tag.label
                label = tag.getLabel();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, as after construction; onItemClick reads the
            // handler at click time, so the listener is not reattached when the handler changes.
            this.mboundView0.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The label goes through ViewStyler.setFormattedText, while the count is set as plain
            // text.
            ViewStyler.setFormattedText(this.mboundView1, label);
            TextViewBindingAdapter.setText(this.mboundView2, count);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // No handler means the tap does nothing. The label comes from the handler's
        // suggestionTagData, not from the bound tag variable.
        TagSuggestionHolder handler = this.handler;
        boolean handlerNotNull = (handler != null);
        if (handlerNotNull) {
            // puts the tapped tag into the search view of the hosting activity
            android.content.Context context = handler.context;
            // The handler's context picks the target: a HomeActivity or a CatalogProductActivity
            // gets the label set as the query of its binding's searchView, and any other context
            // leaves the tap without effect.
            if (context instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) handler.context;
                homeActivity.binding.searchView.setQuery(handler.suggestionTagData.getLabel());
            } else {
                if (context instanceof CatalogProductActivity) {
                    CatalogProductActivity catalogProductActivity = (CatalogProductActivity) handler.context;
                    catalogProductActivity.binding.searchView.setQuery(handler.suggestionTagData.getLabel());
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than handler and tagData, without storing anything.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((TagSuggestionHolder) variable);
        } else if (com.lorvilia.mobikul.BR.tagData == variableId) {
            setTagData((SuggestionTagData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
