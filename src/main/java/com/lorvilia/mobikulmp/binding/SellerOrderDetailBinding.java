/*
 * Keeps a seller's order detail screen in step with a SellerOrderDetailResponse and sends button
 * taps to an OrderActionHandler. setOrder and setPresenter store their values and OR bits into
 * dirtyFlags, property changes on the observed order arrive through onFieldChange and markDirty,
 * and invalidateAll replaces the flags with the full-rebind bit. executeBindings takes and clears
 * the flags under the lock, then rewrites only the views whose mask matches. Two text watchers
 * copy the comment and tracking inputs back into the order, and six PositionClickListener objects
 * route taps into onItemClick by id.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.activity.CreateCreditMemoActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.SellerOrderDetailResponse;
import com.lorvilia.mobikulmp.seller.OrderActionHandler;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$1;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$10;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$11;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$2;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$3;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$5;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$7;
import com.lorvilia.mobikulmp.seller.OrderActionHandler$8;
import com.youclub.app.R;

/**
 * Binds a SellerOrderDetailResponse to the order detail layout. View updates are driven by bits in
 * dirtyFlags. Clicks go through PositionClickListener ids 1 to 6 into onItemClick, which calls
 * into the presenter.
 */
public final class SellerOrderDetailBinding extends OrderDetailBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag: each id maps to an index in the
     * array mapBindings returns, and the constructor reads indices 33 to 36 for the details,
     * items, items list and totals containers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_display_details_container, 33);
        sViewsWithIds.put(R.id.order_details_items_container, 34);
        sViewsWithIds.put(R.id.ordered_items_rv, 35);
        sViewsWithIds.put(R.id.order_details_totals_container, 36);
    }

    /**
     * Views with no public field; after the constructor they are written only in executeBindings.
     */
    private final TextView titleText;
    private final TextView statusText;
    private final TextView commentLabel;
    private final TextView shippingLabel;
    private final TextView shippingAddressText;
    private final TextView nameText;
    private final TextView dateText;
    private final TextView emailText;
    private final TextView phoneText;
    private final TextView discountText;
    private final TextView paymentText;
    private final LinearLayout addressContainer;
    private final TextView billingNameText;
    private final TextView billingAddressText;
    private final TextView billingCityText;
    private final TextView billingRegionText;
    private final LinearLayout trackingContainer;
    private final Button addTrackingButton;
    private final Button printButton;
    private final Button cancelButton;
    private final TextView subtotalText;
    private final Button invoiceButton;
    private final Button shipButton;
    private final Button reorderButton;
    private final TextView trackingLabel;
    private final TextView shippingMethodText;
    private final TextView grandTotalText;
    private final TextView totalsLabel;
    private final TextView taxText;
    private final TextView orderTotalText;
    /**
     * Each wraps one onItemClick id. The button that receives it is decided in the 0x10 block of
     * executeBindings, not by the field name.
     */
    private final View.OnClickListener cancelOrderListener;
    private final View.OnClickListener addTrackingListener;
    private final View.OnClickListener createCreditMemoListener;
    private final View.OnClickListener holdOrderListener;
    private final View.OnClickListener reorderListener;
    private final View.OnClickListener invoiceListener;
    /**
     * Two-way path for the comment box: each text change copies the text into order.comment. No
     * property change is raised, so this path causes no rebind, and the value waits in the order
     * until the tracking submit in onItemClick reads it. With no order bound, the text is dropped.
     */
    private android.databinding.InverseBindingListener commentListener = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String commentInputjava = TextViewBindingAdapter.getTextString(commentInput);
            SellerOrderDetailResponse order = SellerOrderDetailBinding.this.order;
            if (order != null) {
                order.comment = commentInputjava;
            }
        }
    };
    /**
     * Unlike the comment path, this raises property 130 on the order, which markDirty turns into
     * bit 0x4. The following pass writes trackingNumberInput and, if a submit was attempted,
     * recomputes the missing-number error.
     */
    private android.databinding.InverseBindingListener trackingListener = new android.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String trackingNumberInputjava = TextViewBindingAdapter.getTextString(trackingNumberInput);
            SellerOrderDetailResponse order = SellerOrderDetailBinding.this.order;
            if (order != null) {
                order.trackingNumber = (trackingNumberInputjava);
                order.notifyPropertyChanged(130);
            }
        }
    };
    // 0x1: order, 0x2: presenter, 0x4: order tracking number, 0x8: order tracking submitted, 0x10: full rebind
    private long dirtyFlags = -1;

    /**
     * Receives the 37 views mapBindings collected, indexed by layout position: 0 is the scroll
     * container, 11 and 12 are the comment and tracking inputs, 33 to 36 are the containers from
     * sViewsWithIds, and the other indices up to 32 are the text views and buttons kept in the
     * private fields.
     */
    private SellerOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[11], (NestedScrollView) bindings[0], (LinearLayout) bindings[34], (LinearLayout) bindings[36], (LinearLayout) bindings[33], (RecyclerView) bindings[35], (EditText) bindings[12]);

        commentInput.setTag(null);
        scrollContainer.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.statusText.setTag(null);
        this.commentLabel = (TextView) bindings[13];
        this.commentLabel.setTag(null);
        this.shippingLabel = (TextView) bindings[14];
        this.shippingLabel.setTag(null);
        this.shippingAddressText = (TextView) bindings[15];
        this.shippingAddressText.setTag(null);
        this.nameText = (TextView) bindings[16];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[17];
        this.dateText.setTag(null);
        this.emailText = (TextView) bindings[18];
        this.emailText.setTag(null);
        this.phoneText = (TextView) bindings[19];
        this.phoneText.setTag(null);
        this.discountText = (TextView) bindings[2];
        this.discountText.setTag(null);
        this.paymentText = (TextView) bindings[20];
        this.paymentText.setTag(null);
        this.addressContainer = (LinearLayout) bindings[21];
        this.addressContainer.setTag(null);
        this.billingNameText = (TextView) bindings[22];
        this.billingNameText.setTag(null);
        this.billingAddressText = (TextView) bindings[23];
        this.billingAddressText.setTag(null);
        this.billingCityText = (TextView) bindings[24];
        this.billingCityText.setTag(null);
        this.billingRegionText = (TextView) bindings[25];
        this.billingRegionText.setTag(null);
        this.trackingContainer = (LinearLayout) bindings[26];
        this.trackingContainer.setTag(null);
        this.addTrackingButton = (Button) bindings[27];
        this.addTrackingButton.setTag(null);
        this.printButton = (Button) bindings[28];
        this.printButton.setTag(null);
        this.cancelButton = (Button) bindings[29];
        this.cancelButton.setTag(null);
        this.subtotalText = (TextView) bindings[3];
        this.subtotalText.setTag(null);
        this.invoiceButton = (Button) bindings[30];
        this.invoiceButton.setTag(null);
        this.shipButton = (Button) bindings[31];
        this.shipButton.setTag(null);
        this.reorderButton = (Button) bindings[32];
        this.reorderButton.setTag(null);
        this.trackingLabel = (TextView) bindings[4];
        this.trackingLabel.setTag(null);
        this.shippingMethodText = (TextView) bindings[5];
        this.shippingMethodText.setTag(null);
        this.grandTotalText = (TextView) bindings[6];
        this.grandTotalText.setTag(null);
        this.totalsLabel = (TextView) bindings[7];
        this.totalsLabel.setTag(null);
        this.taxText = (TextView) bindings[8];
        this.taxText.setTag(null);
        this.orderTotalText = (TextView) bindings[9];
        this.orderTotalText.setTag(null);
        trackingNumberInput.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root);
        // Each id selects its case in onItemClick. The listeners must exist before invalidateAll() below,
        // because the full rebind it requests is what attaches them.
        cancelOrderListener = new PositionClickListener(this, 1);
        addTrackingListener = new PositionClickListener(this, 2);
        createCreditMemoListener = new PositionClickListener(this, 5);
        holdOrderListener = new PositionClickListener(this, 3);
        reorderListener = new PositionClickListener(this, 6);
        invoiceListener = new PositionClickListener(this, 4);
        invalidateAll();
    }

    public SellerOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The only public entry: mapBindings walks the root and fills a 37-slot array from the
        // layout's binding tags and sViewsWithIds before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are dropped. Nothing is lost,
            // because 0x10 is in every mask executeBindings() checks (0x1d, 0x11, 0x15, 0x10), so every view is
            // rewritten.
            dirtyFlags = 0x10L;
        }
        // requestRebind asks for a later executeBindings pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x2, which executeBindings() does not act on.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setPresenter(OrderActionHandler presenter) {
        // The presenter is read only at click time. The 0x2 bit matches no mask in executeBindings(), so this
        // changes no view.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOrder(SellerOrderDetailResponse order) {
        // The field and the 0x1 bit are both set before super.requestRebind(), so the next pass reads the new
        // order.
        updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the order, is registered, so any other local id returns false. A true
        // result from markDirty makes ViewDataBinding schedule a rebind; false leaves the screen
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId);
        }
        return false;
    }

    /**
     * Maps order property ids to dirty bits: 0 means the whole order (0x1), 130 the tracking
     * number (0x4), 146 the submitted flag (0x8). Any other property returns false, and its change
     * is not shown until setOrder or invalidateAll() runs.
     */
    private boolean markDirty(int fieldId) {
        // Example: typing in the tracking box raises 130, which sets 0x4 and returns true, so the
        // next pass runs only the branches under masks 0x1d and 0x15.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so bits set by a change that
        // arrives while the views are being written survive for the next pass instead of being
        // cleared by this one. From here on only the local copy is read and extended.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The order is read once, and every branch below uses this local reference. A null order
        // leaves all strings null and all show flags false.
        SellerOrderDetailResponse order = this.order;
        String trackingNumber = null;
        String billingName = null;
        String customerName = null;
        String shippingAddress = null;
        String orderDate = null;
        String billingRegion = null;
        String grandTotal = null;
        String shippingMethod = null;
        String paymentMethod = null;
        String status = null;
        String tax = null;
        String subtotal = null;
        String billingCity = null;
        String comment = null;
        String billingAddress = null;
        String phone = null;
        String email = null;
        String discountLabel = null;
        String orderTitle = null;
        boolean grandTotalEmpty = false;
        boolean shippingMethodEmpty = false;
        boolean trackingSubmitted = false;
        // All visibility locals start at 0, which is View.VISIBLE. Each is used only under the
        // same mask that computes it, so these defaults never reach a view.
        int trackingContainerVisibility = 0;
        int addTrackingButtonVisibility = 0;
        int cancelButtonVisibility = 0;
        int trackingFormVisibility = 0;
        int shipButtonVisibility = 0;
        int invoiceButtonVisibility = 0;
        int reorderButtonVisibility = 0;
        int addressContainerVisibility = 0;
        int shippingAddressVisibility = 0;
        int grandTotalVisibility = 0;
        int shippingMethodVisibility = 0;
        int statusVisibility = 0;
        int taxVisibility = 0;

        // Mask 0x1d covers a new order, a full rebind, a tracking number change and a submit flag
        // change. A pass with only 0x2 set skips every block in this method.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The display fields are read only for a new order or a full rebind (0x11). A tracking
            // or submit change alone leaves these locals null, and the matching views are not
            // touched because their writes sit under the same mask.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean showTracking = false;
                boolean showReorderButton = false;
                boolean showInvoiceButton = false;
                boolean showAddTrackingButton = false;
                boolean showCancelButton = false;
                boolean showTrackingForm = false;
                boolean showShipButton = false;
                String incrementId = null;
                String discountAmount = null;
                if (order != null) {
                    billingName = order.billingName;
                    customerName = order.customerName;
                    shippingAddress = order.shippingAddress;
                    orderDate = order.orderDate;
                    billingRegion = order.billingRegion;
                    grandTotal = order.grandTotal;
                    shippingMethod = order.shippingMethod;
                    showTracking = order.showTracking;
                    paymentMethod = order.paymentMethod;
                    showReorderButton = order.showReorderButton;
                    incrementId = order.incrementId;
                    showInvoiceButton = order.showInvoiceButton;
                    showAddTrackingButton = order.showAddTrackingButton;
                    status = order.status;
                    tax = order.tax;
                    showCancelButton = order.showCancelButton;
                    subtotal = order.subtotal;
                    billingCity = order.billingCity;
                    comment = order.comment;
                    showTrackingForm = order.showTrackingForm;
                    showShipButton = order.showShipButton;
                    billingAddress = order.billingAddress;
                    phone = order.phone;
                    discountAmount = order.discount;
                    email = order.email;
                }
                // Each condition ORs a branch bit into the local copy. Bit 0x4000, set further
                // down from the submitted flag, is the one the tracking check near the end reads.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showTracking) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showReorderButton) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showInvoiceButton) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showAddTrackingButton) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showCancelButton) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showTrackingForm) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showShipButton) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // A field counts as empty only when it is non-null with length zero, so a null
                // billing name still leaves the address container visible. Example: billingName ""
                // gives GONE (8), while null or any text gives VISIBLE (0).
                boolean billingNameEmpty = billingName != null && billingName.isEmpty();
                if ((dirtyFlags & 0x11L) != 0) {
                    if (billingNameEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                boolean shippingAddressEmpty = shippingAddress != null && shippingAddress.isEmpty();
                if ((dirtyFlags & 0x11L) != 0) {
                    if (shippingAddressEmpty) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                grandTotalEmpty = grandTotal != null && grandTotal.isEmpty();
                if ((dirtyFlags & 0x11L) != 0) {
                    if (grandTotalEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                shippingMethodEmpty = shippingMethod != null && shippingMethod.isEmpty();
                if ((dirtyFlags & 0x11L) != 0) {
                    if (shippingMethodEmpty) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                    }
                }
                // Show flags map true to 0 (View.VISIBLE) and false to 8 (View.GONE). With no
                // order all of them are false, so the tracking container and every action button
                // are gone.
                trackingContainerVisibility = showTracking ? 0 : 8;
                reorderButtonVisibility = showReorderButton ? 0 : 8;
                orderTitle = this.titleText.getResources().getString(R.string.title_activity_order_noX, incrementId);
                invoiceButtonVisibility = showInvoiceButton ? 0 : 8;
                addTrackingButtonVisibility = showAddTrackingButton ? 0 : 8;
                cancelButtonVisibility = showCancelButton ? 0 : 8;
                trackingFormVisibility = showTrackingForm ? 0 : 8;
                shipButtonVisibility = showShipButton ? 0 : 8;
                // A discount of "5.00" displays "- 5.00". String.valueOf turns a null discount
                // into the text "null", giving "- null".
                discountLabel = "- ".concat(String.valueOf(discountAmount));
                boolean statusEmpty = status != null && status.isEmpty();
                if ((dirtyFlags & 0x11L) != 0) {
                    if (statusEmpty) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                boolean taxEmpty = tax != null && tax.isEmpty();
                if ((dirtyFlags & 0x11L) != 0) {
                    if (taxEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // These invert the show-flag pattern above, so an empty value hides its view.
                // statusVisibility also drives orderTotalText, and taxVisibility drives
                // totalsLabel as well as taxText.
                addressContainerVisibility = billingNameEmpty ? 8 : 0;
                shippingAddressVisibility = shippingAddressEmpty ? 8 : 0;
                grandTotalVisibility = grandTotalEmpty ? 8 : 0;
                shippingMethodVisibility = shippingMethodEmpty ? 8 : 0;
                statusVisibility = statusEmpty ? 8 : 0;
                taxVisibility = taxEmpty ? 8 : 0;
            }
            // The submitted flag is read on every 0x1d pass, not only for a new order, so a 0x8
            // change alone still recomputes the tracking error.
            if (order != null) {
                trackingSubmitted = order.trackingSubmitted;
            }
            // Bit 0x4000 marks a true submitted flag; it is what lets the block after this one
            // recheck the tracking number.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (trackingSubmitted) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The tracking number is loaded for a new order, a full rebind or a tracking number
            // change, the same cases that rewrite trackingNumberInput at the end.
            if ((dirtyFlags & 0x15L) != 0 && order != null) {
                trackingNumber = order.trackingNumber;
            }
        }
        // the tracking number only matters once a submit was attempted
        boolean trackingNumberMissing = false;
        // The number is read again here because a submit-only pass (0x8) skipped the load above.
        // Example: submitted with tracking "" gives trackingNumberMissing true; submitted with
        // null or "123" gives false, since null is not counted as empty.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (order != null) {
                trackingNumber = order.trackingNumber;
            }
            trackingNumberMissing = trackingNumber != null && trackingNumber.isEmpty();
        }
        int trackingLabelVisibility = 0;
        // trackingLabel is hidden only when both the shipping method and the grand total are empty
        // strings; if either is non-empty or null, the label stays visible. Both inputs are set in
        // the 0x11 branch, which matches this mask.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean totalsEmpty = shippingMethodEmpty && grandTotalEmpty;
            dirtyFlags = totalsEmpty ? dirtyFlags | 0x100000L : dirtyFlags | 0x80000L;
            trackingLabelVisibility = totalsEmpty ? 8 : 0;
        }
        int trackingErrorVisibility = 0;
        // The error shows (0) only when a submit was attempted and the number is an empty string.
        // For example, trackingSubmitted true with trackingNumber "" gives VISIBLE, and any other
        // pair gives GONE (8). The result is applied to commentLabel at the end of the method.
        if ((dirtyFlags & 0x1dL) != 0) {
            boolean showTrackingError = trackingSubmitted && trackingNumberMissing;
            dirtyFlags = showTrackingError ? dirtyFlags | 0x1000000L : dirtyFlags | 0x800000L;
            trackingErrorVisibility = showTrackingError ? 0 : 8;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs only for a new order or a full rebind. Edits to order fields other than the
            // tracking number and submitted flag reach the screen only through setOrder or invalidateAll().
            TextViewBindingAdapter.setText(this.commentInput, comment);
            // The comment box, the print button and the tracking input all use
            // trackingFormVisibility, so showTrackingForm shows or hides them together.
            this.commentInput.setVisibility(trackingFormVisibility);
            TextViewBindingAdapter.setText(this.titleText, orderTitle);
            TextViewBindingAdapter.setText(this.statusText, status);
            this.statusText.setVisibility(statusVisibility);
            this.shippingLabel.setVisibility(shippingAddressVisibility);
            this.shippingAddressText.setVisibility(shippingAddressVisibility);
            ViewStyler.setFormattedText(this.shippingAddressText, shippingAddress);
            TextViewBindingAdapter.setText(this.nameText, customerName);
            TextViewBindingAdapter.setText(this.dateText, orderDate);
            TextViewBindingAdapter.setText(this.emailText, email);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            TextViewBindingAdapter.setText(this.discountText, discountLabel);
            TextViewBindingAdapter.setText(this.paymentText, paymentMethod);
            this.addressContainer.setVisibility(addressContainerVisibility);
            TextViewBindingAdapter.setText(this.billingNameText, billingName);
            TextViewBindingAdapter.setText(this.billingAddressText, billingAddress);
            TextViewBindingAdapter.setText(this.billingCityText, billingCity);
            TextViewBindingAdapter.setText(this.billingRegionText, billingRegion);
            this.trackingContainer.setVisibility(trackingContainerVisibility);
            this.addTrackingButton.setVisibility(addTrackingButtonVisibility);
            this.printButton.setVisibility(trackingFormVisibility);
            this.cancelButton.setVisibility(cancelButtonVisibility);
            TextViewBindingAdapter.setText(this.subtotalText, subtotal);
            this.invoiceButton.setVisibility(invoiceButtonVisibility);
            this.shipButton.setVisibility(shipButtonVisibility);
            this.reorderButton.setVisibility(reorderButtonVisibility);
            this.trackingLabel.setVisibility(trackingLabelVisibility);
            TextViewBindingAdapter.setText(this.shippingMethodText, shippingMethod);
            this.shippingMethodText.setVisibility(shippingMethodVisibility);
            TextViewBindingAdapter.setText(this.grandTotalText, grandTotal);
            this.grandTotalText.setVisibility(grandTotalVisibility);
            this.totalsLabel.setVisibility(taxVisibility);
            this.taxText.setVisibility(taxVisibility);
            ViewStyler.setFormattedText(this.taxText, tax);
            this.orderTotalText.setVisibility(statusVisibility);
            this.trackingNumberInput.setVisibility(trackingFormVisibility);
        }
        // Listeners and text watchers are attached only on a full rebind, which the constructor
        // requests, so later order or tracking changes do not reattach them. Tap ids by button:
        // addTracking 1, print 2, cancel 3, invoice 4, ship 5, reorder 6, matching the cases in
        // onItemClick.
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the InverseBindingListener is supplied; the three text-change callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentListener);
            this.addTrackingButton.setOnClickListener(cancelOrderListener);
            this.printButton.setOnClickListener(addTrackingListener);
            this.cancelButton.setOnClickListener(holdOrderListener);
            this.invoiceButton.setOnClickListener(invoiceListener);
            this.shipButton.setOnClickListener(createCreditMemoListener);
            this.reorderButton.setOnClickListener(reorderListener);
            TextViewBindingAdapter.setTextWatcher(this.trackingNumberInput, null, null, null, trackingListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.commentLabel.setVisibility(trackingErrorVisibility);
        }
        // On a 0x4 pass this writes the tracking text back after each keystroke that
        // trackingListener reports. The comment box has no such write-back outside the 0x11
        // branch.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.trackingNumberInput, trackingNumber);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case copies presenter and order into locals first. A null presenter, or a null
        // order for ids 2 and 3, makes the tap do nothing. Every dialog and toast takes its
        // context, strings and resources from presenter.order.
        switch (sourceId) {
            case 1: {
                OrderActionHandler presenter = this.presenter;
                if (presenter != null) {
                    // Tapping addTrackingButton (id 1) only opens a confirmation dialog. Any
                    // further action depends on the two OrderActionHandler callbacks passed along
                    // with the yes and no labels.
                    AlertHelper.showConfirmAlert(presenter.order.getContext(), 3,
                            presenter.order.getString(R.string.warning_are_you_sure), "",
                            presenter.order.getResources().getString(R.string.yes),
                            presenter.order.getResources().getString(R.string.no),
                            new OrderActionHandler$7(presenter), new OrderActionHandler$8(presenter));
                    return;
                }
                break;
            }
            case 2: {
                OrderActionHandler presenter_1 = this.presenter;
                SellerOrderDetailResponse order_1 = this.order;
                // Needs both a presenter and an order. The comment and tracking number are
                // captured at tap time, so edits made while the dialog is open are not included.
                if (presenter_1 != null && order_1 != null) {
                    String order_1obcomment = order_1.comment;
                    String order_1obtracking = order_1.trackingNumber;
                    // The hosting context must be a SellerOrderDetailActivity, or this cast
                    // throws. The submitted flag is set on the activity's orderDetails, and 146 is
                    // the id markDirty maps to 0x8. The tracking error appears only if that object
                    // is the bound order.
                    SellerOrderDetailResponse activityOrder = ((SellerOrderDetailActivity) presenter_1.order.getContext()).orderDetails;
                    activityOrder.trackingSubmitted = true;
                    activityOrder.notifyPropertyChanged(146);
                    // Example: an empty tracking number skips the dialog, focuses the tracking
                    // input and shows the fill_tracking_number toast, and if the activity's order
                    // is the bound one, the submitted flag set above makes the next pass show the
                    // error. A non-empty number opens the confirmation with the captured number
                    // and comment.
                    if (!order_1obtracking.isEmpty()) {
                        AlertHelper.showConfirmAlert(presenter_1.order.getContext(), 3,
                                presenter_1.order.getString(R.string.warning_are_you_sure), "",
                                presenter_1.order.getResources().getString(R.string.yes),
                                presenter_1.order.getResources().getString(R.string.no),
                                new OrderActionHandler$2(presenter_1, order_1obtracking, order_1obcomment),
                                new OrderActionHandler$3(presenter_1));
                        return;
                    }
                    presenter_1.order.binding.trackingNumberInput.requestFocus();
                    ToastUtils.showToast(presenter_1.order.getContext(),
                            presenter_1.order.getString(R.string.fill_tracking_number), 1);
                    return;
                }
                break;
            }
            case 3: {
                OrderActionHandler presenter_2 = this.presenter;
                SellerOrderDetailResponse order_2 = this.order;
                if (presenter_2 != null && order_2 != null) {
                    String incrementId = order_2.incrementId;
                    // Opens CreateCreditMemoActivity for this order, passing its increment id
                    // under the extra key "incrementId". The request code comes from the hosting
                    // SellerOrderDetailActivity, so any other host context makes the cast throw.
                    Intent intent = new Intent(presenter_2.order.getContext(), CreateCreditMemoActivity.class);
                    intent.putExtra("incrementId", incrementId);
                    presenter_2.order.startActivityForResult(intent, ((SellerOrderDetailActivity) presenter_2.order.getContext()).requestCode);
                    return;
                }
                break;
            }
            case 4: {
                OrderActionHandler presenter_3 = this.presenter;
                if (presenter_3 != null) {
                    // The invoice button (id 4) opens the same kind of confirmation with
                    // OrderActionHandler$10 and $11. This case reaches break instead of returning,
                    // which ends the method the same way.
                    AlertHelper.showConfirmAlert(presenter_3.order.getContext(), 3,
                            presenter_3.order.getString(R.string.warning_are_you_sure), "",
                            presenter_3.order.getResources().getString(R.string.yes),
                            presenter_3.order.getResources().getString(R.string.no),
                            new OrderActionHandler$10(presenter_3), new OrderActionHandler$11(presenter_3));
                }
                break;
            }
            case 5: {
                OrderActionHandler presenter_4 = this.presenter;
                if (presenter_4 != null) {
                    // The ship button (id 5) confirms with OrderActionHandler$1 and $5.
                    AlertHelper.showConfirmAlert(presenter_4.order.getContext(), 3,
                            presenter_4.order.getString(R.string.warning_are_you_sure), "",
                            presenter_4.order.getResources().getString(R.string.yes),
                            presenter_4.order.getResources().getString(R.string.no),
                            new OrderActionHandler$1(presenter_4), new OrderActionHandler$5(presenter_4));
                    return;
                }
                break;
            }
            case 6: {
                // no action is bound to this button
                if (this.presenter != null) {
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by the variable id from com.lorvilia.mobikul.BR. An unknown id returns false
        // and changes nothing, and a value of the wrong type for a known id fails the cast with
        // ClassCastException. A null value is passed through to the setter.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((OrderActionHandler) variable);
        } else if (com.lorvilia.mobikul.BR.order == variableId) {
            setOrder((SellerOrderDetailResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
