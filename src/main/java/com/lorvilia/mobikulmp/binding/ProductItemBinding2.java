/*
 * Binds a two-text row to an OrderedProduct, showing its name and its quantity, and opens a
 * product page when the row is tapped. The item and a SellerMediaHolder presenter are both held by
 * the RowBaseBinding base. They are set through setItem(), setPresenter() or setVariable(), and
 * each of these marks a dirty bit and asks for a rebind. executeBindings() then writes the two
 * texts and, on a full rebind only, a click listener that wraps this object with code 1 so that
 * taps arrive at onItemClick().
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.OrderedProduct;
import com.lorvilia.mobikulmp.seller.SellerMediaHolder;

public final class ProductItemBinding2 extends RowBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, only the three tagged views in slots 0 to 2 are collected.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView idText;

    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 is presenter, 0x2 is item and 0x4 is a full rebind from invalidateAll(). Starting at -1 sets
     * every bit, so hasPendingBindings() reports pending work before the first pass.
     */
    private long dirtyFlags = -1;
    public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.idText = (TextView) bindings[2];
        this.idText.setTag(null);
        setRootTag(root);
        // The listener is created once here and reused, so a rebind never allocates a new one. The
        // 1 is the code handed back to the callback.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x4 is in both masks in executeBindings(), so the texts and
                // the click listener are all reapplied.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPresenter(SellerMediaHolder presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setItem(OrderedProduct item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemString = null;
        OrderedProduct item = this.item;
        java.lang.String itemName = null;

        // 0x6 is the item bit plus the full-rebind bit. A presenter-only change (0x1) runs a pass
        // that writes nothing, because the presenter is read only on click.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.qty
                        itemString = java.lang.String.valueOf(item.qty);
                        // read item.name
                        itemName = item.name;
                    }
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.idText, itemString);
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // The presenter is read when the tap happens, so a presenter set after binding still takes
        // effect, and a null presenter makes the tap do nothing. The page that opens comes from
        // the presenter's profileModel, not from the bound item.
        SellerMediaHolder myPresenter = presenter;

        // a product id of "0" has no product page to open
        if (myPresenter != null && !myPresenter.profileModel.productId.equals("0")) {
            Intent intent = new Intent(myPresenter.context, NewProductActivity.class);
            // Integer.parseInt throws NumberFormatException for an id that is not a decimal
            // integer, and nothing here catches it. For example, an id of 57 is passed as the int
            // extra 57.
            intent.putExtra("productId", Integer.parseInt(myPresenter.profileModel.productId));
            intent.putExtra("productName", myPresenter.profileModel.name);
            myPresenter.context.startActivity(intent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Presenter is checked before item, and any other id returns false.
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((SellerMediaHolder) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((OrderedProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
