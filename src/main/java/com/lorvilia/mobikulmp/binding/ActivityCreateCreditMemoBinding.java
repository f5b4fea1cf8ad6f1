package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.model2.CreditMemoDetail;
import com.lorvilia.mobikulmp.seller.CreditMemoHandler;
import com.youclub.app.R;

/**
 * Binding of activity_create_credit_memo. The flag is true while the form data loads, and the
 * form and its footer stay hidden until it is false again. Dirty bits: 0x1 flag, 0x2 handler,
 * 0x4 model, 0x8 full rebind.
 */
public final class ActivityCreateCreditMemoBinding extends FormLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five views of the base are found by id. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_container, 1);
        sViewsWithIds.put(R.id.action_container, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.footer_container, 5);
    }

    /**
     * Starts with every bit set; the constructor narrows it to the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public ActivityCreateCreditMemoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCreateCreditMemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order of the base: form container, action container, scroll view, list, footer.
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (NestedScrollView) bindings[3], (RecyclerView) bindings[4], (LinearLayout) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.flag);
        super.requestRebind();
    }

    /**
     * The handler and the model are only held for the views of the form; they change no view of
     * the base.
     */
    @Override
    public void setHandler(CreditMemoHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.handler);
        super.requestRebind();
    }

    @Override
    public void setModel(CreditMemoDetail model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null flag counts as not loading.
            boolean loading = safeUnbox(mFlag);
            int formVisibility = loading ? View.GONE : View.VISIBLE;
            if (scrollView != null) {
                scrollView.setVisibility(formVisibility);
            }
            if (footer != null) {
                footer.setVisibility(formVisibility);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.flag == variableId) {
            setFlag((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CreditMemoHandler) variable);
        } else if (com.lorvilia.mobikul.BR.model == variableId) {
            setModel((CreditMemoDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
