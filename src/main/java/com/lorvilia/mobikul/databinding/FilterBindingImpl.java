/*
 * Binds the filter panel. It locates the views, attaches one shared click callback to the overlay
 * and the done text on a full rebind, and forwards either click to the handler's navigateBack.
 * setHandler only stores the handler and marks it dirty, while executeBindings reads and clears
 * the dirty mask under a lock before it touches any views.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.BackPressHandler;

public final class FilterBindingImpl extends FilterBinding implements ClickListener.ClickCallback {
    /**
     * Bit mask of pending work, where 0x8 means a full rebind and 0x2 means the handler changed.
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array for views that are found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clear_all, 3);
        sViewsWithIds.put(R.id.selected_filters_layout, 4);
        sViewsWithIds.put(R.id.filter_container, 5);
        sViewsWithIds.put(R.id.done_btn_container, 6);
    }

    private final LinearLayout root;

    private final View.OnClickListener doneClickListener;

    private final View overlay;

    private final View.OnClickListener overlayClickListener;
    public FilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root, 1 the overlay, 2 the done text,
        // and 3 to 6 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing these tags removes the markers that mapBindings used to find the views.
        this.doneText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.overlay = (View) bindings[1];
        this.overlay.setTag(null);
        setRootTag(root_);

        // The second argument is the source id passed back to onItemClick, so 1 marks the overlay
        // and 2 the done text.
        this.overlayClickListener = new ClickListener(this, 1);
        this.doneClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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
    public final void setHandler(BackPressHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. Example: after setHandler the flags are
        // 0x2, and 0x2 & 0x8 is 0, so nothing is rebound. The new handler still takes effect
        // because onItemClick reads the field at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.doneText.setOnClickListener(doneClickListener);
            this.overlay.setOnClickListener(overlayClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // only the overlay (1) and the done text (2) have click listeners
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // handler
        com.lorvilia.mobikul.handler.BackPressHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.navigateBack();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the handler id; any other id returns false so the caller knows that nothing
        // was bound.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((BackPressHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
