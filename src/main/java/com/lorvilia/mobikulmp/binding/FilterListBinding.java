/*
 * Binds a list screen to a ProductCollectionResponse and a title string. The title fills the
 * empty-state text view, and the size of the model's product list decides whether the RecyclerView
 * or the other text view is shown. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose inputs changed. The model is also watched as observable slot 0, so a change
 * it notifies sets the model bit again without a setter call.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductCollectionResponse;
import com.lorvilia.mobikulmp.model2.ProductListItem;
import com.youclub.app.R;

import java.util.ArrayList;

public final class FilterListBinding extends ListFabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bindings to their slots in the bindings array, so that
     * mapBindings can hand the filter button, loader and submit button to the parent constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.submit_btn, 4);
        sViewsWithIds.put(R.id.filter_btn, 5);
        sViewsWithIds.put(R.id.loader, 6);
    }
    /**
     * Bit 0x1 is the model, 0x2 the title and 0x4 a full rebind. It starts at -1, but the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView titleText;
    private final RelativeLayout mboundView0;

    public FilterListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root and bound views fill 0–3, and sViewsWithIds fills 4–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.emptyText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone satisfies both the model mask (0x5)
                // and the title mask (0x6) in executeBindings.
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
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public final void setModel(ProductCollectionResponse model) {
        // Watches the new model under local slot 0, which is the slot that onFieldChange checks.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeInner(fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole object reported a change, so the model bit is set and true is
     * returned to ask for a rebind. Other property ids are ignored.
     */
    private boolean onFieldChangeInner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and cleared under the lock, a setter that runs during the
            // bind sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleJava = title;
        ProductCollectionResponse model = this.model;
        int modelProductCollectionDataCount0 = 0;
        boolean hasProducts = false;
        ArrayList<ProductListItem> modelProductCollectionData = null;
        int recyclerVisibility = 0;
        int titleTextVisibility = 0;

        // A null model or a null list both leave the count at 0, so hasProducts is false: the
        // RecyclerView goes GONE and titleText shows. With three products the count is 3, the list
        // shows and titleText is GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (model != null) {
                        // read model.productCollectionData
                        modelProductCollectionData = model.productCollectionData;
                    }


                    if (modelProductCollectionData != null) {
                        // read model.productCollectionData.size()
                        modelProductCollectionDataCount0 = modelProductCollectionData.size();
                    }
                // read model.productCollectionData.size() > 0
                hasProducts = (modelProductCollectionDataCount0) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(hasProducts) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.productCollectionData.size() > 0 ? View.VISIBLE : View.GONE
                recyclerVisibility = ((hasProducts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.productCollectionData.size() > 0 ? View.GONE : View.VISIBLE
                titleTextVisibility = ((hasProducts) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the title changed (0x2) or on a full rebind (0x4). A null title is passed
        // straight to setText.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, titleJava);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, leaving the caller to
        // handle it.
        if (com.lorvilia.mobikul.BR.title == variableId) {
            setTitle((String) variable);
        } else if (com.lorvilia.mobikul.BR.model == variableId) {
            setModel((ProductCollectionResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
