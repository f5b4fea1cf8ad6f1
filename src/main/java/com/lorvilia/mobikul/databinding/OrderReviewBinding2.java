/*
 * Binds the order-review screen: it takes the views of an inflated layout, fills them from an
 * order review request and a subtitle, and sends a save-order call when the place-order button is
 * clicked. The constructor maps the layout's views into fields and calls invalidateAll. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the view groups whose bits are set. mDirtyFlags is
 * always read and written under synchronized(this), and the click path reads the handler at click
 * time rather than at bind time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.OrderSaveHandler;
import com.lorvilia.mobikul.handler.OrderSaveHandler$1;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;
import com.lorvilia.mobikul.model.checkout.OrderReviewData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends the generated OrderReviewBinding base, passing up to it the container, footer and
 * product list views. It also serves as the click callback for the place-order button.
 */
public final class OrderReviewBinding2 extends OrderReviewBinding  implements ClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views that have an id but no binding expression. They fill slots 24 to 26 after the tagged
     * views in slots 0 to 23, which gives the 27 slots requested in the constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.container, 24);
        viewsWithIds.put(R.id.product_rv, 25);
        viewsWithIds.put(R.id.footer_container, 26);
    }

    /**
     * These tagged views are private because only executeBindings writes to them after
     * construction.
     */
    private final RelativeLayout rootLayout;

    /**
     * Created once in the constructor and attached to the place-order button during the first
     * binding pass.
     */
    private final View.OnClickListener clickListener;

    private final Button placeOrderButton;

    private final TextView cardNumberView;

    private final TextView shippingLabelView;

    private final TextView discountValueView;

    private final TextView discountLabelView;

    private final TableRow taxRow;

    private final TextView shippingAddressLabelView;

    private final TextView grandTotalValueView;

    private final TextView shippingValueView;

    private final TextView taxLabelView;

    private final TextView shippingMethodView;

    private final TextView taxValueView;

    private final TextView billingAddressView;

    private final TextView subtotalValueView;

    private final TextView subtotalLabelView;

    private final TextView shippingMethodLabelView;

    private final TableRow shippingRow;

    private final TextView billingMethodView;

    private final TextView grandTotalLabelView;

    private final TextView shippingAddressView;

    private final TableRow subtotalRow;

    private final TableRow discountRow;

    private final TableRow grandTotalRow;

    public OrderReviewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns 27 views. Slots 0 to 23 come from
        // the views tagged by the binding layout, and slots 24 to 26 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }

    private OrderReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three id-only views go to the superclass. Each cast throws ClassCastException if the
        // layout puts a different widget type in that slot.
        super(bindingComponent, root
            , (NestedScrollView) bindings[24]
            , (CardView) bindings[26]
            , (RecyclerView) bindings[25]
            );
        this.shippingLabelView = (TextView) bindings[12];
        this.discountValueView = (TextView) bindings[16];
        this.discountLabelView = (TextView) bindings[15];
        this.taxRow = (TableRow) bindings[17];
        this.shippingAddressLabelView = (TextView) bindings[2];
        this.grandTotalValueView = (TextView) bindings[22];
        this.shippingValueView = (TextView) bindings[13];
        this.taxLabelView = (TextView) bindings[18];
        this.shippingMethodView = (TextView) bindings[6];
        this.taxValueView = (TextView) bindings[19];
        this.billingAddressView = (TextView) bindings[1];
        this.subtotalValueView = (TextView) bindings[10];
        this.subtotalLabelView = (TextView) bindings[9];
        this.shippingMethodLabelView = (TextView) bindings[5];
        this.shippingRow = (TableRow) bindings[11];
        this.billingMethodView = (TextView) bindings[7];
        this.grandTotalLabelView = (TextView) bindings[21];
        this.shippingAddressView = (TextView) bindings[3];
        this.subtotalRow = (TableRow) bindings[8];
        this.discountRow = (TableRow) bindings[14];
        this.grandTotalRow = (TableRow) bindings[20];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each tagged view's tag is cleared once it has been mapped, because the tag was only
        // needed to locate the view.
        this.rootLayout.setTag(null);
        this.billingAddressView.setTag(null);
        this.subtotalValueView.setTag(null);
        this.shippingRow.setTag(null);
        this.shippingLabelView.setTag(null);
        this.shippingValueView.setTag(null);
        this.discountRow.setTag(null);
        this.discountLabelView.setTag(null);
        this.discountValueView.setTag(null);
        this.taxRow.setTag(null);
        this.taxLabelView.setTag(null);
        this.taxValueView.setTag(null);
        this.shippingAddressLabelView.setTag(null);
        this.grandTotalRow.setTag(null);
        this.grandTotalLabelView.setTag(null);
        this.grandTotalValueView.setTag(null);
        this.placeOrderButton = (Button) bindings[23];
        this.placeOrderButton.setTag(null);
        this.shippingAddressView.setTag(null);
        this.cardNumberView = (TextView) bindings[4];
        this.cardNumberView.setTag(null);
        this.shippingMethodLabelView.setTag(null);
        this.shippingMethodView.setTag(null);
        this.billingMethodView.setTag(null);
        this.subtotalRow.setTag(null);
        this.subtotalLabelView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets the full-refresh flag so that the first pass runs every view block, including the
        // one that attaches the listener created just above.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. 0x8 overlaps every mask executeBindings tests (0x9, 0xc
     * and 0x8), so a single pass redraws everything; for example, 0x8 & 0x9 = 0x8, which is
     * non-zero.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit is set. There are no included bindings to ask, so
     * the answer rests on mDirtyFlags alone.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is in none of the masks executeBindings tests (0x9, 0xc, 0x8). A new handler
     * therefore triggers a pass that redraws no views, and it only matters when onItemClick reads
     * mHandler.
     */
    @Override
    public final void setHandler(OrderSaveHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only in the 0xc mask, so a new subtitle reformats just the card number text:
     * 0x4 & 0xc = 0x4, while 0x4 & 0x9 = 0 skips the order-data block.
     */
    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) makes local field 0 observe the new request and stop observing
     * the old one, so later property changes arrive in onFieldChange. Bit 0x1 makes the next pass
     * redraw every order-data view.
     */
    @Override
    public final void setOrderReviewRequest(OrderReviewRequestData OrderReviewRequest) {
        updateRegistration(0, OrderReviewRequest);
        this.mOrderReviewRequest = OrderReviewRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Dispatches change notices by local field id. Only id 0, the order review request, is
     * observed; any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderReview(fieldId);
        }
        return false;
    }
    /**
     * Only a change of the address property marks the request dirty, and any other property id
     * returns false with no redraw. Returning true lets the base class schedule the rebind, so no
     * requestRebind call is made here.
     */
    private boolean onChangeOrderReview(int fieldId) {
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost. Subtitle and request are read
        // once into locals so that all views are filled from the same values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.mSubtitle;
        OrderReviewRequestData orderReviewRequest = this.mOrderReviewRequest;
        java.lang.String cardNumberText = null;

        // Mask 0xc covers the subtitle bit and the full-refresh bit. The text comes from the
        // card_number string resource, with the subtitle as its format argument.
        if ((dirtyFlags & 0xcL) != 0) {
            // read @string/card_number formatted with subtitle
            cardNumberText = cardNumberView.getResources().getString(R.string.card_number, subtitle);
        }

        // Every derived value starts as null, 0 or false, and that is what the views receive when
        // the request or any nested part is missing.
        java.lang.String addressOrderReviewRequestBillingAddress = null;
        Tax orderReviewDataTax = null;
        Subtotal orderReviewDataSubtotal = null;
        OrderReviewData orderReviewData = null;
        java.lang.String addressOrderReviewRequestBillingMethod = null;
        java.lang.String addressOrderReviewRequestShippingMethod = null;
        boolean shippingOrderReviewRequestShippingMethodLengthIsEmpty = false;
        int shippingOrderReviewRequestShippingMethodLength = 0;
        float orderReviewDataTaxUnformatedValue = 0;
        java.lang.String orderReviewDataTaxValue = null;
        GrandTotal orderReviewDataGrandTotal = null;
        java.lang.String orderReviewDataGrandTotalValue = null;
        boolean orderReviewDataTaxUnformatedValueIsZero = false;
        int shippingOrderReviewRequestShippingAddressLength = 0;
        boolean shippingOrderReviewRequestShippingAddressLengthIsEmpty = false;
        java.lang.String addressOrderReviewRequestShippingAddress = null;
        java.lang.String orderReviewDataTaxTitle = null;
        java.lang.String orderReviewDataSubtotalValue = null;
        java.lang.String orderReviewDataSubtotalTitle = null;
        float orderReviewDataSubtotalUnformatedValue = 0;
        boolean orderReviewDataSubtotalUnformatedValueIsZero = false;
        Shipping orderReviewDataShipping = null;
        float orderReviewDataShippingUnformatedValue = 0;
        boolean orderReviewDataShippingUnformatedValueIsZero = false;
        java.lang.String orderReviewDataShippingValue = null;
        Discount orderReviewDataDiscount = null;
        java.lang.String orderReviewDataGrandTotalTitle = null;
        java.lang.String orderReviewDataDiscountValue = null;
        java.lang.String orderReviewDataDiscountTitle = null;
        float orderReviewDataDiscountUnformatedValue = 0;
        boolean orderReviewDataDiscountUnformatedValueIsZero = false;
        boolean orderReviewDataGrandTotalValueIsNull = false;
        java.lang.String orderReviewDataShippingTitle = null;
        int addressOrderReviewRequestShippingMethodVISIBLEGONE = 0;
        int addressOrderReviewRequestShippingAddresVISIBLEGONE = 0;
        int orderReviewDataTaxVISIBLEGONE = 0;
        int orderReviewDataSubtotalVISIBLEGONE = 0;
        int orderReviewDataShippingVISIBLEGONE = 0;
        int orderReviewDataDiscountVISIBLEGONE = 0;
        int orderReviewDataGrandTotalVISIBLEGONE = 0;

        // Mask 0x9 is hit when the request was replaced, its address property changed, or a full
        // refresh was requested.
        if ((dirtyFlags & 0x9L) != 0) {

            // A null request leaves every string null. Through the zero lengths and zero amounts
            // below, it hides the shipping method, the shipping address and all five total rows,
            // while the billing views just get null text.
            if (orderReviewRequest != null) {
                // read orderReviewRequest.getBillingAddress()
                addressOrderReviewRequestBillingAddress = orderReviewRequest.getBillingAddress();
                // read orderReviewRequest.getOrderReviewData()
                orderReviewData = orderReviewRequest.getOrderReviewData();
                // read orderReviewRequest.getBillingMethod()
                addressOrderReviewRequestBillingMethod = orderReviewRequest.getBillingMethod();
                // read orderReviewRequest.getShippingMethod()
                addressOrderReviewRequestShippingMethod = orderReviewRequest.getShippingMethod();
                // read orderReviewRequest.getShippingAddress()
                addressOrderReviewRequestShippingAddress = orderReviewRequest.getShippingAddress();
            }

            // Each total object is read only when its parent exists. A missing part, such as no
            // discount, keeps a null title, a null value and an amount of 0.
            if(orderReviewData != null) {
                // read orderReviewData.getTax()
                orderReviewDataTax = orderReviewData.getTax();
                // read orderReviewData.getSubtotal()
                orderReviewDataSubtotal = orderReviewData.getSubtotal();
                // read orderReviewData.getShipping()
                orderReviewDataShipping = orderReviewData.getShipping();
                // read orderReviewData.getDiscount()
                orderReviewDataDiscount = orderReviewData.getDiscount();
                // read orderReviewData.getGrandTotal()
                orderReviewDataGrandTotal = orderReviewData.getGrandTotal();
            }

            // read orderReviewRequest.getShippingMethod().length()
            shippingOrderReviewRequestShippingMethodLength = addressOrderReviewRequestShippingMethod != null ? addressOrderReviewRequestShippingMethod.length() : 0;
            // read orderReviewRequest.getShippingAddress().length()
            shippingOrderReviewRequestShippingAddressLength = addressOrderReviewRequestShippingAddress != null ? addressOrderReviewRequestShippingAddress.length() : 0;

            // The unformatted amounts, not the display strings, decide whether the tax, subtotal,
            // shipping and discount rows are visible.
            if (orderReviewDataTax != null) {
                // read orderReviewData.getTax().getUnformatedValue()
                orderReviewDataTaxUnformatedValue = orderReviewDataTax.getUnformatedValue();
                // read orderReviewData.getTax().getTitle()
                orderReviewDataTaxTitle = orderReviewDataTax.getTitle();
                // read orderReviewData.getTax().getValue()
                orderReviewDataTaxValue = orderReviewDataTax.getValue();
            }
            if (orderReviewDataSubtotal != null) {
                // read orderReviewData.getSubtotal().getUnformatedValue()
                orderReviewDataSubtotalUnformatedValue = orderReviewDataSubtotal.getUnformatedValue();
                // read orderReviewData.getSubtotal().getValue()
                orderReviewDataSubtotalValue = orderReviewDataSubtotal.getValue();
                // read orderReviewData.getSubtotal().getTitle()
                orderReviewDataSubtotalTitle = orderReviewDataSubtotal.getTitle();
            }
            if (orderReviewDataShipping != null) {
                // read orderReviewData.getShipping().getUnformatedValue()
                orderReviewDataShippingUnformatedValue = orderReviewDataShipping.getUnformatedValue();
                // read orderReviewData.getShipping().getValue()
                orderReviewDataShippingValue = orderReviewDataShipping.getValue();
                // read orderReviewData.getShipping().getTitle()
                orderReviewDataShippingTitle = orderReviewDataShipping.getTitle();
            }
            if (orderReviewDataDiscount != null) {
                // read orderReviewData.getDiscount().getTitle()
                orderReviewDataDiscountTitle = orderReviewDataDiscount.getTitle();
                // read orderReviewData.getDiscount().getUnformatedValue()
                orderReviewDataDiscountUnformatedValue = orderReviewDataDiscount.getUnformatedValue();
                // read orderReviewData.getDiscount().getValue()
                orderReviewDataDiscountValue = orderReviewDataDiscount.getValue();
            }
            if (orderReviewDataGrandTotal != null) {
                // read orderReviewData.getGrandTotal().getTitle()
                orderReviewDataGrandTotalTitle = orderReviewDataGrandTotal.getTitle();
                // read orderReviewData.getGrandTotal().getValue()
                orderReviewDataGrandTotalValue = orderReviewDataGrandTotal.getValue();
            }

            // read orderReviewRequest.getShippingMethod().length() == 0
            shippingOrderReviewRequestShippingMethodLengthIsEmpty = shippingOrderReviewRequestShippingMethodLength == 0;
            // read orderReviewRequest.getShippingAddress().length() == 0
            shippingOrderReviewRequestShippingAddressLengthIsEmpty = shippingOrderReviewRequestShippingAddressLength == 0;

            // These inner checks repeat the outer mask, so they always pass here. They record in
            // the local flag copy which visibility branch was taken: 0x800 or 0x400 for the
            // shipping method, and 0x20 or 0x10 for the shipping address.
            if((dirtyFlags & 0x9L) != 0) {
                if(shippingOrderReviewRequestShippingMethodLengthIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(shippingOrderReviewRequestShippingAddressLengthIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read orderReviewData.getTax().getUnformatedValue() == 0.0
            orderReviewDataTaxUnformatedValueIsZero = orderReviewDataTaxUnformatedValue == 0.0;
            // read orderReviewData.getSubtotal().getUnformatedValue() == 0.0
            orderReviewDataSubtotalUnformatedValueIsZero = orderReviewDataSubtotalUnformatedValue == 0.0;
            // read orderReviewData.getShipping().getUnformatedValue() == 0.0
            orderReviewDataShippingUnformatedValueIsZero = orderReviewDataShippingUnformatedValue == 0.0;
            // read orderReviewData.getDiscount().getUnformatedValue() == 0.0
            orderReviewDataDiscountUnformatedValueIsZero = orderReviewDataDiscountUnformatedValue == 0.0;
            // read orderReviewData.getGrandTotal().getValue() == null
            orderReviewDataGrandTotalValueIsNull = orderReviewDataGrandTotalValue == null;

            // read orderReviewRequest.getShippingMethod().length() == 0 ? View.GONE : View.VISIBLE
            addressOrderReviewRequestShippingMethodVISIBLEGONE = ((shippingOrderReviewRequestShippingMethodLengthIsEmpty) ? (View.GONE) : (View.VISIBLE));
            // read orderReviewRequest.getShippingAddress().length() == 0 ? View.GONE : View.VISIBLE
            addressOrderReviewRequestShippingAddresVISIBLEGONE = ((shippingOrderReviewRequestShippingAddressLengthIsEmpty) ? (View.GONE) : (View.VISIBLE));

            // The same branch recording is done for the amounts: tax 0x20000/0x10000, subtotal
            // 0x80/0x40, shipping 0x2000/0x1000, discount 0x8000/0x4000. In each pair, the first
            // bit means the row will be hidden.
            if((dirtyFlags & 0x9L) != 0) {
                if(orderReviewDataTaxUnformatedValueIsZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderReviewDataSubtotalUnformatedValueIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderReviewDataShippingUnformatedValueIsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(orderReviewDataDiscountUnformatedValueIsZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // The grand total row depends only on whether its display string is null. A total
            // whose value string is non-null stays visible whatever its amount.
            if((dirtyFlags & 0x9L) != 0) {
                if(orderReviewDataGrandTotalValueIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The amounts are compared exactly with 0.0. A tax of 0.0 gives View.GONE and hides
            // the tax row, while any other amount, such as 0.01 or a negative discount of -5,
            // keeps its row VISIBLE.
            orderReviewDataTaxVISIBLEGONE = orderReviewDataTaxUnformatedValueIsZero ? View.GONE : View.VISIBLE;
            orderReviewDataShippingVISIBLEGONE = orderReviewDataShippingUnformatedValueIsZero ? View.GONE : View.VISIBLE;
            orderReviewDataDiscountVISIBLEGONE = orderReviewDataDiscountUnformatedValueIsZero ? View.GONE : View.VISIBLE;
            // read orderReviewData.getGrandTotal().getValue() == null ? View.GONE : View.VISIBLE
            orderReviewDataGrandTotalVISIBLEGONE = orderReviewDataGrandTotalValueIsNull ? View.GONE : View.VISIBLE;
            orderReviewDataSubtotalVISIBLEGONE = orderReviewDataSubtotalUnformatedValueIsZero ? View.GONE : View.VISIBLE;
        }
        // All order-data views are written on the same condition, so a change to any order field
        // rewrites all of them. TextViewBindingAdapter.setText leaves a view alone when its text
        // is unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            // Both address texts go through ViewStyler.setFormattedText instead of the plain
            // adapter. The billing address and billing method have no visibility rule, unlike the
            // shipping pair.
            ViewStyler.setFormattedText(this.billingAddressView, addressOrderReviewRequestBillingAddress);
            TextViewBindingAdapter.setText(this.subtotalValueView, orderReviewDataSubtotalValue);
            this.shippingRow.setVisibility(orderReviewDataShippingVISIBLEGONE);
            TextViewBindingAdapter.setText(this.shippingLabelView, orderReviewDataShippingTitle);
            TextViewBindingAdapter.setText(this.shippingValueView, orderReviewDataShippingValue);
            this.discountRow.setVisibility(orderReviewDataDiscountVISIBLEGONE);
            TextViewBindingAdapter.setText(this.discountLabelView, orderReviewDataDiscountTitle);
            TextViewBindingAdapter.setText(this.discountValueView, orderReviewDataDiscountValue);
            this.taxRow.setVisibility(orderReviewDataTaxVISIBLEGONE);
            TextViewBindingAdapter.setText(this.taxLabelView, orderReviewDataTaxTitle);
            TextViewBindingAdapter.setText(this.taxValueView, orderReviewDataTaxValue);
            // Each shipping label shares one visibility value with its text, so the pair appears
            // or disappears together. For example, an empty shipping method string has length 0
            // and hides both the method label and the method text.
            this.shippingAddressLabelView.setVisibility(addressOrderReviewRequestShippingAddresVISIBLEGONE);
            this.grandTotalRow.setVisibility(orderReviewDataGrandTotalVISIBLEGONE);
            TextViewBindingAdapter.setText(this.grandTotalLabelView, orderReviewDataGrandTotalTitle);
            TextViewBindingAdapter.setText(this.grandTotalValueView, orderReviewDataGrandTotalValue);
            this.shippingAddressView.setVisibility(addressOrderReviewRequestShippingAddresVISIBLEGONE);
            ViewStyler.setFormattedText(this.shippingAddressView, addressOrderReviewRequestShippingAddress);
            this.shippingMethodLabelView.setVisibility(addressOrderReviewRequestShippingMethodVISIBLEGONE);
            TextViewBindingAdapter.setText(this.shippingMethodView, addressOrderReviewRequestShippingMethod);
            this.shippingMethodView.setVisibility(addressOrderReviewRequestShippingMethodVISIBLEGONE);
            TextViewBindingAdapter.setText(this.billingMethodView, addressOrderReviewRequestBillingMethod);
            this.subtotalRow.setVisibility(orderReviewDataSubtotalVISIBLEGONE);
            TextViewBindingAdapter.setText(this.subtotalLabelView, orderReviewDataSubtotalTitle);
        }
        // Only the full-refresh bit attaches the click listener, so it is set on the first pass
        // and not again on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.placeOrderButton.setOnClickListener(clickListener);
        }
        // Written only when the subtitle bit or the full-refresh bit was set. Otherwise the
        // previous card number text stays.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberView, cardNumberText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {

        // localize variables for thread safety
        // handler != null
        boolean HandlerJavaLangObjectNull = false;
        // handler
        OrderSaveHandler Handler = this.mHandler;

        // The handler is copied to a local once, so the null check and every use below see the
        // same object. With no handler the click does nothing, and the position and view arguments
        // are never used.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {
            // The progress indicator is shown before the request is built. Nothing in this method
            // hides it again.
            AlertHelper.showProgress(Handler.fragment.getContext());

            // Customer id, group id and token are read from the session at click time, through the
            // handler's fragment context.
            int CustomerCustomerId = SessionHelper.getCustomerId(Handler.fragment.getContext());
            int CustomerGroupId = SessionHelper.getCustomerGroupId(Handler.fragment.getContext());
            String CustomerKey = SessionHelper.getCustomerToken(Handler.fragment.getContext());
            // The Firebase token is sent only while the session reports the device token as not
            // registered. Otherwise an empty string goes in its place.
            String registeredDeviceToken = SessionHelper.isDeviceTokenRegistered(Handler.fragment.getContext()) ? "" : FirebaseInstanceId.getInstance().getToken();

            // The save call is subscribed on the io scheduler, which keeps the request work off
            // the main thread. It is observed on the main thread, so the OrderSaveHandler$1
            // observer built from the handler and its context receives results where views may be
            // touched.
            ApiClient.getClient().create(ApiInterface.class).saveOrder(
                                    0,
                                    0,
                                    CustomerCustomerId,
                                    CustomerGroupId,
                                    CustomerKey,
                                    registeredDeviceToken,
                                    "android"
                                    ).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new OrderSaveHandler$1(Handler, Handler.fragment.getContext()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): orderReviewRequest
        flag 1 (0x2L): handler
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
        flags 4-17 (0x10L-0x20000L): visibility branches taken in executeBindings
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter, and null is passed on as is. A value
        // of the wrong type throws ClassCastException, and an unknown id returns false so the
        // caller knows nothing was set.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((OrderSaveHandler) variable);
        } else if (com.lorvilia.mobikul.BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (com.lorvilia.mobikul.BR.orderReviewRequest == variableId) {
            setOrderReviewRequest((OrderReviewRequestData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
