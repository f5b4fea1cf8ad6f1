/*
 * Binds one order's details and six optional total lines to an order-detail layout, and routes
 * three clicks to dial, delivery tracking and reorder actions. Each typed setter stores its value,
 * sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits, recomputes only the values whose inputs changed, and writes only
 * the matching views. The order object is also observed, so a change to its address property marks
 * it dirty again. The click callbacks read the stored handler and order at click time, so a click
 * does nothing until both have been set.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.fragment2.DeliveryBoyTrackingFragment;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ReorderHandler;
import com.lorvilia.mobikul.handler.ReorderHandler$1;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.TotalItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Implements ClickCallback so each ClickListener built in the constructor can report its numeric
 * source id back into onItemClick, which switches on that id.
 */
public final class OrderDetailBindingImpl extends OrderDetailBindingBase implements ClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives binding slots 40, 41 and 42 to three views that have ids but no bound expression, so
     * the constructor can still pass the profile image, product list and progress bar to the base
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_image, 40);
        sViewsWithIds.put(R.id.product_info_rv, 41);
        sViewsWithIds.put(R.id.order_details_progress_bar, 42);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.TextView shippingMethodText;
    @NonNull
    private final android.widget.TextView paymentMethodTitle;
    @NonNull
    private final android.widget.TextView paymentMethodText;
    @NonNull
    private final android.widget.LinearLayout reorderLayout;
    /**
     * Hidden whenever the order state equals "complete", and its clicks arrive as source id 2.
     */
    @NonNull
    private final android.widget.Button trackDeliveryBoyButton;
    @NonNull
    private final android.widget.TextView orderNumberText;
    @NonNull
    private final android.widget.TableRow subtotalRow;
    @NonNull
    private final android.widget.TextView subtotalLabel;
    @NonNull
    private final android.widget.TextView subtotalValue;
    /**
     * executeBindings shows and fills this row and its two text views from the shipping TotalItem,
     * and hides the row when that item is null.
     */
    @NonNull
    private final android.widget.TableRow discountRow;
    @NonNull
    private final android.widget.TextView discountLabel;
    @NonNull
    private final android.widget.TextView discountValue;
    @NonNull
    private final android.widget.TableRow taxRow;
    @NonNull
    private final android.widget.TextView taxLabel;
    @NonNull
    private final android.widget.TextView taxValue;
    /**
     * executeBindings shows and fills this row and its label and value from the grandTotal
     * TotalItem.
     */
    @NonNull
    private final android.widget.TableRow refundRow;
    @NonNull
    private final android.widget.TextView placedOnText;
    @NonNull
    private final android.widget.TextView refundLabel;
    @NonNull
    private final android.widget.TextView refundValue;
    /**
     * executeBindings shows and fills this row and its label and value from the discount
     * TotalItem.
     */
    @NonNull
    private final android.widget.TableRow grandTotalRow;
    @NonNull
    private final android.widget.TextView grandTotalLabel;
    @NonNull
    private final android.widget.TextView grandTotalValue;
    /**
     * executeBindings shows and fills this row and its label and value from the paidTotal
     * TotalItem.
     */
    @NonNull
    private final android.widget.TableRow shippingChargeRow;
    @NonNull
    private final android.widget.TextView shippingChargeLabel;
    @NonNull
    private final android.widget.TextView shippingChargeValue;
    /**
     * Shares the reorder button's visibility, so the gap appears only when the button does.
     */
    @NonNull
    private final android.support.v4.widget.Space spacer;
    /**
     * Visible only when the order allows reorder and the session has reorder enabled, and its
     * clicks arrive as source id 3.
     */
    @NonNull
    private final android.widget.Button reorderButton;
    @NonNull
    private final android.widget.TextView statusText2;
    @NonNull
    private final android.widget.TextView shippingAddressLabel;
    @NonNull
    private final android.widget.TextView shippingAddressText;
    @NonNull
    private final android.widget.TextView billingAddressLabel;
    @NonNull
    private final android.widget.TextView billingAddressText;
    @NonNull
    private final android.widget.TextView shippingMethodLabel;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Wraps source id 3 and is attached to the reorder button; mCallback1 wraps id 2 for the
     * tracking button.
     */
    @NonNull
    private final View.OnClickListener mCallback0;
    /**
     * Wraps source id 1 and is attached to orderIdText, which shows the order's mobile number, so
     * tapping it opens the dialer.
     */
    @NonNull
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array, indices 0 to 42. Bound
     * views are placed by their binding index and the three id-only views by sViewsWithIds.
     */
    public OrderDetailBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Nine slots go to the base class constructor and the rest to this class's own view fields.
     * Each slot must hold the exact view type its cast expects, or construction fails with a
     * ClassCastException.
     */
    private OrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[41]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[40]
            );
        // Each bound view's tag is cleared once the view has been taken from the array, so no view
        // keeps a tag from the mapping step.
        this.orderIdText.setTag(null);
        this.orderDateText.setTag(null);
        this.statusText.setTag(null);
        this.customerNameText.setTag(null);
        // Slot 1 holds the scroll view that executeBindings hides whenever no order is set.
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.shippingMethodText = (android.widget.TextView) bindings[10];
        this.shippingMethodText.setTag(null);
        this.paymentMethodTitle = (android.widget.TextView) bindings[11];
        this.paymentMethodTitle.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[12];
        this.paymentMethodText.setTag(null);
        this.reorderLayout = (android.widget.LinearLayout) bindings[13];
        this.reorderLayout.setTag(null);
        this.trackDeliveryBoyButton = (android.widget.Button) bindings[19];
        this.trackDeliveryBoyButton.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[2];
        this.orderNumberText.setTag(null);
        this.subtotalRow = (android.widget.TableRow) bindings[20];
        this.subtotalRow.setTag(null);
        this.subtotalLabel = (android.widget.TextView) bindings[21];
        this.subtotalLabel.setTag(null);
        this.subtotalValue = (android.widget.TextView) bindings[22];
        this.subtotalValue.setTag(null);
        this.discountRow = (android.widget.TableRow) bindings[23];
        this.discountRow.setTag(null);
        this.discountLabel = (android.widget.TextView) bindings[24];
        this.discountLabel.setTag(null);
        this.discountValue = (android.widget.TextView) bindings[25];
        this.discountValue.setTag(null);
        this.taxRow = (android.widget.TableRow) bindings[26];
        this.taxRow.setTag(null);
        this.taxLabel = (android.widget.TextView) bindings[27];
        this.taxLabel.setTag(null);
        this.taxValue = (android.widget.TextView) bindings[28];
        this.taxValue.setTag(null);
        this.refundRow = (android.widget.TableRow) bindings[29];
        this.refundRow.setTag(null);
        this.placedOnText = (android.widget.TextView) bindings[3];
        this.placedOnText.setTag(null);
        this.refundLabel = (android.widget.TextView) bindings[30];
        this.refundLabel.setTag(null);
        this.refundValue = (android.widget.TextView) bindings[31];
        this.refundValue.setTag(null);
        this.grandTotalRow = (android.widget.TableRow) bindings[32];
        this.grandTotalRow.setTag(null);
        this.grandTotalLabel = (android.widget.TextView) bindings[33];
        this.grandTotalLabel.setTag(null);
        this.grandTotalValue = (android.widget.TextView) bindings[34];
        this.grandTotalValue.setTag(null);
        this.shippingChargeRow = (android.widget.TableRow) bindings[35];
        this.shippingChargeRow.setTag(null);
        this.shippingChargeLabel = (android.widget.TextView) bindings[36];
        this.shippingChargeLabel.setTag(null);
        this.shippingChargeValue = (android.widget.TextView) bindings[37];
        this.shippingChargeValue.setTag(null);
        this.spacer = (android.support.v4.widget.Space) bindings[38];
        this.spacer.setTag(null);
        this.reorderButton = (android.widget.Button) bindings[39];
        this.reorderButton.setTag(null);
        this.statusText2 = (android.widget.TextView) bindings[4];
        this.statusText2.setTag(null);
        this.shippingAddressLabel = (android.widget.TextView) bindings[5];
        this.shippingAddressLabel.setTag(null);
        this.shippingAddressText = (android.widget.TextView) bindings[6];
        this.shippingAddressText.setTag(null);
        this.billingAddressLabel = (android.widget.TextView) bindings[7];
        this.billingAddressLabel.setTag(null);
        this.billingAddressText = (android.widget.TextView) bindings[8];
        this.billingAddressText.setTag(null);
        this.shippingMethodLabel = (android.widget.TextView) bindings[9];
        this.shippingMethodLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        // Links the root view to this binding object so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        // The source ids do not follow field order: mCallback1 uses id 2 for tracking, mCallback0
        // uses id 3 for reorder, and mCallback2 uses id 1 for dialing. onItemClick depends on
        // exactly these ids.
        mCallback0 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 1);
        // Runs after every field is assigned, so the first pass attaches the listeners and fills
        // every view at once.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100, the full-refresh bit. Every block test in
     * executeBindings has 0x100 in its mask (0x101, 0x102 and so on), so the next pass recomputes
     * everything. The click listeners are attached only when this bit is present.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because 0x100 already selects every block, so
                // OR-ing in the older bits would change nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. The bits are cleared only at the start of
     * executeBindings, so this stays true from a setter call until the next pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter follows the same pattern, each with its own bit: 0x1 order, 0x2 discount, 0x4
     * shipping, 0x8 subtotal, 0x10 paidTotal, 0x20 tax, 0x40 handler, 0x80 grandTotal. Passing
     * null is allowed and hides the row this value feeds on the next pass.
     */
    @Override
    public void setDiscount(@Nullable com.lorvilia.mobikul.model.customer.order.TotalItem Discount) {
        this.discount = Discount;
        // The lock guards the read-and-clear of mDirtyFlags in executeBindings, so a bit set here
        // cannot be lost between that read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives discountRow, discountLabel and discountValue in executeBindings.
     */
    @Override
    public void setShipping(@Nullable com.lorvilia.mobikul.model.customer.order.TotalItem Shipping) {
        this.shipping = Shipping;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shipping);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the subtotal row and its label and value.
     */
    @Override
    public void setSubtotal(@Nullable com.lorvilia.mobikul.model.customer.order.TotalItem Subtotal) {
        this.subtotal = Subtotal;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtotal);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives shippingChargeRow and its label and value.
     */
    @Override
    public void setPaidTotal(@Nullable com.lorvilia.mobikul.model.customer.order.TotalItem PaidTotal) {
        this.paidTotal = PaidTotal;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.paidTotal);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the tax row and its label and value.
     */
    @Override
    public void setTax(@Nullable com.lorvilia.mobikul.model.customer.order.TotalItem Tax) {
        this.tax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tax);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x40, so the rebind requested here changes no view.
     * The handler matters only when onItemClick reads this.handler at click time.
     */
    @Override
    public void setHandler(@Nullable com.lorvilia.mobikul.handler.ReorderHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * updateRegistration runs before the assignment. It moves the change observer from the
     * previous order to this one under local field 0, so later notifications reach onFieldChange(). Passing
     * null drops the observer, and the next pass hides the scroll view.
     */
    @Override
    public void setOrderDetail(@Nullable com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData OrderDetail) {
        updateRegistration(0, OrderDetail);
        this.orderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding receive the order change under the BR.item id.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives refundRow, refundLabel and refundValue.
     */
    @Override
    public void setGrandTotal(@Nullable com.lorvilia.mobikul.model.customer.order.TotalItem GrandTotal) {
        this.grandTotal = GrandTotal;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.grandTotal);
        super.requestRebind();
    }

    /**
     * Local field 0 is the slot setOrderDetail registers the order under. Notifications for any
     * other slot return false and leave the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAll(fieldId);
        }
        return false;
    }
    /**
     * Only a BR.address change sets the order bit 0x1 and returns true, which tells the caller the
     * binding is now dirty. Any other property id returns false, so the shown values stay as they
     * are until the order is set again or invalidateAll runs.
     */
    private boolean onChangeAll(int fieldId) {
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The first phase computes view values from a snapshot of the flags, and the second phase
     * writes them. Each write runs under the same mask as the block that computed its value, so
     * the default locals below never reach a view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs after this snapshot sets a fresh bit and requests another pass, so
        // its change is picked up then rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass uses one consistent set of
        // values even if a setter runs during it.
        com.lorvilia.mobikul.model.customer.order.TotalItem discount = this.discount;
        com.lorvilia.mobikul.model.customer.order.TotalItem shipping = this.shipping;
        com.lorvilia.mobikul.model.customer.order.TotalItem subtotal = this.subtotal;
        com.lorvilia.mobikul.model.customer.order.TotalItem paidTotal = this.paidTotal;
        com.lorvilia.mobikul.model.customer.order.TotalItem tax = this.tax;
        com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData item = this.orderDetail;
        com.lorvilia.mobikul.model.customer.order.TotalItem grandTotal = this.grandTotal;

        int discountLabelShowHideMethod = 0;
        java.lang.String discountFormattedValue = null;
        java.lang.String discountString = null;
        int shippingLabelShowHideMethod = 0;
        java.lang.String shippingFormattedValue = null;
        java.lang.String shippingString = null;
        int subtotalLabelShowHideMethod = 0;
        java.lang.String subtotalFormattedValue = null;
        java.lang.String subtotalString = null;
        int paidTotalLabelShowHideMethod = 0;
        java.lang.String paidTotalFormattedValue = null;
        java.lang.String paidTotalString = null;
        int taxLabelShowHideMethod = 0;
        java.lang.String taxFormattedValue = null;
        java.lang.String taxString = null;
        boolean itemIsEligibleForDeliveryBoy = false;
        java.lang.String itemOrderDate = null;
        java.lang.String itemBillingAddress = null;
        java.lang.String itemShippingAddress = null;
        java.lang.String itemPaymentMethod = null;
        java.lang.String itemStatusLabel = null;
        java.lang.String itemVehicleNumber = null;
        java.lang.String itemName = null;
        java.lang.String itemShippingMethod = null;
        java.lang.String itemMobile = null;
        java.lang.String itemState = null;
        boolean itemItemNull = false;
        boolean itemItemNullMethod = false;
        boolean itemStatusEqualsComplete = false;
        boolean itemCanReorder = false;
        boolean itemIsEligibleForDeliveryBoyNotComplete = false;
        int itemItemNullViewGONEViewVISIBLE = 0;
        int itemPaymentMethodHide = 0;
        int itemBillingAddressHide = 0;
        int itemStatusLabelHide = 0;
        int itemOrderDateHide = 0;
        int itemShippingAddressIsEmptyHide = 0;
        int itemStatusEqualsCompleteViewGONEViewVISIBLE = 0;
        int itemShippingMethodHide = 0;
        int itemIsEligibleForDeliveryBoyShow = 0;
        int itemCanReorderShow = 0;
        java.lang.String stringTitleActivityOrderNoItemIncrementId = null;
        java.lang.String stringOtpItemOtp = null;
        java.lang.String stringPlacedOnItemOrderDate = null;

        java.lang.String grandTotalFormattedValue = null;
        java.lang.String grandTotalString = null;
        int grandTotalLabelShowHideMethod = 0;

        // Mask 0x102 means the discount changed or a full refresh is pending. A null discount
        // gives GONE with both strings null, and a non-null one gives VISIBLE with its label and
        // formatted value. These results feed the grandTotal row further down.
        if ((dirtyFlags & 0x102L) != 0) {
            if (discount != null) {
                // read discount.formattedValue
                discountFormattedValue = discount.getFormattedValue();
                // read discount.label
                discountString = discount.getLabel();
            }
            // read discount == null
            boolean discountShowHideMethod = discount == null;
            // Records which side of the null test was taken, in the local copy of the flags only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x102L) != 0) {
                if(discountShowHideMethod) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read discount == null ? View.GONE : View.VISIBLE
            discountLabelShowHideMethod = ((discountShowHideMethod) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs on the shipping bit or a full refresh. Its label, value and visibility are written
        // to the discount row views.
        if ((dirtyFlags & 0x104L) != 0) {
            // read shipping == null
            boolean shippingShowHideMethod = shipping == null;
            if((dirtyFlags & 0x104L) != 0) {
                if(shippingShowHideMethod) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

            if (shipping != null) {
                // read shipping.label
                shippingString = shipping.getLabel();
                // read shipping.formattedValue
                shippingFormattedValue = shipping.getFormattedValue();
            }
            // read shipping == null ? View.GONE : View.VISIBLE
            shippingLabelShowHideMethod = ((shippingShowHideMethod) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs on the subtotal bit or a full refresh. Its label, value and visibility go to the
        // subtotal row views.
        if ((dirtyFlags & 0x108L) != 0) {
            if (subtotal != null) {
                // read subtotal.formattedValue
                subtotalFormattedValue = subtotal.getFormattedValue();
                // read subtotal.label
                subtotalString = subtotal.getLabel();
            }
            // read subtotal == null
            boolean subtotalShowHideMethod = subtotal == null;
            if((dirtyFlags & 0x108L) != 0) {
                if(subtotalShowHideMethod) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // read subtotal == null ? View.GONE : View.VISIBLE
            subtotalLabelShowHideMethod = ((subtotalShowHideMethod) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs on the paidTotal bit or a full refresh. Its results go to the shippingChargeRow
        // views.
        if ((dirtyFlags & 0x110L) != 0) {
            if (paidTotal != null) {
                // read paidTotal.label
                paidTotalString = paidTotal.getLabel();
                // read paidTotal.formattedValue
                paidTotalFormattedValue = paidTotal.getFormattedValue();
            }
            // read paidTotal == null
            boolean paidTotalShowHideMethod = paidTotal == null;
            if((dirtyFlags & 0x110L) != 0) {
                if(paidTotalShowHideMethod) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // read paidTotal == null ? View.GONE : View.VISIBLE
            paidTotalLabelShowHideMethod = ((paidTotalShowHideMethod) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs on the tax bit or a full refresh. Its results go to the tax row views.
        if ((dirtyFlags & 0x120L) != 0) {
            // read tax == null
            boolean taxShowHideMethod = tax == null;
            if((dirtyFlags & 0x120L) != 0) {
                if(taxShowHideMethod) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if (tax != null) {
                // read tax.formattedValue
                taxFormattedValue = tax.getFormattedValue();
                // read tax.label
                taxString = tax.getLabel();
            }
            // read tax == null ? View.GONE : View.VISIBLE
            taxLabelShowHideMethod = ((taxShowHideMethod) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every order-derived value is computed under mask 0x101. When the order is null, every
        // getter is skipped and all these strings stay null.
        if ((dirtyFlags & 0x101L) != 0) {
                java.lang.String itemIncrementId = null;
                java.lang.String itemOtp = null;

                // Each getter is called once here, and the checks below work only on these locals.
                if (item != null) {
                    // read item.paymentMethod
                    itemPaymentMethod = item.getPaymentMethod();
                    // read item.billingAddress
                    itemBillingAddress = item.getBillingAddress();
                    // read item.statusLabel
                    itemStatusLabel = item.getStatusLabel();
                    // read item.eligibleForDeliveryBoy
                    itemIsEligibleForDeliveryBoy = item.isEligibleForDeliveryBoy();
                    // read item.orderDate
                    itemOrderDate = item.getOrderDate();
                    // read item.shippingAddress
                    itemShippingAddress = item.getShippingAddress();
                    // read item.vehicleNumber
                    itemVehicleNumber = item.getVehicleNumber();
                    // read item.incrementId
                    itemIncrementId = item.getIncrementId();
                    // read item.name
                    itemName = item.getName();
                    // read item.shippingMethod
                    itemShippingMethod = item.getShippingMethod();
                    // read item.mobile
                    itemMobile = item.getMobile();
                    // read item.otp
                    itemOtp = item.getOtp();
                    // read item.state
                    itemState = item.getState();
                }
            // Bit 0x4000000 marks an order eligible for a delivery boy, and it gates the
            // not-complete computation further down.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemIsEligibleForDeliveryBoy) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read (item) != null
                itemItemNull = (item) != null;
                // read !((item) != null)
                itemItemNullMethod = !itemItemNull;
            // Bit 0x100000 marks a non-null order, and it gates the canReorder read further down.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemItemNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(itemItemNullMethod) {
                        dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000000L;
                }
            }


                // read (item.paymentMethod.isEmpty())
                boolean itemPaymentMethodIsEmpty = (itemPaymentMethod) != null ? itemPaymentMethod.isEmpty() : false;
            // Null counts as not empty. A null payment method leaves the flag false, so the
            // payment views stay VISIBLE with no text; only a zero-length string hides them.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemPaymentMethodIsEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read (item.billingAddress.isEmpty())
                boolean itemBillingAddressIsEmpty = (itemBillingAddress) != null ? itemBillingAddress.isEmpty() : false;
            // The same null-means-visible rule applies to the billing address label and text.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemBillingAddressIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read (item.statusLabel.isEmpty())
                boolean itemStatusLabelIsEmpty = (itemStatusLabel) != null ? itemStatusLabel.isEmpty() : false;
            // The same null-means-visible rule applies to the status label.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemStatusLabelIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (item.orderDate.isEmpty())
                boolean itemOrderDateIsEmpty = (itemOrderDate) != null ? itemOrderDate.isEmpty() : false;
            // The same null-means-visible rule applies to the placed-on date text.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemOrderDateIsEmpty) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read (item.shippingAddress.isEmpty())
                boolean itemShippingAddressIsEmpty = (itemShippingAddress) != null ? itemShippingAddress.isEmpty() : false;
            // The same null-means-visible rule applies to the shipping address label and text.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemShippingAddressIsEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


                // read @string/title_activity_order_noX with item.incrementId
                stringTitleActivityOrderNoItemIncrementId = orderNumberText.getResources().getString(R.string.title_activity_order_noX, itemIncrementId);
                // read @string/otp_x with item.otp
                stringOtpItemOtp = emptyText.getResources().getString(R.string.otp_x, itemOtp);
                // read (item) == null ? View.GONE : View.VISIBLE
                itemItemNullViewGONEViewVISIBLE = ((itemItemNullMethod) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read (item.shippingMethod.isEmpty())
                boolean itemShippingMethodIsEmpty = (itemShippingMethod) != null ? itemShippingMethod.isEmpty() : false;
            // The same null-means-visible rule applies to both shipping method views.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemShippingMethodIsEmpty) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }


                // read (item.state.equals("complete"))
                itemStatusEqualsComplete = (itemState) != null ? itemState.equals("complete") : false;
            // The comparison is exact and case-sensitive. For example, a state of "complete" gives
            // true, while "Complete", "processing" or null give false.
            if((dirtyFlags & 0x101L) != 0) {
                if(itemStatusEqualsComplete) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // This single payment-method visibility also controls statusText further down, not
                // only the two payment views.
                itemPaymentMethodHide = itemPaymentMethodIsEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                itemBillingAddressHide = itemBillingAddressIsEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                itemStatusLabelHide = itemStatusLabelIsEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                itemOrderDateHide = itemOrderDateIsEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                itemShippingAddressIsEmptyHide = itemShippingAddressIsEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // When the order is complete, this GONE value hides both the tracking button and
                // the OTP text in emptyText.
                itemStatusEqualsCompleteViewGONEViewVISIBLE = itemStatusEqualsComplete ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                itemShippingMethodHide = itemShippingMethodIsEmpty ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Runs on the grandTotal bit or a full refresh. Its results are written to the refund row
        // views.
        if ((dirtyFlags & 0x180L) != 0) {
            if (grandTotal != null) {
                // read grandTotal.formattedValue
                grandTotalFormattedValue = grandTotal.getFormattedValue();
                // read grandTotal.label
                grandTotalString = grandTotal.getLabel();
            }
            // read grandTotal == null
            boolean grandTotalShowHideMethod = grandTotal == null;
            if((dirtyFlags & 0x180L) != 0) {
                if(grandTotalShowHideMethod) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            // read grandTotal == null ? View.GONE : View.VISIBLE
            grandTotalLabelShowHideMethod = ((grandTotalShowHideMethod) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // canReorder is read only when the order was non-null, so a null order leaves it at false.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (item != null) {
                    // read item.canReorder
                    itemCanReorder = item.isCanReorder();
                }
        }
        // For an eligible order, the value starts as the inverse of the complete check. For an
        // ineligible order, the step below forces it to false.
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read !(item.state.equals("complete"))
                itemIsEligibleForDeliveryBoyNotComplete = !itemStatusEqualsComplete;
        }
        // A null order passes "" to the placed-on format instead of a null date.
        if ((dirtyFlags & 0x101L) != 0) {
                // read @string/placed_on_Xdate with ((item) == null ? "" : item.orderDate)
                stringPlacedOnItemOrderDate = placedOnText.getResources().getString(R.string.placed_on_Xdate, itemItemNullMethod ? "" : itemOrderDate);
        }
        if((dirtyFlags & 0x101L) != 0) {

                // read (item) != null ? item.canReorder : false
                if (!itemItemNull) {
                    // This forces reorder off for a null order even if the value came from an
                    // earlier branch.
                    itemCanReorder = false;
                }
                // read item.eligibleForDeliveryBoy && !(item.state.equals("complete"))
                if (!itemIsEligibleForDeliveryBoy) {
                    // Completes eligible-and-not-complete. For example, eligible with state
                    // "pending" gives true and shows reorderLayout, while an ineligible order
                    // gives false whatever its state.
                    itemIsEligibleForDeliveryBoyNotComplete = false;
                }
            if((dirtyFlags & 0x101L) != 0) {
                if(itemCanReorder) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(itemIsEligibleForDeliveryBoyNotComplete) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

                // the reorder button also depends on the session allowing reorders
                boolean sessionHelperIsReorderEnabled = itemCanReorder ? SessionHelper.isReorderEnabled(getRoot().getContext()) : false;
                // reorderLayout is visible only for an eligible order whose state is not
                // "complete".
                itemIsEligibleForDeliveryBoyShow = itemIsEligibleForDeliveryBoyNotComplete ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            if((dirtyFlags & 0x101L) != 0) {
                if(sessionHelperIsReorderEnabled) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
                // The session is queried only when the order allows reorder. So the button and
                // spacer are VISIBLE only when both conditions hold; for example, canReorder true
                // with reorder disabled in the session gives GONE.
                itemCanReorderShow = sessionHelperIsReorderEnabled ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Listeners are attached only on a full refresh (bit 0x100). A setter's bit never attaches
        // them again.
        if ((dirtyFlags & 0x100L) != 0) {
            this.orderIdText.setOnClickListener(mCallback2);
            this.trackDeliveryBoyButton.setOnClickListener(mCallback1);
            this.reorderButton.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // orderIdText shows the mobile number that the dial click uses, and orderDateText
            // shows the vehicle number.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, itemMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateText, itemVehicleNumber);
            this.statusText.setVisibility(itemPaymentMethodHide);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameText, itemName);
            // Hiding the scroll view is the only effect here that depends on the order being null
            // rather than on a single field.
            this.scrollView.setVisibility(itemItemNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingMethodText, itemShippingMethod);
            this.shippingMethodText.setVisibility(itemShippingMethodHide);
            this.paymentMethodTitle.setVisibility(itemPaymentMethodHide);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodText, itemPaymentMethod);
            this.paymentMethodText.setVisibility(itemPaymentMethodHide);
            // Follows delivery-boy eligibility, not the reorder result.
            this.reorderLayout.setVisibility(itemIsEligibleForDeliveryBoyShow);
            // The tracking button and emptyText share one visibility value, so both hide together
            // on a complete order.
            this.trackDeliveryBoyButton.setVisibility(itemStatusEqualsCompleteViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, stringTitleActivityOrderNoItemIncrementId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.placedOnText, stringPlacedOnItemOrderDate);
            this.placedOnText.setVisibility(itemOrderDateHide);
            this.spacer.setVisibility(itemCanReorderShow);
            this.reorderButton.setVisibility(itemCanReorderShow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText2, itemStatusLabel);
            this.statusText2.setVisibility(itemStatusLabelHide);
            // The status style is chosen from the raw state string, not from the label shown.
            ViewStyler.setOrderStatusStyle(this.statusText2, itemState);
            this.shippingAddressLabel.setVisibility(itemShippingAddressIsEmptyHide);
            this.shippingAddressText.setVisibility(itemShippingAddressIsEmptyHide);
            // Both addresses are rendered as HTML by ViewStyler. Their visibility comes from the
            // raw-string empty check above.
            ViewStyler.setHtmlText(this.shippingAddressText, itemShippingAddress);
            this.billingAddressLabel.setVisibility(itemBillingAddressHide);
            this.billingAddressText.setVisibility(itemBillingAddressHide);
            ViewStyler.setHtmlText(this.billingAddressText, itemBillingAddress);
            this.shippingMethodLabel.setVisibility(itemShippingMethodHide);
            // emptyText shows the order's OTP through the otp_x format.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, stringOtpItemOtp);
            this.emptyText.setVisibility(itemStatusEqualsCompleteViewGONEViewVISIBLE);
        }
        // Writes the subtotal row only when the subtotal bit or full refresh was in the snapshot.
        if ((dirtyFlags & 0x108L) != 0) {
            this.subtotalRow.setVisibility(subtotalLabelShowHideMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalLabel, subtotalString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalValue, subtotalFormattedValue);
        }
        // The shipping item's visibility and strings are written to the discount row views here.
        if ((dirtyFlags & 0x104L) != 0) {
            this.discountRow.setVisibility(shippingLabelShowHideMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountLabel, shippingString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountValue, shippingFormattedValue);
        }
        // Writes the tax row only when the tax bit or full refresh was in the snapshot.
        if ((dirtyFlags & 0x120L) != 0) {
            this.taxRow.setVisibility(taxLabelShowHideMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, taxString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxValue, taxFormattedValue);
        }
        // The grandTotal item's visibility and strings are written to the refund row views here.
        if ((dirtyFlags & 0x180L) != 0) {
            this.refundRow.setVisibility(grandTotalLabelShowHideMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundLabel, grandTotalString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundValue, grandTotalFormattedValue);
        }
        // The discount item's visibility and strings are written to the grandTotal row views here.
        if ((dirtyFlags & 0x102L) != 0) {
            this.grandTotalRow.setVisibility(discountLabelShowHideMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalLabel, discountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalValue, discountFormattedValue);
        }
        // The paidTotal item's visibility and strings are written to the shippingChargeRow views
        // here.
        if ((dirtyFlags & 0x110L) != 0) {
            this.shippingChargeRow.setVisibility(paidTotalLabelShowHideMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingChargeLabel, paidTotalString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingChargeValue, paidTotalFormattedValue);
        }
    }

    /**
     * Source id 1 dials, 2 opens delivery tracking and 3 reorders. Each case acts only when both
     * handler and orderDetail are set, and any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // The fields are read at click time, so a click reflects the latest setter calls
                // even if no rebind has run yet.
                com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData orderDetail = this.orderDetail;
                // handler
                com.lorvilia.mobikul.handler.ReorderHandler handler = this.handler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != null;
                // (handler != null) && (orderDetail != null)
                boolean handlerJavaLangObjectNullOrderDetailJavaLangObjectNull = false;
                // orderDetail != null
                boolean orderDetailJavaLangObjectNull = false;

                orderDetailJavaLangObjectNull = (orderDetail) != null;
                handlerJavaLangObjectNullOrderDetailJavaLangObjectNull = (handlerJavaLangObjectNull) && (orderDetailJavaLangObjectNull);
                if (handlerJavaLangObjectNullOrderDetailJavaLangObjectNull) {
                    // open the dialer with the order's mobile number
                    String mobile = orderDetail.getMobile();
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user. handler.context must be able to start an activity.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:".concat(String.valueOf(mobile))));
                    handler.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData orderDetail = this.orderDetail;
                // (handler != null) && (orderDetail != null)
                boolean handlerJavaLangObjectNullOrderDetailJavaLangObjectNull = false;
                // orderDetail != null
                boolean orderDetailJavaLangObjectNull = false;
                // handler
                com.lorvilia.mobikul.handler.ReorderHandler handler = this.handler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != null;

                orderDetailJavaLangObjectNull = (orderDetail) != null;
                handlerJavaLangObjectNullOrderDetailJavaLangObjectNull = (handlerJavaLangObjectNull) && (orderDetailJavaLangObjectNull);
                // A null handler or order falls through to the break, and the click is ignored.
                if (handlerJavaLangObjectNullOrderDetailJavaLangObjectNull) {
                    String id = orderDetail.getId();
                    String adminAddress = orderDetail.getAdminAddress();
                    String shippingAddress = orderDetail.getShippingAddress();
                    // tracking needs both the admin and the shipping address
                    if (adminAddress != null && !adminAddress.isEmpty() && shippingAddress != null
                            && !shippingAddress.isEmpty()) {
                        // handler.context must be an OrderDetailActivity, or this cast throws a
                        // ClassCastException.
                        FragmentTransaction transaction = ((OrderDetailActivity) handler.context).getSupportFragmentManager().beginTransaction();
                        // The fragment is added over the window's content area rather than
                        // replacing it, so the order screen stays underneath. Jsoup parses each
                        // HTML address with an empty base URI, and text() reduces it to plain
                        // text.
                        transaction.add(android.R.id.content,
                                DeliveryBoyTrackingFragment.newInstance(id, org.jsoup.Jsoup.parse(adminAddress, "").text(),
                                        org.jsoup.Jsoup.parse(shippingAddress, "").text()),
                                DeliveryBoyTrackingFragment.class.getSimpleName());
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        // Putting the transaction on the back stack lets Back remove the tracking
                        // fragment and return to the order.
                        transaction.addToBackStack(DeliveryBoyTrackingFragment.class.getSimpleName() + "backstack");
                        transaction.commit();
                        return;
                    }
                    // Reached when either address is missing or empty.
                    ToastUtils.showToast(handler.context,
                            handler.context.getString(R.string.unable_to_track_delivery_boy), 1);
                    return;
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData orderDetail = this.orderDetail;
                // (handler != null) && (orderDetail != null)
                boolean handlerJavaLangObjectNullOrderDetailJavaLangObjectNull = false;
                // orderDetail != null
                boolean orderDetailJavaLangObjectNull = false;
                // handler
                com.lorvilia.mobikul.handler.ReorderHandler handler = this.handler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != null;

                orderDetailJavaLangObjectNull = (orderDetail) != null;
                handlerJavaLangObjectNullOrderDetailJavaLangObjectNull = (handlerJavaLangObjectNull) && (orderDetailJavaLangObjectNull);
                if (handlerJavaLangObjectNullOrderDetailJavaLangObjectNull) {
                    // The increment id is stored on the handler first, and the request below reads
                    // it back from handler.orderNumber.
                    handler.orderNumber = orderDetail.getIncrementId();
                    // The progress indicator is shown before the request starts.
                    AlertHelper.showProgress(handler.context);
                    // The customer token is read from the clicked view's context, while the store
                    // id comes from handler.context.
                    String customerToken = SessionHelper.getCustomerToken(callbackArg_0.getContext());
                    String incrementId = handler.orderNumber;
                    int storeId = SessionHelper.getStoreId(handler.context);
                    // The request is subscribed on RxJava's io scheduler and its result is
                    // delivered on the Android main thread, where ReorderHandler$1 receives it
                    // together with the handler and its context.
                    ApiClient.getClient().create(ApiInterface.class).reorder(0, 0, customerToken, incrementId, storeId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ReorderHandler$1(handler, handler.context));
                    return;
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every variable id, so no variable can be set by id; callers must use the
     * typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
