/*
 * Binds a TermList into a row whose text and pixel size come from the term, and opens a product
 * listing when the row is tapped. setTerm and setHandler store their values, set a dirty bit and
 * request a rebind. executeBindings applies the text and size, while the handler is read only by
 * onItemClick when the row is clicked.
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
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ContextCarrier2;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.search.TermList;

public final class SearchTermItemBinding extends SearchTermBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills just the two slots for bound views: the root
     * LinearLayout in slot 0 and termView in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mOnClickListener;

    // 0x1 handler, 0x2 term, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public SearchTermItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchTermItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termView.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public void setHandler(ContextCarrier2 handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setTerm(TermList term) {
        this.term = term;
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
        TermList term = this.term;
        float textSize = 0f;
        String termText = null;

        // 0x6 covers a new term or a full invalidation; the handler bit 0x1 alone changes no view,
        // since the handler is read only at click time. A null term binds null text and size 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // read term
            if (term != null) {
                // read term.term
                termText = term.getTerm();
                // read term.textSize
                textSize = term.getTextSize();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation, as after construction;
            // onItemClick reads handler and term when the row is clicked, so later setters need
            // not reattach it.
            this.mboundView0.setOnClickListener(this.mOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.termView, termText);
            // size unit 0 is pixels
            this.termView.setTextSize(0, textSize);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // Reads both variables at click time, and if either is null the tap does nothing.
        // Otherwise the term text goes as the "searchQueryJSON" extra to the activity class that
        // MobikulApplication supplies, started from the handler's context.
        ContextCarrier2 handler = this.handler;
        TermList term = this.term;
        boolean handlerNotNull = (handler != null);
        boolean handlerAndTermNotNull = handlerNotNull && (term != null);
        if (handlerAndTermNotNull) {
            String searchQuery = term.getTerm();

            // The application context must be a MobikulApplication, or the cast throws
            // ClassCastException.
            Intent intent = new Intent(handler.context, ((MobikulApplication) handler.context.getApplicationContext()).getCatalogProductActivityClass());
            intent.putExtra("searchQueryJSON", searchQuery);
            handler.context.startActivity(intent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than handler and term, leaving the variable unset.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextCarrier2) variable);
        } else if (com.lorvilia.mobikul.BR.term == variableId) {
            setTerm((TermList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
