/*
 * Shows one invoice line item: product name, quantity, subtotal, tax, discount, row total, and
 * text built from the item's custom options. setItem marks bit 0x1 and a full refresh marks bit
 * 0x2. executeBindings takes and clears both under a lock and, on either bit, reads the item and
 * rewrites all seven text views. The binding only displays values and never writes back to the
 * item.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.OrderItem3;

public final class InvoiceItemBindingImpl extends InvoiceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final TextView productName;
    private final TextView qty;
    private final TextView subTotal;
    private final TextView totalTax;
    private final TextView discountTotal;
    private final TextView rowTotal;
    private final TextView customOptions;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InvoiceItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are eight slots, found by layout tags: the root at 0 and the seven text views at 1
        // to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private InvoiceItemBindingImpl(DataBindingComponent bindingComponent, View aroot, Object[] bindings) {
        super(bindingComponent, aroot
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productName = (TextView) bindings[1];
        this.productName.setTag(null);
        this.qty = (TextView) bindings[2];
        this.qty.setTag(null);
        this.subTotal = (TextView) bindings[3];
        this.subTotal.setTag(null);
        this.totalTax = (TextView) bindings[4];
        this.totalTax.setTag(null);
        this.discountTotal = (TextView) bindings[5];
        this.discountTotal.setTag(null);
        this.rowTotal = (TextView) bindings[6];
        this.rowTotal.setTag(null);
        this.customOptions = (TextView) bindings[7];
        this.customOptions.setTag(null);
        setRootTag(aroot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone falls inside the 0x3 mask, so the first pass
                // fills every view.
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
    public void setItem(OrderItem3 item) {
        // The item is stored before its bit is set, so the pass that sees the bit reads the new
        // item.
        this.mItemDetail = item;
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
        OrderItem3 item = mItemDetail;

        java.lang.String itemProductName = null;
        java.lang.String itemSubTotal = null;
        java.lang.String itemDiscountTotal = null;
        java.lang.String itemRowTotal = null;
        java.lang.String itemQty = null;
        java.lang.String itemCustomOptions = null;
        java.lang.String itemTotalTax = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every string stays null and all seven views are cleared.
            if (item != null) {
                // read item.productName
                itemProductName = item.productName;
                // read item.qty
                itemQty = item.qty;
                // read item.subTotal
                itemSubTotal = item.subTotal;
                // read item.totalTax
                itemTotalTax = item.totalTax;
                // read item.discountTotal
                itemDiscountTotal = item.discountTotal;
                // read item.rowTotal
                itemRowTotal = item.rowTotal;
                // read item.customOptions, one "label: value" line per option
                if (item.customOptions != null) {
                    StringBuilder customOptionsText = new StringBuilder();
                    for (com.lorvilia.mobikulmp.model2.OptionEntry option : item.customOptions) {
                        // The line break goes only between entries, never before the first or
                        // after the last, because the builder is empty only before the first
                        // entry.
                        if (customOptionsText.length() > 0) {
                            customOptionsText.append('\n');
                        }
                        // Example: entries (Size, L) and (Color, Red) give Size: L, a line break,
                        // then Color: Red. A null label or value shows as the text null, because
                        // StringBuilder appends null that way.
                        customOptionsText.append(option.label).append(": ").append(option.value);
                    }
                    // An empty list gives an empty string, while a null list leaves the text null;
                    // both show nothing.
                    itemCustomOptions = customOptionsText.toString();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.productName, itemProductName);
            TextViewBindingAdapter.setText(this.qty, itemQty);
            TextViewBindingAdapter.setText(this.subTotal, itemSubTotal);
            TextViewBindingAdapter.setText(this.totalTax, itemTotalTax);
            TextViewBindingAdapter.setText(this.discountTotal, itemDiscountTotal);
            TextViewBindingAdapter.setText(this.rowTotal, itemRowTotal);
            TextViewBindingAdapter.setText(this.customOptions, itemCustomOptions);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted. An object that is not an OrderItem3 fails the cast
        // with ClassCastException, and other ids return false.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((OrderItem3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
