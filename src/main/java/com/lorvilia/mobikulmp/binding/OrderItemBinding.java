/*
 * Fills one order row from an OrderSummaryItem held in the superclass's detail field. Nine text
 * views receive the item's fields, and the order id is wrapped in a formatted heading. setDetail()
 * is the only setter: it marks the item dirty and requests a rebind, and executeBindings() reads
 * the item once and writes every text in a single pass.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.OrderSummaryItem;
import com.youclub.app.R;

/**
 * Binds one OrderSummaryItem to ten views. Bit 0x1 marks a new detail and bit 0x2 marks the first
 * full pass. executeBindings() rebinds when either bit is set.
 */
public final class OrderItemBinding extends DetailBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final TextView billingText;

  private final TextView customerText;

  private long dirtyFlags;

  private final TextView orderDateText;

  private final TextView orderIdText;

  private final LinearLayout orderLayout;

  private final TextView orderStatusText;

  private final TextView orderTotalText;

  private final TextView paymentText;

  private final TextView shippingText;

  private final TextView statusText;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public OrderItemBinding(
      android.databinding.DataBindingComponent bindingComponent, View root) {
    // No ids are mapped, so mapBindings places all ten views by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // All bits are set until invalidateAll() below replaces them with the first-pass bit.
    this.dirtyFlags = -1;
    this.orderLayout = (LinearLayout) bindings[0];
    // setTag(null) clears the binding marker that mapBindings read; the same holds for each view
    // below.
    this.orderLayout.setTag(null);
    this.orderIdText = (TextView) bindings[1];
    this.orderIdText.setTag(null);
    this.orderStatusText = (TextView) bindings[2];
    this.orderStatusText.setTag(null);
    this.orderDateText = (TextView) bindings[3];
    this.orderDateText.setTag(null);
    this.orderTotalText = (TextView) bindings[4];
    this.orderTotalText.setTag(null);
    this.paymentText = (TextView) bindings[5];
    this.paymentText.setTag(null);
    this.shippingText = (TextView) bindings[6];
    this.shippingText.setTag(null);
    this.billingText = (TextView) bindings[7];
    this.billingText.setTag(null);
    this.customerText = (TextView) bindings[8];
    this.customerText.setTag(null);
    this.statusText = (TextView) bindings[9];
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replacing rather than ORing is enough, because 0x2 alone satisfies the 0x3 mask in
      // executeBindings().
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setDetail(OrderSummaryItem Detail) {
    this.detail = Detail;
    synchronized (this) {
      // ORed under the lock, so a bit set while executeBindings() runs survives for the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is handled.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so the pass works on a fixed set of bits.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String detailTotalPrice = null;
    java.lang.String detailIncrementId = null;
    java.lang.String detailStatusLabel = null;
    java.lang.String detailPurchasedDate = null;
    java.lang.String detailTotalTax = null;
    java.lang.String detailCommission = null;
    java.lang.String detailTotalRefunded = null;
    java.lang.String detailTotalQtyOrdered = null;
    java.lang.String detailTotalSubTotal = null;
    com.lorvilia.mobikulmp.model2.OrderSummaryItem detail = this.detail;
    java.lang.String detailGetResourcesGetStringRDetailIncrementId = null;

    // Both bits lead to the same full refresh, so a new detail and a first pass update all nine
    // texts alike.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null detail leaves every string null, which clears the plain texts.
        if (detail != null) {
          // read detail.totalPrice
          detailTotalPrice = detail.totalPrice;
          // read detail.incrementId
          detailIncrementId = detail.incrementId;
          // read detail.productName
          detailStatusLabel = detail.productName;
          // read detail.price
          detailPurchasedDate = detail.price;
          // read detail.totalTax
          detailTotalTax = detail.totalTax;
          // read detail.commission
          detailCommission = detail.commission;
          // read detail.shipping
          detailTotalRefunded = detail.shipping;
          // read detail.qty
          detailTotalQtyOrdered = detail.qty;
          // read detail.subTotal
          detailTotalSubTotal = detail.subTotal;
        }


        // getString formats heading_order_id_X with incrementId as its argument; when the detail
        // is null that argument is null, which Java formatting renders as "null".
        detailGetResourcesGetStringRDetailIncrementId = orderIdText.getResources().getString(R.string.heading_order_id_X, detailIncrementId);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.orderIdText, detailGetResourcesGetStringRDetailIncrementId);
        // orderStatusText gets productName, orderDateText gets price, orderTotalText gets qty,
        // paymentText gets totalPrice, shippingText gets shipping, billingText gets totalTax,
        // customerText gets commission and statusText gets subTotal.
        TextViewBindingAdapter.setText(this.orderStatusText, detailStatusLabel);
        TextViewBindingAdapter.setText(this.orderDateText, detailPurchasedDate);
        TextViewBindingAdapter.setText(this.orderTotalText, detailTotalQtyOrdered);
        TextViewBindingAdapter.setText(this.paymentText, detailTotalPrice);
        TextViewBindingAdapter.setText(this.shippingText, detailTotalRefunded);
        TextViewBindingAdapter.setText(this.billingText, detailTotalTax);
        TextViewBindingAdapter.setText(this.customerText, detailCommission);
        TextViewBindingAdapter.setText(this.statusText, detailTotalSubTotal);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the detail variable belongs to this layout; any other id returns false.
        if (com.lorvilia.mobikul.BR.detail == variableId) {
            setDetail((OrderSummaryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
