/*
 * Fills one ordered-item row from an OrderItem2: it copies the item's name and five price or
 * amount strings into TextViews, and it hides each of four sub-rows whose string is empty.
 * setItem() or setVariable() stores the item and sets a dirty bit, invalidateAll() sets the
 * full-rebind bit, and each then asks for a rebind. The later executeBindings() pass takes a copy
 * of the bits and clears them under the object lock, then writes every view. The two TableLayouts
 * found by view id go to the ProductTablesBinding base and are not touched here.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.OrderItem2;
import com.youclub.app.R;

public final class OrderedItemsBinding extends com.lorvilia.mobikulmp.binding.ProductTablesBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids that carry no binding expression to slots 11 and 12 of the array
     * that mapBindings() fills. Those slots become the base class's optionsLayout and
     * orderedItemsQty.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.options_layout, 11);
        sViewsWithIds.put(R.id.ordered_items_qty, 12);
    }

    private final LinearLayout row1Layout;
    private final TextView row1Text;
    private final TextView row2Text;
    private final TextView row3Text;
    private final LinearLayout row2Layout;
    private final TextView row3Label;
    private final LinearLayout row3Layout;
    private final TextView row4Text;
    private final LinearLayout row4Layout;
    private final TextView row5Text;
    private final LinearLayout row5Layout;
    /**
     * Bit 0x1 is item and 0x2 is a full rebind. Bits 0x4 to 0x200 only record which side of each
     * isEmpty test was taken in executeBindings().
     */
    private long dirtyFlags = -1;
    public OrderedItemsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the number of view slots: indices 0 to 10 hold the bound views, and 11 and 12 hold
        // the tables found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderedItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TableLayout) bindings[11]
            , (TableLayout) bindings[12]
            );
        // Each cast expects the layout to place this view type at this slot index, and a mismatch
        // throws ClassCastException when the binding is created. Each setTag(null) clears the tag
        // that was used to find the view.
        this.row1Layout = (android.widget.LinearLayout) bindings[0];
        this.row1Layout.setTag(null);
        this.row1Text = (android.widget.TextView) bindings[1];
        this.row1Text.setTag(null);
        this.row2Text = (android.widget.TextView) bindings[10];
        this.row2Text.setTag(null);
        this.row3Text = (android.widget.TextView) bindings[2];
        this.row3Text.setTag(null);
        this.row2Layout = (android.widget.LinearLayout) bindings[3];
        this.row2Layout.setTag(null);
        this.row3Label = (android.widget.TextView) bindings[4];
        this.row3Label.setTag(null);
        this.row3Layout = (android.widget.LinearLayout) bindings[5];
        this.row3Layout.setTag(null);
        this.row4Text = (android.widget.TextView) bindings[6];
        this.row4Text.setTag(null);
        this.row4Layout = (android.widget.LinearLayout) bindings[7];
        this.row4Layout.setTag(null);
        this.row5Text = (android.widget.TextView) bindings[8];
        this.row5Text.setTag(null);
        this.row5Layout = (android.widget.LinearLayout) bindings[9];
        this.row5Layout.setTag(null);
        setRootTag(root);
        // Ending the constructor with invalidateAll() schedules the first full pass. The views are
        // filled even if setItem() is never called, with null texts and all four rows visible.
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending item bit. Both bits lead to the same full write
                // in executeBindings(), so nothing is lost.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters write them under, so a bit set
            // on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(OrderItem2 item) {
        // Only the flag update is synchronized; the field itself is written outside the lock, and
        // executeBindings() reads it after taking its copy of the flags.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        // requestRebind() schedules executeBindings() for later rather than binding now. Because
        // the setters OR their bits together, several setter calls before the next pass are
        // handled by one pass.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setItem() that arrives during
        // the pass sets fresh bits and gets its own pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once, so the whole pass uses one item even if setItem() runs at the
        // same time. A null item leaves all six strings null, so every text is cleared.
        com.lorvilia.mobikulmp.model2.OrderItem2 item = this.item;

        java.lang.String itemSku = null;
        int rowThreeVisibility = 0;
        int rowTwoVisibility = 0;
        java.lang.String itemSubtotal = null;
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        int rowFiveVisibility = 0;
        int rowFourVisibility = 0;
        java.lang.String itemOriginalPrice = null;
        java.lang.String itemDiscount = null;

        // 0x3 covers both the item bit and the full-rebind bit, so either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        // read item.adminCommission
                        itemSku = item.adminCommission;
                        // read item.subTotal
                        itemSubtotal = item.subTotal;
                        // read item.totalPrice
                        itemOriginalPrice = item.totalPrice;
                        // read item.productName
                        itemName = item.productName;
                        // read item.vendorTotal
                        itemDiscount = item.vendorTotal;
                        // read item.price
                        itemPrice = item.price;
                    }


                    // read item.adminCommission.isEmpty()
                    boolean itemSkuIsEmpty = false;

                    // A null string counts as not empty, so its row stays visible; only a
                    // zero-length string hides a row. For example, a zero-length subTotal makes
                    // row5Layout GONE, while a null subTotal leaves it VISIBLE with no text.
                    itemSkuIsEmpty = (itemSku != null ? itemSku.isEmpty() : false);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemSkuIsEmpty) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                    // read item.subTotal.isEmpty()
                    boolean itemSubtotalIsEmpty = false;

                    itemSubtotalIsEmpty = (itemSubtotal != null ? itemSubtotal.isEmpty() : false);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemSubtotalIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read item.totalPrice.isEmpty()
                    boolean itemOriginalPriceIsEmpty = false;

                    itemOriginalPriceIsEmpty = (itemOriginalPrice != null ? itemOriginalPrice.isEmpty() : false);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemOriginalPriceIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read item.vendorTotal.isEmpty()
                    boolean itemDiscountIsEmpty = false;

                    itemDiscountIsEmpty = (itemDiscount != null ? itemDiscount.isEmpty() : false);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemDiscountIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read item.adminCommission.isEmpty() ? View.GONE : View.VISIBLE
                    rowThreeVisibility = ((itemSkuIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read item.totalPrice.isEmpty() ? View.GONE : View.VISIBLE
                    rowTwoVisibility = ((itemOriginalPriceIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read item.subTotal.isEmpty() ? View.GONE : View.VISIBLE
                    rowFiveVisibility = ((itemSubtotalIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read item.vendorTotal.isEmpty() ? View.GONE : View.VISIBLE
                    rowFourVisibility = ((itemDiscountIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Each visibility follows a different string than the text listed beside it. row2Layout
        // follows totalPrice, row3Layout follows adminCommission, row4Layout follows vendorTotal
        // and row5Layout follows subTotal. For the texts, row2Text shows subTotal, row3Label shows
        // totalPrice, row4Text shows adminCommission and row5Text shows vendorTotal.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.row1Text, itemName);
            TextViewBindingAdapter.setText(this.row2Text, itemSubtotal);
            TextViewBindingAdapter.setText(this.row3Text, itemPrice);
            this.row2Layout.setVisibility(rowTwoVisibility);
            TextViewBindingAdapter.setText(this.row3Label, itemOriginalPrice);
            this.row3Layout.setVisibility(rowThreeVisibility);
            TextViewBindingAdapter.setText(this.row4Text, itemSku);
            this.row4Layout.setVisibility(rowFourVisibility);
            TextViewBindingAdapter.setText(this.row5Text, itemDiscount);
            this.row5Layout.setVisibility(rowFiveVisibility);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // item is never registered with updateRegistration(), and the base class was built with
        // zero observable slots, so no field-change callback arrives. Changes to the item reach
        // the views only through setItem().
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException from the cast.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((OrderItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
