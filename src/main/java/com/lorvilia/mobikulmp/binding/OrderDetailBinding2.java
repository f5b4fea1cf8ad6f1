/*
 * Binds an OrderModel to an order summary row. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later copies and clears the bits under the lock, formats the
 * order's fields into resource strings and pushes them into the views. The customer, date, base
 * total and purchased total views hide when their field is null. A click on the root layout opens
 * SellerOrderDetailActivity for the order's increment id, but only once both an order and a
 * presenter are set.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.OrderModel;
import com.lorvilia.mobikulmp.model2.SalesSummary;
import com.lorvilia.mobikulmp.seller.EmptyMarker;
import com.youclub.app.R;

public final class OrderDetailBinding2 extends OrderDetailBaseBinding2 implements PositionClickListener.PositionClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the product list container is resolved by resource id, into slot 7 of the 8-slot array;
    // the constructor reads the other views from slots 0 to 6.
    sViewsWithIds.put(R.id.product_list_container, 7);
  }

  /**
   * Created once in the constructor and attached to the root layout in executeBindings; the field
   * is final, so it is never replaced.
   */
  private final View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks a presenter change, 0x2 an order change, and 0x8 is set by invalidateAll(). Starting at -1
   * forces a full first refresh.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final TextView customerView;

  private final TextView dateView;

  private final TextView totalView;

  private final TextView purchasedView;

  private final TextView shippingView;

  public OrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 7 and 1 go to the base class as the product list container and order id view; the
    // remaining bound views are kept in this class.
    super(bindingComponent, root, (LinearLayout) bindings[7]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each bound view's tag is reset to null once the view has been captured; the inherited order
    // id view gets the same treatment below.
    this.rootLayout.setTag(null);
    this.customerView = (TextView) bindings[2];
    this.customerView.setTag(null);
    this.dateView = (TextView) bindings[3];
    this.dateView.setTag(null);
    this.totalView = (TextView) bindings[4];
    this.totalView.setTag(null);
    this.purchasedView = (TextView) bindings[5];
    this.purchasedView.setTag(null);
    this.shippingView = (TextView) bindings[6];
    this.shippingView.setTag(null);
    this.orderIdView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new PositionClickListener(this,1);
    // Replaces the bits with 0x8, so the first executeBindings attaches the click listener and
    // fills every view even before an order is set.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops any pending 0x1 or 0x2 bit. Nothing is lost, because 0x8
        // alone passes the 0xa mask and already triggers the full refresh.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the presenter bit 0x1, even though a pass
        // started only by that bit changes no view.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void setPresenter(EmptyMarker Presenter) {

    this.presenter = Presenter;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public final void setOrder(OrderModel Order) {

    // The order is stored before its bit is set, so the pass that the rebind schedules reads this
    // order.
    this.order = Order;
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
        // Copying and clearing under the lock means a setter called while this pass runs sets
        // fresh bits and schedules another pass, instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    OrderModel order = this.order;
    java.lang.String customerXName = null;
    int purchasedVisibility = 0;
    java.lang.String dateXDate = null;
    java.lang.String purchasedTotalXPurchasedTotal = null;
    int totalVisibility = 0;
    int customerVisibility = 0;
    int dateVisibility = 0;
    java.lang.String orderTotalBaseXBaseTotal = null;
    java.lang.String orderShipping = null;
    java.lang.String headingOrderIdXOrderIncrementId = null;

    // Mask 0xa covers a new order or a call to invalidateAll(). A presenter change on its own redraws nothing.
    if ((dirtyFlags & 0xaL) != 0) {
        SalesSummary orderSummary = null;
        java.lang.String orderIncrementId = null;
        java.lang.String orderSummaryName = null;
        java.lang.String orderSummaryDate = null;
        java.lang.String orderSummaryBaseTotal = null;
        java.lang.String orderSummaryPurchaseTotal = null;
        // A null order leaves every value null, so the four optional views hide, the id heading is
        // formatted with a null argument and the shipping view gets null text.
        if(order != null) {
            // read order.summary
            orderSummary = order.summary;
            // read order.incrementId
            orderIncrementId = order.incrementId;
            // read order.shipping
            orderShipping = order.shipping;
        }
        if(orderSummary != null) {
            // read order.summary.baseTotal
            orderSummaryBaseTotal = orderSummary.baseTotal;
            // read order.summary.name
            orderSummaryName = orderSummary.name;
            // read order.summary.date
            orderSummaryDate = orderSummary.date;
            // read order.summary.purchaseTotal
            orderSummaryPurchaseTotal = orderSummary.purchaseTotal;
        }
        // Each heading comes from a string resource with one format argument, looked up through
        // the resources of the view that will show it.
        Resources resources = orderIdView.getResources();
        headingOrderIdXOrderIncrementId = resources.getString(R.string.heading_order_id_X, orderIncrementId);
        boolean orderSummaryBaseTotalIsNull = (orderSummaryBaseTotal) == (null);
        orderTotalBaseXBaseTotal = totalView.getResources().getString(R.string.order_total_base_x, orderSummaryBaseTotal);
        customerXName = customerView.getResources().getString(R.string.customer_x, orderSummaryName);
        boolean orderSummaryNameIsNull = (orderSummaryName) == (null);
        boolean orderSummaryDateIsNull = (orderSummaryDate) == (null);
        dateXDate = dateView.getResources().getString(R.string.date_x, orderSummaryDate);
        purchasedTotalXPurchasedTotal = purchasedView.getResources().getString(R.string.order_total_purchased_x, orderSummaryPurchaseTotal);
        boolean orderSummaryPurchaseTotalIsNull = (orderSummaryPurchaseTotal) == (null);

    // These bits are set only on the local copy, which was taken after the field was cleared, so
    // they never make hasPendingBindings report true.
    if((dirtyFlags & 0xaL) != 0) {

      if(orderSummaryBaseTotalIsNull) {
            dirtyFlags |= 0x800L;
      }
      else{
            dirtyFlags |= 0x400L;
      }
    }
    if((dirtyFlags & 0xaL) != 0) {

      if(orderSummaryNameIsNull) {
            dirtyFlags |= 0x200L;
      }
      else{
            dirtyFlags |= 0x100L;
      }
    }
    if((dirtyFlags & 0xaL) != 0) {

      if(orderSummaryDateIsNull) {
            dirtyFlags |= 0x80L;
      }
      else{
            dirtyFlags |= 0x40L;
      }
    }
    if((dirtyFlags & 0xaL) != 0) {

      if(orderSummaryPurchaseTotalIsNull) {
            dirtyFlags |= 0x20L;
      }
      else{
            dirtyFlags |= 0x10L;
      }
    }

        // For example, a summary whose baseTotal is null but whose name is set hides the total
        // view and shows the customer view.
        totalVisibility = ((orderSummaryBaseTotalIsNull) ? (View.GONE) : (View.VISIBLE));
        customerVisibility = ((orderSummaryNameIsNull) ? (View.GONE) : (View.VISIBLE));
        dateVisibility = ((orderSummaryDateIsNull) ? (View.GONE) : (View.VISIBLE));
        purchasedVisibility = ((orderSummaryPurchaseTotalIsNull) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Only a pass with 0x8 attaches the listener: the first bind and each invalidateAll do, a
        // plain setOrder does not.
        this.rootLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.customerView, customerXName);
            this.customerView.setVisibility(customerVisibility);
            TextViewBindingAdapter.setText(this.dateView, dateXDate);
            this.dateView.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.totalView, orderTotalBaseXBaseTotal);
            this.totalView.setVisibility(totalVisibility);
            TextViewBindingAdapter.setText(this.purchasedView, purchasedTotalXPurchasedTotal);
            this.purchasedView.setVisibility(purchasedVisibility);
            TextViewBindingAdapter.setText(this.shippingView, orderShipping);
            // After the text is set, the same shipping string goes to a helper that styles the
            // view from it.
            com.lorvilia.mobikul.helper.ViewStyler.setOrderStatusStyle(this.shippingView, orderShipping);
            TextViewBindingAdapter.setText(this.orderIdView, headingOrderIdXOrderIncrementId);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int position, View v) {
    EmptyMarker presenter = this.presenter;
    OrderModel order = this.order;
    // localize variables for thread safety
    // order.incrementId
    java.lang.String orderIncrementId = null;



    // Nothing happens until both a presenter and an order are set, though the presenter is not
    // otherwise used here. The activity is started from the clicked view's context.
    if(presenter != null && order != null) {


        orderIncrementId = order.incrementId;
        Intent intent = new Intent(v.getContext(), SellerOrderDetailActivity.class);
        // The increment id goes into the "incrementId" extra and may be null if the order has
        // none.
        intent.putExtra("incrementId", orderIncrementId);
        v.getContext().startActivity(intent);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base constructor registers 0 local fields, so there is never an observed field change to
    // handle.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its id to the matching setter and returns false for any other id; a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((EmptyMarker) variable);
        } else if (com.lorvilia.mobikul.BR.order == variableId) {
            setOrder((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
