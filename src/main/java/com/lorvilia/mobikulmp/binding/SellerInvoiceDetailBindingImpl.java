/*
 * Binds one InvoiceDetail onto a seller invoice screen and sends the screen's two button clicks to
 * an email action and a print action. Three setters store the invoice model, an InvoiceMailSender
 * and a loading flag. Each one sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the object lock, and writes only the views whose inputs
 * changed. Text comes straight from InvoiceDetail fields, and optional amounts and shipping lines
 * are hidden when null or empty. The loading flag switches between the scroll view and the
 * progress bar, and clicks reach onItemClick with id 1 or 2.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.DownloadHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.FileDownloader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.InvoiceDetail;
import com.lorvilia.mobikulmp.seller.InvoiceMailSender;
import com.lorvilia.mobikulmp.seller.InvoiceMailSender$1;
import com.lorvilia.mobikulmp.seller.InvoiceMailSender$2;

/**
 * Keeps every view reference it needs as a final field, so a rebind only writes values and never
 * looks views up again. It is its own click callback: both PositionClickListener instances call
 * back into onItemClick with their id.
 */
public final class SellerInvoiceDetailBindingImpl extends ContactSellerBaseBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No included sub-layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout ids to binding slots 55 to 58. mapBindings fills those slots by id, and the
     * constructor passes them on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.youclub.app.R.id.invoice_display_details_container, 55);
        sViewsWithIds.put(com.youclub.app.R.id.invoice_details_items_container, 56);
        sViewsWithIds.put(com.youclub.app.R.id.invoiced_items_rv, 57);
        sViewsWithIds.put(com.youclub.app.R.id.invoice_details_totals_container, 58);
    }

    /**
     * Each view field below holds the object from the binding slot shown in the constructor. A
     * field is tied to its slot by index alone, so the index and the cast type must both match the
     * layout, or the cast fails when the binding is built.
     */
    private final RelativeLayout rootLayout;
    private final TextView invoiceIdText;
    private final TextView invoiceDateText;
    private final LinearLayout billingAddressContainer;
    private final TextView billingNameText;
    private final TextView billingStreetText;
    private final TextView billingCityText;
    private final TextView billingRegionText;
    private final TextView billingPostcodeText;
    private final LinearLayout billingCountryContainer;
    private final TextView billingCountryText;
    private final TextView billingPhoneText;
    private final TextView shippingNameText;
    private final TextView shippingStreetText;
    private final TextView shippingCityText;
    private final TextView shippingRegionText;
    private final TextView shippingPostcodeText;
    private final TextView shippingCountryText;
    private final TextView shippingPhoneText;
    private final TextView paymentMethodText;
    private final TextView shippingMethodText;
    private final TextView trackingNumberText;
    private final TextView customerEmailText;
    private final LinearLayout couponContainer;
    private final TextView couponText;
    private final LinearLayout taxContainer;
    private final TextView taxText;
    private final LinearLayout discountContainer;
    private final TextView discountText;
    private final LinearLayout shippingChargeContainer;
    private final TextView shippingChargeText;
    private final LinearLayout giftContainer;
    private final TextView orderStatusText;
    private final TextView orderDateText;
    private final LinearLayout subtotalContainer;
    private final TextView subtotalText;
    private final LinearLayout grandTotalContainer;
    private final TextView grandTotalText;
    private final LinearLayout paidContainer;
    private final TextView paidText;
    private final LinearLayout dueContainer;
    private final TextView dueText;
    private final LinearLayout refundContainer;
    private final TextView refundText;
    private final TextView orderIdText;
    private final LinearLayout adjustmentContainer;
    private final TextView adjustmentText;
    private final Button emailInvoiceButton;
    private final Button printInvoiceButton;
    private final ProgressBar loadingProgress;
    private final TextView orderNumberText;
    private final TextView customerNameText;
    private final TextView customerGroupText;
    private final TextView storeNameText;
    /**
     * Built once in the constructor and attached to the buttons only on a full rebind (bit 0x8).
     * The listener objects therefore never change after construction.
     */
    private final View.OnClickListener emailClickListener;
    private final View.OnClickListener printClickListener;
    /**
     * Bit meanings in this word: 0x1 sellerInfo changed, 0x2 contactForm changed, 0x4 loading
     * changed, 0x8 everything. The mask 0x9 means "invoice fields must be rewritten" and 0xc means
     * "loading views must be rewritten". The starting value of -1 is replaced by invalidateAll
     * inside the constructor.
     */
    private long mDirtyFlags = -1;
    /**
     * Second word of flags, needed because the per-field branch bits in executeBindings use more
     * than 64 positions. It is only ever set locally during a bind; the stored value is zero after
     * invalidateAll.
     */
    private long mDirtyFlags2 = -1;

    /**
     * Public entry point. mapBindings walks the root view and returns an array of 59 slots,
     * indices 0 to 58, which the private constructor casts to the typed fields.
     */
    public SellerInvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is passed to the superclass as the NestedScrollView, and slots 55 to 58 are passed as
     * the containers and RecyclerView found by id. The superclass exposes slot 1 as scrollView,
     * which is why the next line reaches it through this.
     */
    private SellerInvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((android.widget.LinearLayout) bindings[56])
            , ((android.widget.LinearLayout) bindings[58])
            , ((android.widget.LinearLayout) bindings[55])
            , ((android.support.v7.widget.RecyclerView) bindings[57])
            , ((android.support.v4.widget.NestedScrollView) bindings[1])
            );
        this.scrollView.setTag(null);
        // Slot 0 is the root RelativeLayout. Like every captured view here, its tag is reset to
        // null after capture, so no binding marker is left on the view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.invoiceIdText = (android.widget.TextView) bindings[10];
        this.invoiceIdText.setTag(null);
        this.invoiceDateText = (android.widget.TextView) bindings[11];
        this.invoiceDateText.setTag(null);
        this.billingAddressContainer = (android.widget.LinearLayout) bindings[12];
        this.billingAddressContainer.setTag(null);
        this.billingNameText = (android.widget.TextView) bindings[13];
        this.billingNameText.setTag(null);
        this.billingStreetText = (android.widget.TextView) bindings[14];
        this.billingStreetText.setTag(null);
        this.billingCityText = (android.widget.TextView) bindings[15];
        this.billingCityText.setTag(null);
        this.billingRegionText = (android.widget.TextView) bindings[16];
        this.billingRegionText.setTag(null);
        this.billingPostcodeText = (android.widget.TextView) bindings[17];
        this.billingPostcodeText.setTag(null);
        this.billingCountryContainer = (android.widget.LinearLayout) bindings[18];
        this.billingCountryContainer.setTag(null);
        this.billingCountryText = (android.widget.TextView) bindings[19];
        this.billingCountryText.setTag(null);
        this.billingPhoneText = (android.widget.TextView) bindings[2];
        this.billingPhoneText.setTag(null);
        this.shippingNameText = (android.widget.TextView) bindings[20];
        this.shippingNameText.setTag(null);
        this.shippingStreetText = (android.widget.TextView) bindings[21];
        this.shippingStreetText.setTag(null);
        this.shippingCityText = (android.widget.TextView) bindings[22];
        this.shippingCityText.setTag(null);
        this.shippingRegionText = (android.widget.TextView) bindings[23];
        this.shippingRegionText.setTag(null);
        this.shippingPostcodeText = (android.widget.TextView) bindings[24];
        this.shippingPostcodeText.setTag(null);
        this.shippingCountryText = (android.widget.TextView) bindings[25];
        this.shippingCountryText.setTag(null);
        this.shippingPhoneText = (android.widget.TextView) bindings[26];
        this.shippingPhoneText.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[27];
        this.paymentMethodText.setTag(null);
        this.shippingMethodText = (android.widget.TextView) bindings[28];
        this.shippingMethodText.setTag(null);
        this.trackingNumberText = (android.widget.TextView) bindings[29];
        this.trackingNumberText.setTag(null);
        this.customerEmailText = (android.widget.TextView) bindings[3];
        this.customerEmailText.setTag(null);
        this.couponContainer = (android.widget.LinearLayout) bindings[30];
        this.couponContainer.setTag(null);
        this.couponText = (android.widget.TextView) bindings[31];
        this.couponText.setTag(null);
        this.taxContainer = (android.widget.LinearLayout) bindings[32];
        this.taxContainer.setTag(null);
        this.taxText = (android.widget.TextView) bindings[33];
        this.taxText.setTag(null);
        this.discountContainer = (android.widget.LinearLayout) bindings[34];
        this.discountContainer.setTag(null);
        this.discountText = (android.widget.TextView) bindings[35];
        this.discountText.setTag(null);
        this.shippingChargeContainer = (android.widget.LinearLayout) bindings[36];
        this.shippingChargeContainer.setTag(null);
        this.shippingChargeText = (android.widget.TextView) bindings[37];
        this.shippingChargeText.setTag(null);
        this.giftContainer = (android.widget.LinearLayout) bindings[38];
        this.giftContainer.setTag(null);
        this.orderStatusText = (android.widget.TextView) bindings[39];
        this.orderStatusText.setTag(null);
        this.orderDateText = (android.widget.TextView) bindings[4];
        this.orderDateText.setTag(null);
        this.subtotalContainer = (android.widget.LinearLayout) bindings[40];
        this.subtotalContainer.setTag(null);
        this.subtotalText = (android.widget.TextView) bindings[41];
        this.subtotalText.setTag(null);
        this.grandTotalContainer = (android.widget.LinearLayout) bindings[42];
        this.grandTotalContainer.setTag(null);
        this.grandTotalText = (android.widget.TextView) bindings[43];
        this.grandTotalText.setTag(null);
        this.paidContainer = (android.widget.LinearLayout) bindings[44];
        this.paidContainer.setTag(null);
        this.paidText = (android.widget.TextView) bindings[45];
        this.paidText.setTag(null);
        this.dueContainer = (android.widget.LinearLayout) bindings[46];
        this.dueContainer.setTag(null);
        this.dueText = (android.widget.TextView) bindings[47];
        this.dueText.setTag(null);
        this.refundContainer = (android.widget.LinearLayout) bindings[48];
        this.refundContainer.setTag(null);
        this.refundText = (android.widget.TextView) bindings[49];
        this.refundText.setTag(null);
        this.orderIdText = (android.widget.TextView) bindings[5];
        this.orderIdText.setTag(null);
        this.adjustmentContainer = (android.widget.LinearLayout) bindings[50];
        this.adjustmentContainer.setTag(null);
        this.adjustmentText = (android.widget.TextView) bindings[51];
        this.adjustmentText.setTag(null);
        this.emailInvoiceButton = (android.widget.Button) bindings[52];
        this.emailInvoiceButton.setTag(null);
        this.printInvoiceButton = (android.widget.Button) bindings[53];
        this.printInvoiceButton.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[54];
        this.loadingProgress.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[6];
        this.orderNumberText.setTag(null);
        this.customerNameText = (android.widget.TextView) bindings[7];
        this.customerNameText.setTag(null);
        this.customerGroupText = (android.widget.TextView) bindings[8];
        this.customerGroupText.setTag(null);
        this.storeNameText = (android.widget.TextView) bindings[9];
        this.storeNameText.setTag(null);
        // Links the root view to this binding object through the data binding library.
        setRootTag(root);
        // The ids 1 and 2 are the switch cases in onItemClick. Id 1 goes on emailInvoiceButton and
        // id 2 on printInvoiceButton.
        this.emailClickListener = new PositionClickListener(this, 1);
        this.printClickListener = new PositionClickListener(this, 2);
        // Must come last in the constructor, after both listeners exist. It sets bit 0x8, so the
        // first executeBindings writes every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setContactForm(@android.support.annotation.Nullable InvoiceMailSender contactForm) {
        this.contactForm = contactForm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setSellerInfo(@android.support.annotation.Nullable InvoiceDetail sellerInfo) {
        // Registers sellerInfo under local field id 0 before storing it, so property changes on
        // that model come back through onFieldChange with localFieldId 0. Passing null drops the
        // old registration.
        updateRegistration(0, sellerInfo);
        this.sellerInfo = sellerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 56 on this binding, then schedules a pass. Several
        // setter calls before the next frame join into one executeBindings, because the bits
        // accumulate with OR.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public final void setLoading(@android.support.annotation.Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onDetailsChanged(fieldId);
    }
    /**
     * Marks the invoice views dirty (0x1) only for field id 0. A change reported under any other
     * specific field id returns false and triggers no rebind, so a single changed InvoiceDetail
     * property reaches the screen only when it is announced as id 0.
     */
    private boolean onDetailsChanged(int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // Copies and zeroes both flag words in one locked step. A setter that runs while this pass
        // is writing views sets fresh bits, and those bits are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Reads the stored fields once into locals so that the whole pass uses one consistent
        // model and loading value.
        InvoiceDetail sellerInfo = this.sellerInfo;
        Boolean loading = this.loading;
        String orderStatus = null;
        String shippingPhone = null;
        String shippingStreet = null;
        String billingName = null;
        String paymentMethod = null;
        boolean showBillingAddress = false;
        String orderNumber = null;
        String orderId = null;
        String invoiceId = null;
        String shippingCharge = null;
        String customerName = null;
        String grandTotal = null;
        String invoiceDate = null;
        String shippingRegion = null;
        String customerEmail = null;
        String billingRegion = null;
        String billingCountry = null;
        String tax = null;
        String billingCity = null;
        String due = null;
        String shippingCity = null;
        String coupon = null;
        String refund = null;
        boolean showBillingCountry = false;
        String customerGroup = null;
        String billingPostcode = null;
        String shippingCountry = null;
        String shippingMethod = null;
        String trackingNumber = null;
        String orderDate = null;
        String paid = null;
        String billingStreet = null;
        String shippingPostcode = null;
        String subtotal = null;
        String billingPhone = null;
        String adjustment = null;
        String discount = null;
        String storeName = null;
        String shippingName = null;
        boolean hasOrderStatus = false;
        boolean hasShippingPhone = false;
        boolean hasPaymentMethod = false;
        boolean hasShippingCharge = false;
        boolean hasGrandTotal = false;
        boolean hasShippingRegion = false;
        boolean hasTax = false;
        boolean hasDue = false;
        boolean hasShippingCity = false;
        boolean hasCoupon = false;
        boolean hasRefund = false;
        boolean hasShippingCountry = false;
        boolean hasShippingMethod = false;
        boolean hasPaid = false;
        boolean hasSubtotal = false;
        boolean hasAdjustment = false;
        boolean hasDiscount = false;
        // View.VISIBLE is 0, so these defaults mean "visible". They are only applied to views
        // inside the 0x9 branch below, after they have been recomputed.
        int billingAddressVisibility = 0;
        int billingCountryVisibility = 0;

        // Runs when sellerInfo changed (0x1) or on a full rebind (0x8). When sellerInfo is null,
        // every string stays null and both show flags stay false.
        if ((dirtyFlags & 0x9L) != 0) {
            if (sellerInfo != null) {
                orderStatus = sellerInfo.orderStatus;
                shippingPhone = sellerInfo.shippingPhone;
                shippingStreet = sellerInfo.shippingStreet;
                billingName = sellerInfo.billingName;
                paymentMethod = sellerInfo.paymentMethod;
                // A plain boolean field, so it needs no null check; it drives
                // billingAddressContainer without any look at the address strings.
                showBillingAddress = sellerInfo.showBillingAddress;
                orderNumber = sellerInfo.orderNumber;
                orderId = sellerInfo.orderId;
                invoiceId = sellerInfo.invoiceId;
                shippingCharge = sellerInfo.shipping;
                customerName = sellerInfo.customerName;
                grandTotal = sellerInfo.orderTotal;
                invoiceDate = sellerInfo.invoiceDate;
                shippingRegion = sellerInfo.shippingRegion;
                customerEmail = sellerInfo.customerEmail;
                billingRegion = sellerInfo.billingRegion;
                billingCountry = sellerInfo.billingCountry;
                tax = sellerInfo.tax;
                billingCity = sellerInfo.billingCity;
                due = sellerInfo.due;
                shippingCity = sellerInfo.shippingCity;
                coupon = sellerInfo.coupon;
                refund = sellerInfo.refund;
                showBillingCountry = sellerInfo.showBillingCountry;
                customerGroup = sellerInfo.customerGroup;
                billingPostcode = sellerInfo.billingPostcode;
                shippingCountry = sellerInfo.shippingCountry;
                shippingMethod = sellerInfo.shippingMethod;
                trackingNumber = sellerInfo.trackingNumber;
                orderDate = sellerInfo.orderDate;
                paid = sellerInfo.paid;
                billingStreet = sellerInfo.billingStreet;
                shippingPostcode = sellerInfo.shippingPostcode;
                subtotal = sellerInfo.subTotal;
                billingPhone = sellerInfo.billingPhone;
                adjustment = sellerInfo.adjustment;
                discount = sellerInfo.discount;
                storeName = sellerInfo.storeName;
                shippingName = sellerInfo.shippingName;
            }
            // This and the matching blocks below set one of two branch bits in the local flag
            // copies, depending on a boolean. The test repeats the outer 0x9 condition, so the
            // branch always runs here. Only some of these bits are read again later, by the show
            // expressions that follow.
            if ((dirtyFlags & 0x9L) != 0) {
                if (showBillingAddress) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showBillingCountry) {
                        dirtyFlags2 |= 0x2000L;
                } else {
                        dirtyFlags2 |= 0x1000L;
                }
            }
            // Each hasX is true for any non-null string, including an empty one. The empty case is
            // handled later, when hasX is combined with isEmpty.
            hasOrderStatus = orderStatus != null;
            hasShippingPhone = shippingPhone != null;
            hasPaymentMethod = paymentMethod != null;
            // The billing address block depends only on the showBillingAddress flag. The billing
            // text fields are written regardless of whether the block is visible.
            billingAddressVisibility = showBillingAddress ? View.VISIBLE : View.GONE;
            hasShippingCharge = shippingCharge != null;
            hasGrandTotal = grandTotal != null;
            hasShippingRegion = shippingRegion != null;
            hasTax = tax != null;
            hasDue = due != null;
            hasShippingCity = shippingCity != null;
            hasCoupon = coupon != null;
            hasRefund = refund != null;
            billingCountryVisibility = showBillingCountry ? View.VISIBLE : View.GONE;
            hasShippingCountry = shippingCountry != null;
            hasShippingMethod = shippingMethod != null;
            hasPaid = paid != null;
            hasSubtotal = subtotal != null;
            hasAdjustment = adjustment != null;
            hasDiscount = discount != null;
            // Each block from here sets bit "present" or bit "absent" for one value. For example,
            // discount sets 0x800 when non-null and 0x400 when null, and the 0x800 bit is what
            // showDiscount tests further down.
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasOrderStatus) {
                        dirtyFlags |= 0x2000000000L;
                } else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasShippingPhone) {
                        dirtyFlags2 |= 0x2L;
                } else {
                        dirtyFlags2 |= 0x1L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasPaymentMethod) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasShippingCharge) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasGrandTotal) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasShippingRegion) {
                        dirtyFlags |= 0x800000000000L;
                } else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasTax) {
                        dirtyFlags |= 0x200000000000L;
                } else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasDue) {
                        dirtyFlags2 |= 0x200L;
                } else {
                        dirtyFlags2 |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasShippingCity) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasCoupon) {
                        dirtyFlags |= 0x800000000L;
                } else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasRefund) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasShippingCountry) {
                        dirtyFlags |= 0x8000000000000000L;
                } else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasShippingMethod) {
                        dirtyFlags2 |= 0x80L;
                } else {
                        dirtyFlags2 |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasPaid) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasSubtotal) {
                        dirtyFlags |= 0x800000000000000L;
                } else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasAdjustment) {
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasDiscount) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Default 0 again means VISIBLE. These two values are applied only when bit 0x4 or 0x8 is
        // set.
        int scrollViewVisibility = 0;
        int loadingProgressVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // With loading true, the scroll view becomes GONE and the progress bar VISIBLE. With
            // false or null the reverse holds. A change to loading alone (0x4) never rewrites the
            // invoice text.
            boolean isLoading = safeUnbox(loading);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x80000000000L | 0x2000000000000L;
                } else {
                        dirtyFlags |= 0x40000000000L | 0x1000000000000L;
                }
            }
            scrollViewVisibility = isLoading ? View.GONE : View.VISIBLE;
            loadingProgressVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        // a value is shown only when it is present and not empty
        boolean showDiscount = (dirtyFlags & 0x800L) != 0 && (discount != null ? !discount.isEmpty() : true);
        // Each expression is the "present" bit combined with a non-empty check. For example,
        // discount "5.00" sets 0x800, is not empty, and gives VISIBLE; discount "" also sets 0x800
        // but is empty and gives GONE; discount null leaves 0x800 clear and gives GONE.
        boolean showDue = (dirtyFlags2 & 0x200L) != 0 && (due != null ? !due.isEmpty() : true);
        boolean showShippingPhone = (dirtyFlags2 & 0x2L) != 0 && (shippingPhone != null ? !shippingPhone.isEmpty() : true);
        boolean showRefund = (dirtyFlags & 0x2000000L) != 0 && (refund != null ? !refund.isEmpty() : true);
        boolean showSubtotal = (dirtyFlags & 0x800000000000000L) != 0 && (subtotal != null ? !subtotal.isEmpty() : true);
        boolean showShippingCharge = (dirtyFlags & 0x80000L) != 0 && (shippingCharge != null ? !shippingCharge.isEmpty() : true);
        boolean showPaid = (dirtyFlags & 0x80L) != 0 && (paid != null ? !paid.isEmpty() : true);
        boolean showShippingRegion = (dirtyFlags & 0x800000000000L) != 0 && (shippingRegion != null ? !shippingRegion.isEmpty() : true);
        boolean showTax = (dirtyFlags & 0x200000000000L) != 0 && (tax != null ? !tax.isEmpty() : true);
        boolean showAdjustment = (dirtyFlags & 0x80000000L) != 0 && (adjustment != null ? !adjustment.isEmpty() : true);
        boolean showShippingCity = (dirtyFlags & 0x20L) != 0 && (shippingCity != null ? !shippingCity.isEmpty() : true);
        boolean showOrderStatus = (dirtyFlags & 0x2000000000L) != 0 && (orderStatus != null ? !orderStatus.isEmpty() : true);
        boolean showShippingMethod = (dirtyFlags2 & 0x80L) != 0 && (shippingMethod != null ? !shippingMethod.isEmpty() : true);
        boolean showCoupon = (dirtyFlags & 0x800000000L) != 0 && (coupon != null ? !coupon.isEmpty() : true);
        boolean showGrandTotal = (dirtyFlags & 0x200L) != 0 && (grandTotal != null ? !grandTotal.isEmpty() : true);
        boolean showPaymentMethod = (dirtyFlags & 0x200000L) != 0 && (paymentMethod != null ? !paymentMethod.isEmpty() : true);
        boolean showShippingCountry = (dirtyFlags & 0x8000000000000000L) != 0 && (shippingCountry != null ? !shippingCountry.isEmpty() : true);
        // Defaults are VISIBLE (0), but each one is recomputed inside the 0x9 branch before any
        // view gets it.
        int shippingCityVisibility = 0;
        int paidVisibility = 0;
        int grandTotalVisibility = 0;
        int discountVisibility = 0;
        int shippingChargeVisibility = 0;
        int paymentMethodVisibility = 0;
        int refundVisibility = 0;
        int adjustmentVisibility = 0;
        int couponVisibility = 0;
        int orderStatusVisibility = 0;
        int taxVisibility = 0;
        int shippingRegionVisibility = 0;
        int shippingCountryVisibility = 0;
        int shippingMethodVisibility = 0;
        int dueVisibility = 0;
        int subtotalVisibility = 0;
        int shippingPhoneVisibility = 0;
        // Forces every show flag to false when its value is null. This repeats what the bit test
        // above already gives, so null and empty values both end up hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!hasShippingCity) {
                showShippingCity = false;
            }
            if (!hasPaid) {
                showPaid = false;
            }
            if (!hasGrandTotal) {
                showGrandTotal = false;
            }
            if (!hasDiscount) {
                showDiscount = false;
            }
            if (!hasShippingCharge) {
                showShippingCharge = false;
            }
            if (!hasPaymentMethod) {
                showPaymentMethod = false;
            }
            if (!hasRefund) {
                showRefund = false;
            }
            if (!hasAdjustment) {
                showAdjustment = false;
            }
            if (!hasCoupon) {
                showCoupon = false;
            }
            if (!hasOrderStatus) {
                showOrderStatus = false;
            }
            if (!hasTax) {
                showTax = false;
            }
            if (!hasShippingRegion) {
                showShippingRegion = false;
            }
            if (!hasSubtotal) {
                showSubtotal = false;
            }
            if (!hasShippingCountry) {
                showShippingCountry = false;
            }
            if (!hasShippingPhone) {
                showShippingPhone = false;
            }
            if (!hasShippingMethod) {
                showShippingMethod = false;
            }
            if (!hasDue) {
                showDue = false;
            }
            // More branch bits, this time keyed on the final show flags. The visibility values
            // that follow are read from the show booleans directly.
            if ((dirtyFlags & 0x9L) != 0) {
                if (showShippingCity) {
                        dirtyFlags |= 0x200000000L;
                } else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showPaid) {
                        dirtyFlags |= 0x20000000000000L;
                } else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showGrandTotal) {
                        dirtyFlags |= 0x20000000000L;
                } else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showDiscount) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showShippingCharge) {
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showPaymentMethod) {
                        dirtyFlags |= 0x200000000000000L;
                } else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showRefund) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showAdjustment) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showCoupon) {
                        dirtyFlags |= 0x8000000000L;
                } else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showOrderStatus) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showSubtotal) {
                        dirtyFlags |= 0x80000000000000L;
                } else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showShippingCountry) {
                        dirtyFlags |= 0x8000000000000L;
                } else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (showDue) {
                        dirtyFlags |= 0x2000000000000000L;
                } else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }
            // Converts each show flag to VISIBLE or GONE. GONE removes the row from layout, so
            // hidden totals take up no space.
            shippingCityVisibility = showShippingCity ? View.VISIBLE : View.GONE;
            paidVisibility = showPaid ? View.VISIBLE : View.GONE;
            grandTotalVisibility = showGrandTotal ? View.VISIBLE : View.GONE;
            discountVisibility = showDiscount ? View.VISIBLE : View.GONE;
            shippingChargeVisibility = showShippingCharge ? View.VISIBLE : View.GONE;
            paymentMethodVisibility = showPaymentMethod ? View.VISIBLE : View.GONE;
            refundVisibility = showRefund ? View.VISIBLE : View.GONE;
            adjustmentVisibility = showAdjustment ? View.VISIBLE : View.GONE;
            couponVisibility = showCoupon ? View.VISIBLE : View.GONE;
            orderStatusVisibility = showOrderStatus ? View.VISIBLE : View.GONE;
            taxVisibility = showTax ? View.VISIBLE : View.GONE;
            shippingRegionVisibility = showShippingRegion ? View.VISIBLE : View.GONE;
            shippingCountryVisibility = showShippingCountry ? View.VISIBLE : View.GONE;
            shippingMethodVisibility = showShippingMethod ? View.VISIBLE : View.GONE;
            dueVisibility = showDue ? View.VISIBLE : View.GONE;
            subtotalVisibility = showSubtotal ? View.VISIBLE : View.GONE;
            shippingPhoneVisibility = showShippingPhone ? View.VISIBLE : View.GONE;
        }
        // Applies the loading swap on a loading change or a full rebind. Only one of the two views
        // is ever visible at a time.
        if ((dirtyFlags & 0xcL) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        // Writes all invoice text and visibility in one pass. Some values are written without any
        // visibility control, such as the invoice id and date, order id and number, postcodes,
        // tracking number, customer email, name, group and store name; a null value for any of
        // these just appears as an empty field.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceIdText, invoiceId);
            TextViewBindingAdapter.setText(this.invoiceDateText, invoiceDate);
            this.billingAddressContainer.setVisibility(billingAddressVisibility);
            TextViewBindingAdapter.setText(this.billingNameText, billingName);
            TextViewBindingAdapter.setText(this.billingStreetText, billingStreet);
            TextViewBindingAdapter.setText(this.billingCityText, billingCity);
            TextViewBindingAdapter.setText(this.billingRegionText, billingRegion);
            TextViewBindingAdapter.setText(this.billingPostcodeText, billingPostcode);
            this.billingCountryContainer.setVisibility(billingCountryVisibility);
            TextViewBindingAdapter.setText(this.billingCountryText, billingCountry);
            TextViewBindingAdapter.setText(this.billingPhoneText, billingPhone);
            TextViewBindingAdapter.setText(this.shippingNameText, shippingName);
            // Street and region text go through ViewStyler.setFormattedText instead of the plain
            // text adapter.
            ViewStyler.setFormattedText(this.shippingStreetText, shippingStreet);
            TextViewBindingAdapter.setText(this.shippingCityText, shippingCity);
            this.shippingCityText.setVisibility(shippingCityVisibility);
            // For these shipping rows the visibility is set on the TextView itself. For the
            // totals, it is set on the surrounding container, which hides the label together with
            // the value.
            this.shippingRegionText.setVisibility(shippingRegionVisibility);
            ViewStyler.setFormattedText(this.shippingRegionText, shippingRegion);
            TextViewBindingAdapter.setText(this.shippingPostcodeText, shippingPostcode);
            TextViewBindingAdapter.setText(this.shippingCountryText, shippingCountry);
            this.shippingCountryText.setVisibility(shippingCountryVisibility);
            TextViewBindingAdapter.setText(this.shippingPhoneText, shippingPhone);
            this.shippingPhoneText.setVisibility(shippingPhoneVisibility);
            TextViewBindingAdapter.setText(this.paymentMethodText, paymentMethod);
            this.paymentMethodText.setVisibility(paymentMethodVisibility);
            TextViewBindingAdapter.setText(this.shippingMethodText, shippingMethod);
            this.shippingMethodText.setVisibility(shippingMethodVisibility);
            TextViewBindingAdapter.setText(this.trackingNumberText, trackingNumber);
            TextViewBindingAdapter.setText(this.customerEmailText, customerEmail);
            this.couponContainer.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponText, coupon);
            this.taxContainer.setVisibility(taxVisibility);
            TextViewBindingAdapter.setText(this.taxText, tax);
            this.discountContainer.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountText, discount);
            this.shippingChargeContainer.setVisibility(shippingChargeVisibility);
            TextViewBindingAdapter.setText(this.shippingChargeText, shippingCharge);
            // giftContainer's visibility follows orderStatus being non-empty, while
            // orderStatusText receives the status text.
            this.giftContainer.setVisibility(orderStatusVisibility);
            TextViewBindingAdapter.setText(this.orderStatusText, orderStatus);
            TextViewBindingAdapter.setText(this.orderDateText, orderDate);
            this.subtotalContainer.setVisibility(subtotalVisibility);
            TextViewBindingAdapter.setText(this.subtotalText, subtotal);
            this.grandTotalContainer.setVisibility(grandTotalVisibility);
            TextViewBindingAdapter.setText(this.grandTotalText, grandTotal);
            this.paidContainer.setVisibility(paidVisibility);
            TextViewBindingAdapter.setText(this.paidText, paid);
            this.dueContainer.setVisibility(dueVisibility);
            TextViewBindingAdapter.setText(this.dueText, due);
            this.refundContainer.setVisibility(refundVisibility);
            TextViewBindingAdapter.setText(this.refundText, refund);
            TextViewBindingAdapter.setText(this.orderIdText, orderId);
            this.adjustmentContainer.setVisibility(adjustmentVisibility);
            TextViewBindingAdapter.setText(this.adjustmentText, adjustment);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
            TextViewBindingAdapter.setText(this.customerNameText, customerName);
            TextViewBindingAdapter.setText(this.customerGroupText, customerGroup);
            TextViewBindingAdapter.setText(this.storeNameText, storeName);
        }
        // Runs only on a full rebind, which the constructor guarantees. Later sellerInfo or
        // loading changes leave the listeners in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.emailInvoiceButton.setOnClickListener(emailClickListener);
            this.printInvoiceButton.setOnClickListener(printClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View sourceView) {
        // callbackArg_0 is the id given to PositionClickListener in the constructor. Any other id
        // falls to default and does nothing.
        switch (callbackArg_0) {
            // Id 1 is the listener on emailInvoiceButton. It opens a yes/no confirm dialog, and
            // the two InvoiceMailSender callbacks receive the answer.
            case 1: {
                // Read at click time, so the latest setContactForm value is used. A null value
                // makes the click do nothing.
                InvoiceMailSender contactForm = this.contactForm;
                if (contactForm != null) {
                    // All strings come from contactForm.context, so that context must be a live
                    // Context. The message argument is an empty string, and the last two objects
                    // are the yes and no callbacks.
                    AlertHelper.showConfirmAlert(contactForm.context, 3,
                            contactForm.context.getString(com.youclub.app.R.string.warning_are_you_sure), "",
                            contactForm.context.getResources().getString(com.youclub.app.R.string.yes),
                            contactForm.context.getResources().getString(com.youclub.app.R.string.no),
                            new InvoiceMailSender$1(contactForm), new InvoiceMailSender$2(contactForm));
                    return;
                }
                break;
            }
            // Id 2 is the listener on printInvoiceButton. It builds a PDF download request from
            // the store id, customer token, increment id and invoice id.
            case 2: {
                // Like case 1, this does nothing while no InvoiceMailSender has been set.
                InvoiceMailSender contactForm = this.contactForm;
                if (contactForm != null) {
                    // The path is built from the session store id and customer token, then
                    // contactForm.orderId as the increment id, then contactForm.email in the
                    // invoice id position. The URL, file name and MIME type are stored in static
                    // DownloadHandler fields, so they stay set after this method returns.
                    DownloadHandler.downloadUrl = "https://shop.example/mobikulmphttp/marketplace/printInvoice/storeId/"
                            + SessionHelper.getStoreId(contactForm.context) + "/customerToken/"
                            + SessionHelper.getCustomerToken(contactForm.context) + "/incrementId/" + contactForm.orderId
                            + "/invoiceId/" + contactForm.email;
                    new StringBuilder("printRequest: ").append(DownloadHandler.downloadUrl);
                    // Example: if contactForm.email is "105", the file name becomes
                    // "invoice_105.pdf".
                    DownloadHandler.downloadFileName = "invoice_" + contactForm.email + ".pdf";
                    DownloadHandler.downloadMimeType = "application/pdf";
                    ToastUtils.showToast(contactForm.context, contactForm.context.getString(com.youclub.app.R.string.download_started),
                            0);
                    // The toast is shown before this check, so it appears even when no download
                    // starts in this call. A result other than 0 (PERMISSION_GRANTED) means write
                    // access has not been granted yet.
                    if (ActivityCompat.checkSelfPermission(contactForm.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // On API 23 and up, the activity asks for the permission with request code
                        // 2001 and this call returns without downloading. The cast requires
                        // contactForm.context to be a SellerOrderDetailActivity; any other context
                        // throws ClassCastException. Below API 23, the case ends without a
                        // download.
                        if (Build.VERSION.SDK_INT >= 23) {
                            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            ((SellerOrderDetailActivity) contactForm.context).requestPermissions(permissions, 2001);
                            return;
                        }
                        break;
                    }
                    // Reached only when the permission is already granted. It passes the three
                    // values just stored in DownloadHandler.
                    FileDownloader.downloadFile(contactForm.context, DownloadHandler.downloadUrl,
                            DownloadHandler.downloadFileName, DownloadHandler.downloadMimeType);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
