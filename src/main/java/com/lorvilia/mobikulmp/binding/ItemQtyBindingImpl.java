/*
 * Shows a credit memo item and lets the user change two of its fields. The checkbox is tied to
 * backToStock and the edit field to quantity in both directions, while name, price, subtotal, tax,
 * discount and row total are display only. setItem marks bit 0x1 and a full refresh marks bit 0x2.
 * executeBindings takes and clears both under a lock, rewrites every bound view on either bit, and
 * attaches the two write-back listeners only on bit 0x2. The listeners change the item directly
 * and schedule no rebind, so the other views keep their values until the item is set again.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.CreditMemoItem;
import com.youclub.app.R;

public final class ItemQtyBindingImpl extends ItemQtyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final TextView productName;
    private final TextView price;
    private final CheckBox checkBox;
    private final EditText quantityEdit;
    private final TextView subTotal;
    private final TextView totalTax;
    private final TextView rowTotal;
    private final TextView discount;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // qty_tv is found by its id and placed at index 9, the last of the ten slots. It becomes
        // the public qtyText view, which this class never writes to.
        sViewsWithIds.put(R.id.qty_tv, 9);
    }

    public ItemQtyBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private ItemQtyBindingImpl(DataBindingComponent bindingComponent, View aroot, Object[] bindings) {
        super(bindingComponent, aroot
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productName = (TextView) bindings[1];
        this.productName.setTag(null);
        this.price = (TextView) bindings[2];
        this.price.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.quantityEdit = (EditText) bindings[4];
        this.quantityEdit.setTag(null);
        this.subTotal = (TextView) bindings[5];
        this.subTotal.setTag(null);
        this.totalTax = (TextView) bindings[6];
        this.totalTax.setTag(null);
        this.rowTotal = (TextView) bindings[7];
        this.rowTotal.setTag(null);
        this.discount = (TextView) bindings[8];
        this.discount.setTag(null);
        setRootTag(aroot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask and is the only bit that attaches the
                // listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(CreditMemoItem item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreditMemoItem item = mItem;

        boolean itemBackToStock = false;
        java.lang.String itemPrice = null;
        java.lang.String itemTotalTax = null;
        java.lang.String itemRowTotal = null;
        java.lang.String itemQuantity = null;
        java.lang.String itemSubTotal = null;
        java.lang.String itemDiscount = null;
        java.lang.String itemProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the strings null and backToStock false, so the texts clear and
            // the checkbox becomes unchecked.
            if (item != null) {
                // read item.backToStock
                itemBackToStock = item.backToStock;
                // read item.price
                itemPrice = item.price;
                // read item.totalTax
                itemTotalTax = item.totalTax;
                // read item.rowTotal
                itemRowTotal = item.rowTotal;
                // read item.quantity
                itemQuantity = item.quantity;
                // read item.subTotal
                itemSubTotal = item.subTotal;
                // read item.discount
                itemDiscount = item.discount;
                // read item.productName
                itemProductName = item.productName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.productName, itemProductName);
            TextViewBindingAdapter.setText(this.price, itemPrice);
            // On the first pass the checked state is set before the change listener is attached,
            // so the initial state is not written back.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemBackToStock);
            TextViewBindingAdapter.setText(this.quantityEdit, itemQuantity);
            TextViewBindingAdapter.setText(this.subTotal, itemSubTotal);
            TextViewBindingAdapter.setText(this.totalTax, itemTotalTax);
            TextViewBindingAdapter.setText(this.discount, itemDiscount);
            TextViewBindingAdapter.setText(this.rowTotal, itemRowTotal);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The null argument means no other checked-change listener is added, so only the
            // write-back listener reacts. Both listeners are attached once, from the constructor's
            // full refresh, and read mItem when they fire, so they follow later setItem calls.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.quantityEdit, null, null, null, quantityWatcher);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private class OnCheckedChangeListenerImpl implements InverseBindingListener {

        public OnCheckedChangeListenerImpl() {
        }

        @Override
        public void onChange() {
            // writes the checkbox state back to the item
            boolean checkBoxIsChecked = checkBox.isChecked();
            // Example: ticking the box on an item whose backToStock is false sets it to true. With
            // no item set, the tick changes only the checkbox.
            CreditMemoItem item = mItem;
            if (item != null) {
                item.backToStock = checkBoxIsChecked;
            }
        }
    }
    private InverseBindingListener checkBoxListener = new OnCheckedChangeListenerImpl();

    private class ViewTextWatcherQuantityEditAndroidTextAttrChanged implements InverseBindingListener {

        public ViewTextWatcherQuantityEditAndroidTextAttrChanged() {
        }

        @Override
        public void onChange() {
            // writes the edited quantity back to the item
            java.lang.String quantityEditGetTextToString = TextViewBindingAdapter.getTextString(quantityEdit);
            // The raw text is stored without any number parsing: typing 3 sets quantity to the
            // string 3, and clearing the field sets it to an empty string.
            CreditMemoItem item = mItem;
            if (item != null) {
                item.quantity = quantityEditGetTextToString;
            }
        }
    }
    private InverseBindingListener quantityWatcher = new ViewTextWatcherQuantityEditAndroidTextAttrChanged();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; other ids return false.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((CreditMemoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
