/*
 * Binds a seller's credit memo detail screen: it copies the string fields of one OrderDetail into
 * about fifty text views and row layouts, and it routes the create and print buttons to a
 * CreditMemoDetailsHandler. Setters and field-change callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes those bits, resets them under a lock, and applies
 * the item values in one pass. Rows with an absent or empty heading are set to GONE. Click
 * handling reads the handler only when a button is pressed. Print writes the download URL, file
 * name and MIME type into static DownloadHandler fields before it checks the storage permission.
 */
package com.lorvilia.mobikulmp.binding;

import android.os.Build;
import android.view.View;

import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler.CancelAction;
import com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler.ConfirmAction;

import java.util.ArrayList;

/**
 * The list, container and three layouts come from ListLayoutBinding, which gets them through the
 * super call. So do the item and handler fields that the setters and executeBindings read and
 * write. This class owns every view that shows an item value and both button listeners.
 */
public final class SellerCreditMemoDetailBinding extends ListLayoutBinding implements com.lorvilia.mobikulmp.clicks.PositionClickListener.PositionClickCallback {

    /**
     * Null tells mapBindings there are no included sub-layouts to map into the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the three views that are found by id rather than by binding tag to the last slots (53
     * to 55) of the 56-entry bindings array. Slots 0 to 52 are filled from tagged views.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.youclub.app.R.id.credit_memo_display_details_container, 53);
        viewIds.put(com.youclub.app.R.id.credit_memo_details_items_rv, 54);
        viewIds.put(com.youclub.app.R.id.credit_memo_details_totals_container, 55);
    }
    // views
    private final android.widget.Button createButton;
    private final android.widget.TextView creditMemoStatusText;
    private final android.widget.TextView customerNameText;
    private final android.widget.TextView customerText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView discountRefundText;
    private final android.widget.TextView discountText;
    private final android.widget.TextView discountValueText;
    private final android.widget.LinearLayout discountLayout;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.TextView idText;
    private final android.widget.TextView orderNumberText;
    private final android.widget.Button printButton;
    private final android.widget.TextView refundText;
    private final android.widget.LinearLayout refundTotalsLayout;
    private final android.widget.TextView adjustmentText;
    private final android.widget.TextView shippingAddressText;
    private final android.widget.TextView adjustmentLabelText;
    private final android.widget.TextView adjustmentFeeText;
    private final android.widget.TextView adjustmentRefundText;
    private final android.widget.LinearLayout taxLayout;
    private final android.widget.LinearLayout shippingLayout;
    private final android.widget.TextView taxText;
    private final android.widget.TextView shippingTotalText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView grandTotalLabel;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView tableTitleText;
    private final android.widget.TextView trackingText;
    private final android.widget.TextView shippingText;
    private final android.widget.TextView paymentText;
    private final android.widget.TextView totalText;
    private final android.widget.TextView totalValueText;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtotalText;
    private final android.widget.LinearLayout itemsLayout;
    private final android.widget.TextView sellerText;
    private final android.widget.LinearLayout footerLayout;
    private final android.widget.TextView grandTotalText;
    private final android.widget.TextView billingText;
    private final android.widget.TextView shippingFeeText;
    private final android.widget.TextView shippingValueText;
    private final android.widget.TextView billingAddressText;
    private final android.widget.TextView paymentMethodText;
    private final android.widget.LinearLayout taxTotalLayout;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView addressText;
    private final android.widget.LinearLayout totalsLayout;
    private final android.widget.LinearLayout adjustmentLayout;
    private final android.widget.TextView discountLabelText;
    private final android.widget.TextView taxValueText;
    private final android.widget.TextView taxTotalText;


    // listeners
    private final android.view.View.OnClickListener createListener;
    /**
     * Both button listeners are built once in the constructor, with ids 1 and 2, and they call
     * back into onItemClick with that id. They are attached to the buttons only in a binding pass
     * that has bit 0x4 set.
     */
    private final android.view.View.OnClickListener printListener;

    // 0x1: item changed, 0x2: handler changed, 0x4: listeners to attach
    private long dirtyFlags = -1L;


    /**
     * Inflation entry point: mapBindings walks the root view and fills a 56-slot array, which the
     * private constructor then splits into fields.
     */
    public SellerCreditMemoDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, includes, viewIds));
    }
    /**
     * Each slot index must match the view's position in the bindings array. A wrong cast here
     * fails with ClassCastException at construction, not at bind time.
     */
    private SellerCreditMemoDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 26 becomes the items container whose visibility follows the item list, and 54 the
        // RecyclerView. Slots 53 and 55 come from viewIds rather than from tags.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[26], (android.support.v7.widget.RecyclerView) bindings[54], (android.widget.LinearLayout) bindings[55], (android.widget.LinearLayout) bindings[53]
        );
        // Clearing each view's tag after mapping drops the binding markers, so the tags are free
        // again once the fields hold the views.
        this.container.setTag(null);
        // Slot 0 is the root NestedScrollView. Its visibility hides the whole screen when no item
        // is set.
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[10];
        this.subtitleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[11];
        this.dateText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[12];
        this.statusText.setTag(null);
        this.customerText = (android.widget.TextView) bindings[13];
        this.customerText.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[14];
        this.orderNumberText.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[15];
        this.headerLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[16];
        this.addressText.setTag(null);
        this.billingText = (android.widget.TextView) bindings[17];
        this.billingText.setTag(null);
        this.billingAddressText = (android.widget.TextView) bindings[18];
        this.billingAddressText.setTag(null);
        this.shippingText = (android.widget.TextView) bindings[19];
        this.shippingText.setTag(null);
        this.shippingAddressText = (android.widget.TextView) bindings[2];
        this.shippingAddressText.setTag(null);
        this.paymentText = (android.widget.TextView) bindings[20];
        this.paymentText.setTag(null);
        this.trackingText = (android.widget.TextView) bindings[21];
        this.trackingText.setTag(null);
        this.tableTitleText = (android.widget.TextView) bindings[22];
        this.tableTitleText.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[23];
        this.paymentMethodText.setTag(null);
        this.refundText = (android.widget.TextView) bindings[24];
        this.refundText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[25];
        this.discountText.setTag(null);
        this.itemsLayout = (android.widget.LinearLayout) bindings[27];
        this.itemsLayout.setTag(null);
        this.adjustmentText = (android.widget.TextView) bindings[28];
        this.adjustmentText.setTag(null);
        this.adjustmentLabelText = (android.widget.TextView) bindings[29];
        this.adjustmentLabelText.setTag(null);
        this.creditMemoStatusText = (android.widget.TextView) bindings[3];
        this.creditMemoStatusText.setTag(null);
        this.totalsLayout = (android.widget.LinearLayout) bindings[30];
        this.totalsLayout.setTag(null);
        this.subtotalText = (android.widget.TextView) bindings[31];
        this.subtotalText.setTag(null);
        this.shippingTotalText = (android.widget.TextView) bindings[32];
        this.shippingTotalText.setTag(null);
        this.refundTotalsLayout = (android.widget.LinearLayout) bindings[33];
        this.refundTotalsLayout.setTag(null);
        this.grandTotalLabel = (android.widget.TextView) bindings[34];
        this.grandTotalLabel.setTag(null);
        this.grandTotalText = (android.widget.TextView) bindings[35];
        this.grandTotalText.setTag(null);
        this.adjustmentLayout = (android.widget.LinearLayout) bindings[36];
        this.adjustmentLayout.setTag(null);
        this.adjustmentFeeText = (android.widget.TextView) bindings[37];
        this.adjustmentFeeText.setTag(null);
        this.adjustmentRefundText = (android.widget.TextView) bindings[38];
        this.adjustmentRefundText.setTag(null);
        this.discountLayout = (android.widget.LinearLayout) bindings[39];
        this.discountLayout.setTag(null);
        this.discountLabelText = (android.widget.TextView) bindings[4];
        this.discountLabelText.setTag(null);
        this.discountValueText = (android.widget.TextView) bindings[40];
        this.discountValueText.setTag(null);
        this.discountRefundText = (android.widget.TextView) bindings[41];
        this.discountRefundText.setTag(null);
        this.taxLayout = (android.widget.LinearLayout) bindings[42];
        this.taxLayout.setTag(null);
        this.taxText = (android.widget.TextView) bindings[43];
        this.taxText.setTag(null);
        this.taxValueText = (android.widget.TextView) bindings[44];
        this.taxValueText.setTag(null);
        this.shippingLayout = (android.widget.LinearLayout) bindings[45];
        this.shippingLayout.setTag(null);
        this.shippingFeeText = (android.widget.TextView) bindings[46];
        this.shippingFeeText.setTag(null);
        this.shippingValueText = (android.widget.TextView) bindings[47];
        this.shippingValueText.setTag(null);
        this.taxTotalLayout = (android.widget.LinearLayout) bindings[48];
        this.taxTotalLayout.setTag(null);
        this.taxTotalText = (android.widget.TextView) bindings[49];
        this.taxTotalText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[5];
        this.totalText.setTag(null);
        this.totalValueText = (android.widget.TextView) bindings[50];
        this.totalValueText.setTag(null);
        this.createButton = (android.widget.Button) bindings[51];
        this.createButton.setTag(null);
        this.printButton = (android.widget.Button) bindings[52];
        this.printButton.setTag(null);
        this.idText = (android.widget.TextView) bindings[6];
        this.idText.setTag(null);
        this.sellerText = (android.widget.TextView) bindings[7];
        this.sellerText.setTag(null);
        this.customerNameText = (android.widget.TextView) bindings[8];
        this.customerNameText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        // Links this binding to the root view, so the root can later lead back to this binding
        // object.
        setRootTag(root);
        // listeners
        createListener = new com.lorvilia.mobikulmp.clicks.PositionClickListener(this, 1);
        // These listeners must exist before invalidateAll below, because the first binding pass
        // attaches them to the buttons.
        printListener = new com.lorvilia.mobikulmp.clicks.PositionClickListener(this, 2);
        // The last constructor step queues the first full binding pass, so the screen fills and
        // the buttons get listeners without an explicit setItem.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The 0x4 bit both attaches listeners and falls inside the 0x5 mask that
     * executeBindings uses to rewrite every text and visibility.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 or 0x2 bits are replaced. The 0x4 bit still
                // covers everything 0x1 would have redrawn.
                dirtyFlags = 0x4L;
        }
        // Only schedules a pass. Views change when executeBindings runs, not here.
        requestRebind();
    }

    /**
     * Any set bit, including the handler-only 0x2 bit, counts as pending, even though that bit
     * alone redraws nothing.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The handler is stored and read at click time by onItemClick. No view shows handler data, so
     * changing it needs no redraw.
     */
    @Override
    public final void setHandler(com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask and is not 0x4. A pass triggered only by this bit skips
            // both the view block and the listener block.
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its handler property changed. It does not touch the
        // views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Replacing the item starts observing the new one and marks every item-derived view for
     * rewrite on the next pass.
     */
    @Override
    public final void setItem(com.lorvilia.mobikulmp.model2.OrderDetail item) {
        // Registers the item under local field id 0, which is the id onFieldChange accepts. A
        // later notify from the item then comes back here as a dirty bit.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // 0x1 is inside the 0x5 mask, so the next pass rereads every item field and recomputes
            // every visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Only changes from the item registered as local field 0 matter. Any other registration id is
     * ignored and reported as unhandled with false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem(fieldId);
    }

    /**
     * Field id 0 is treated as a change to the item as a whole and marks it dirty. Any other field
     * id returns false and leaves the views as they are.
     */
    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * One pass does three things. It snapshots and clears the flags, reads all item fields into
     * locals, and derives a visibility for each optional row (null check, then emptiness check).
     * It then writes text and visibility when 0x1 or 0x4 was set, and attaches listeners when 0x4
     * was set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvilia.mobikulmp.model2.OrderDetail item = this.item;
        // 0x5 combines the item bit (0x1) and the full-invalidate bit (0x4). Either one means
        // every item-derived value must be recomputed.
        long itemDirty = dirtyFlags & 0x5L;
        java.lang.String buyerInfoHeading = null;
        ArrayList<com.lorvilia.mobikulmp.model2.OrderItem3> itemList = null;
        java.lang.String title;
        java.lang.String creditmemoDate;
        java.lang.String orderInfoHeading;
        java.lang.String orderHeading;
        java.lang.String orderId;
        java.lang.String orderStatusHeading;
        java.lang.String orderStatus;
        java.lang.String orderDate;
        java.lang.String customerNameHeading;
        java.lang.String customerName;
        java.lang.String customerEmailHeading;
        java.lang.String customerEmail;
        java.lang.String addressInfoHeading;
        java.lang.String shippingAddressHeading;
        java.lang.String shippingAddress;
        java.lang.String billingAddressHeading;
        java.lang.String billingAddress;
        java.lang.String paymentAndShippingHeading;
        java.lang.String shippingMethodHeading;
        java.lang.String shippingMethod;
        java.lang.String paymentMethodHeading;
        java.lang.String paymentMethod;
        java.lang.String subTotalHeading;
        java.lang.String subTotal;
        java.lang.String shippingAmtHeading;
        java.lang.String totalShipping;
        java.lang.String discountHeading;
        java.lang.String discount;
        java.lang.String adjustmentHeading;
        java.lang.String adjustmentAmt;
        java.lang.String adjustmentFeeHeading;
        java.lang.String adjustmentFee;
        java.lang.String totalTaxHeading;
        java.lang.String totalTax;
        java.lang.String grandTotalHeading;
        java.lang.String grandTotalAmt;
        boolean hasShippingAmtHeading;
        boolean hasAdjustmentHeading;
        boolean hasItemList;
        boolean hasBillingAddress;
        boolean hasTotalTaxHeading;
        boolean hasSubTotalHeading;
        boolean hasDiscountHeading;
        boolean hasBillingAddressHeading;
        boolean hasShippingMethodHeading;
        boolean hasShippingMethod;
        boolean hasAdjustmentFeeHeading;
        boolean hasGrandTotalHeading;
        int addressInfoVisibility;
        int buyerInfoVisibility;
        int rootVisibility;
        if (itemDirty != 0L) {
            java.lang.String subHeading;
            java.lang.String creditmemoStatus;
            // A null item leaves every local null. The scroll view below then goes GONE, so the
            // null strings never show on screen.
            if (item != null) {
                discount = item.discount;
                paymentMethod = item.paymentMethod;
                shippingAddress = item.shippingAddress;
                buyerInfoHeading = item.buyerInfoHeading;
                creditmemoStatus = item.creditmemoStatus;
                shippingAmtHeading = item.shippingAmtHeading;
                adjustmentHeading = item.adjustmentHeading;
                orderInfoHeading = item.orderInfoHeading;
                orderStatus = item.orderStatus;
                itemList = item.itemList;
                orderHeading = item.orderHeading;
                orderDate = item.orderDate;
                addressInfoHeading = item.addressInfoHeading;
                billingAddress = item.billingAddress;
                grandTotalAmt = item.grandTotalAmt;
                subHeading = item.subHeading;
                totalTaxHeading = item.totalTaxHeading;
                customerEmailHeading = item.customerEmailHeading;
                subTotalHeading = item.subTotalHeading;
                discountHeading = item.discountHeading;
                adjustmentFee = item.adjustmentFee;
                creditmemoDate = item.creditmemoDate;
                customerName = item.customerName;
                billingAddressHeading = item.billingAddressHeading;
                subTotal = item.subTotal;
                orderId = item.orderDateHeading;
                paymentAndShippingHeading = item.paymentAndShippingHeading;
                customerEmail = item.customerEmail;
                totalTax = item.totalTax;
                shippingMethodHeading = item.shipAndTrackInfoHeading;
                shippingMethod = item.shippingMethod;
                adjustmentFeeHeading = item.adjustmentFeeHeading;
                grandTotalHeading = item.grandTotalHeading;
                customerNameHeading = item.customerNameHeading;
                adjustmentAmt = item.adjustmentAmt;
                paymentMethodHeading = item.paymentMethodHeading;
                totalShipping = item.totalShipping;
                orderStatusHeading = item.orderStatusHeading;
                shippingAddressHeading = item.shippingAddressHeading;
            } else {
                subHeading = null;
                itemList = null;
                adjustmentHeading = null;
                orderInfoHeading = null;
                discount = null;
                shippingAddressHeading = null;
                creditmemoStatus = null;
                paymentMethod = null;
                shippingAddress = null;
                shippingAmtHeading = null;
                orderStatus = null;
                orderHeading = null;
                orderDate = null;
                addressInfoHeading = null;
                billingAddress = null;
                grandTotalAmt = null;
                totalTaxHeading = null;
                customerEmailHeading = null;
                subTotalHeading = null;
                discountHeading = null;
                adjustmentFee = null;
                creditmemoDate = null;
                customerName = null;
                billingAddressHeading = null;
                subTotal = null;
                orderId = null;
                paymentAndShippingHeading = null;
                customerEmail = null;
                totalTax = null;
                shippingMethodHeading = null;
                shippingMethod = null;
                adjustmentFeeHeading = null;
                grandTotalHeading = null;
                customerNameHeading = null;
                adjustmentAmt = null;
                paymentMethodHeading = null;
                totalShipping = null;
                orderStatusHeading = null;
            }
            // Bits from 0x8 upward are set only in this local copy, never in the field. They carry
            // each null test forward to the show checks after the block.
            boolean itemMissing = item == null;
            if (itemDirty != 0L) {
                if (itemMissing) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            boolean buyerInfoEmpty;
            // A null buyer heading counts as not empty, so the footer row stays VISIBLE. Only an
            // empty string "" hides it.
            if (buyerInfoHeading != null) {
                buyerInfoEmpty = buyerInfoHeading.isEmpty();
            } else {
                buyerInfoEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (buyerInfoEmpty) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // These null tests feed two places: the dirty bits set just below, and a second guard
            // that forces the matching show flag to false after the block.
            hasShippingAmtHeading = shippingAmtHeading != null;
            hasAdjustmentHeading = adjustmentHeading != null;
            hasItemList = itemList != null;
            hasBillingAddress = billingAddress != null;
            hasTotalTaxHeading = totalTaxHeading != null;
            hasSubTotalHeading = subTotalHeading != null;
            hasDiscountHeading = discountHeading != null;
            hasBillingAddressHeading = billingAddressHeading != null;
            hasShippingMethodHeading = shippingMethodHeading != null;
            hasShippingMethod = shippingMethod != null;
            hasAdjustmentFeeHeading = adjustmentFeeHeading != null;
            hasGrandTotalHeading = grandTotalHeading != null;
            // Missing item hides the whole scroll view. Any non-null item shows it, even one whose
            // fields are all null.
            rootVisibility = itemMissing ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0L) {
                // Each pair of bits records one has-flag as set or unset. For example, a non-null
                // shippingAmtHeading sets 0x100000000, and showShippingAmt later requires that bit
                // before it checks emptiness.
                if (hasShippingAmtHeading) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasAdjustmentHeading) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasItemList) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasBillingAddress) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasTotalTaxHeading) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasSubTotalHeading) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasDiscountHeading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasBillingAddressHeading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasShippingMethodHeading) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasShippingMethod) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasAdjustmentFeeHeading) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasGrandTotalHeading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Same rule as the buyer heading: null counts as not empty, so headerLayout hides only
            // for an empty address heading.
            boolean addressInfoEmpty;
            if (addressInfoHeading != null) {
                addressInfoEmpty = addressInfoHeading.isEmpty();
            } else {
                addressInfoEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (addressInfoEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // GONE only for an empty heading, so the view row follows the emptiness result
            // computed above.
            buyerInfoVisibility = buyerInfoEmpty ? View.GONE : View.VISIBLE;
            // Java string concatenation turns a null part into the text "null". For example,
            // "Credit Memo" and "Refunded" give "Credit Memo - Refunded", and a null status gives
            // "Credit Memo - null".
            title = subHeading + " - " + creditmemoStatus;
            addressInfoVisibility = addressInfoEmpty ? View.GONE : View.VISIBLE;
        } else {
            // This branch is reached when neither 0x1 nor 0x4 is set, for example after setHandler
            // alone. The defaults only satisfy definite assignment, because the view block below
            // is skipped in this case.
            adjustmentFeeHeading = null;
            subTotalHeading = null;
            discountHeading = null;
            shippingMethodHeading = null;
            billingAddress = null;
            billingAddressHeading = null;
            adjustmentHeading = null;
            grandTotalHeading = null;
            totalTaxHeading = null;
            shippingMethod = null;
            shippingAmtHeading = null;
            discount = null;
            paymentMethod = null;
            shippingAddress = null;
            buyerInfoHeading = null;
            orderInfoHeading = null;
            orderStatus = null;
            orderHeading = null;
            orderDate = null;
            addressInfoHeading = null;
            title = null;
            grandTotalAmt = null;
            customerEmailHeading = null;
            adjustmentFee = null;
            creditmemoDate = null;
            customerName = null;
            subTotal = null;
            orderId = null;
            paymentAndShippingHeading = null;
            customerEmail = null;
            totalTax = null;
            customerNameHeading = null;
            adjustmentAmt = null;
            paymentMethodHeading = null;
            totalShipping = null;
            orderStatusHeading = null;
            shippingAddressHeading = null;
            hasShippingAmtHeading = false;
            hasTotalTaxHeading = false;
            hasAdjustmentHeading = false;
            hasItemList = false;
            hasBillingAddress = false;
            hasSubTotalHeading = false;
            hasDiscountHeading = false;
            hasBillingAddressHeading = false;
            hasShippingMethodHeading = false;
            hasShippingMethod = false;
            hasAdjustmentFeeHeading = false;
            hasGrandTotalHeading = false;
            // Zero equals View.VISIBLE, but these values are never applied because the view block
            // needs a bit in 0x5.
            addressInfoVisibility = 0;
            buyerInfoVisibility = 0;
            rootVisibility = 0;
        }
        // a null text counts as not empty here
        boolean showAdjustmentFee = (dirtyFlags & 0x400000L) != 0L && (adjustmentFeeHeading != null ? !adjustmentFeeHeading.isEmpty() : true);
        boolean showSubTotal = (dirtyFlags & 0x40000L) != 0L && (subTotalHeading != null ? !subTotalHeading.isEmpty() : true);
        boolean showDiscount = (dirtyFlags & 0x400L) != 0L && (discountHeading != null ? !discountHeading.isEmpty() : true);
        boolean showShippingMethodHeading = (dirtyFlags & 0x1000000000L) != 0L && (shippingMethodHeading != null ? !shippingMethodHeading.isEmpty() : true);
        // This is a value check, not a heading check. A billing address of "" hides paymentText,
        // while a non-empty address shows it.
        boolean showBillingAddress = (dirtyFlags & 0x40000000L) != 0L && (billingAddress != null ? !billingAddress.isEmpty() : true);
        boolean showBillingAddressHeading = (dirtyFlags & 0x10L) != 0L && (billingAddressHeading != null ? !billingAddressHeading.isEmpty() : true);
        boolean showAdjustment = (dirtyFlags & 0x10000L) != 0L && (adjustmentHeading != null ? !adjustmentHeading.isEmpty() : true);
        boolean showGrandTotal = (dirtyFlags & 0x40L) != 0L && (grandTotalHeading != null ? !grandTotalHeading.isEmpty() : true);
        // Needs a non-null list with at least one entry. An empty list gives a size of 0, so the
        // items container goes GONE. One OrderItem3 makes it VISIBLE.
        boolean showItems = (dirtyFlags & 0x4000L) != 0L && (itemList != null ? itemList.size() : 0) > 0;
        boolean showTotalTax = (dirtyFlags & 0x100000000000L) != 0L && (totalTaxHeading != null ? !totalTaxHeading.isEmpty() : true);
        boolean showShippingMethod = (dirtyFlags & 0x40000000000L) != 0L && (shippingMethod != null ? !shippingMethod.isEmpty() : true);
        boolean showShippingAmt = (dirtyFlags & 0x100000000L) != 0L && (shippingAmtHeading != null ? !shippingAmtHeading.isEmpty() : true);
        // Same 0x5 mask as itemDirty. Only a pass that reread the item recomputes row visibility.
        long bindDirty = dirtyFlags & 0x5L;
        int grandTotalVisibility;
        int discountVisibility;
        int billingAddressVisibility;
        int subTotalVisibility;
        int shippingMethodHeadingVisibility;
        int adjustmentFeeVisibility;
        int shippingAmtVisibility;
        int shippingMethodVisibility;
        int totalTaxVisibility;
        int billingAddressHeadingVisibility;
        int itemsVisibility;
        int adjustmentVisibility;
        // Second guard: a null field forces its show flag to false even if a stale bit had passed
        // the first test, so null always hides the row.
        if (bindDirty != 0L) {
            if (!hasBillingAddressHeading) {
                showBillingAddressHeading = false;
            }
            if (!hasGrandTotalHeading) {
                showGrandTotal = false;
            }
            if (!hasDiscountHeading) {
                showDiscount = false;
            }
            if (!hasItemList) {
                showItems = false;
            }
            if (!hasAdjustmentHeading) {
                showAdjustment = false;
            }
            if (!hasSubTotalHeading) {
                showSubTotal = false;
            }
            if (!hasAdjustmentFeeHeading) {
                showAdjustmentFee = false;
            }
            if (!hasBillingAddress) {
                showBillingAddress = false;
            }
            if (!hasShippingAmtHeading) {
                showShippingAmt = false;
            }
            if (!hasShippingMethodHeading) {
                showShippingMethodHeading = false;
            }
            if (!hasShippingMethod) {
                showShippingMethod = false;
            }
            if (!hasTotalTaxHeading) {
                showTotalTax = false;
            }
            // Like the earlier pairs, these bits record each final show decision in the local
            // flags. The visibility values below are taken from the booleans directly.
            if (bindDirty != 0L) {
                if (showBillingAddressHeading) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showGrandTotal) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showDiscount) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showItems) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showAdjustment) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showSubTotal) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showAdjustmentFee) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showBillingAddress) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showShippingAmt) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showShippingMethodHeading) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showShippingMethod) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (showTotalTax) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Each optional row maps to VISIBLE for true and GONE for false. GONE also removes the
            // row's space, so later rows move up.
            billingAddressHeadingVisibility = showBillingAddressHeading ? View.VISIBLE : View.GONE;
            grandTotalVisibility = showGrandTotal ? View.VISIBLE : View.GONE;
            discountVisibility = showDiscount ? View.VISIBLE : View.GONE;
            itemsVisibility = showItems ? View.VISIBLE : View.GONE;
            adjustmentVisibility = showAdjustment ? View.VISIBLE : View.GONE;
            subTotalVisibility = showSubTotal ? View.VISIBLE : View.GONE;
            adjustmentFeeVisibility = showAdjustmentFee ? View.VISIBLE : View.GONE;
            billingAddressVisibility = showBillingAddress ? View.VISIBLE : View.GONE;
            shippingAmtVisibility = showShippingAmt ? View.VISIBLE : View.GONE;
            shippingMethodHeadingVisibility = showShippingMethodHeading ? View.VISIBLE : View.GONE;
            shippingMethodVisibility = showShippingMethod ? View.VISIBLE : View.GONE;
            totalTaxVisibility = showTotalTax ? View.VISIBLE : View.GONE;
        } else {
            // Placeholders for the handler-only pass. Nothing reads them because the view block
            // below is skipped.
            shippingMethodVisibility = 0;
            shippingAmtVisibility = 0;
            subTotalVisibility = 0;
            billingAddressVisibility = 0;
            shippingMethodHeadingVisibility = 0;
            itemsVisibility = 0;
            billingAddressHeadingVisibility = 0;
            discountVisibility = 0;
            adjustmentVisibility = 0;
            adjustmentFeeVisibility = 0;
            totalTaxVisibility = 0;
            grandTotalVisibility = 0;
        }
        // Every text and visibility is rewritten together in one block whenever the item was
        // reread. No view is updated on its own.
        if ((dirtyFlags & 0x5L) != 0L) {
            // The items container follows the item list: an empty or null list hides it.
            this.container.setVisibility(itemsVisibility);
            // Hides the entire screen when there is no item.
            this.scrollView.setVisibility(rootVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, buyerInfoHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, customerNameHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, customerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerText, customerEmailHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, customerEmail);
            // headerLayout is GONE only when addressInfoHeading is an empty string.
            this.headerLayout.setVisibility(addressInfoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressInfoHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.billingText, shippingAddressHeading);
            // Both addresses go through ViewStyler.setFormattedText rather than plain setText,
            // unlike the other fields.
            com.lorvilia.mobikul.helper.ViewStyler.setFormattedText(this.billingAddressText, shippingAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, billingAddressHeading);
            // The heading row and the address text have separate visibilities. The heading can be
            // hidden while the address shows, and the reverse.
            this.shippingText.setVisibility(billingAddressHeadingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingAddressText, creditmemoDate);
            this.paymentText.setVisibility(billingAddressVisibility);
            com.lorvilia.mobikul.helper.ViewStyler.setFormattedText(this.paymentText, billingAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackingText, paymentAndShippingHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tableTitleText, shippingMethodHeading);
            this.tableTitleText.setVisibility(shippingMethodHeadingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodText, shippingMethod);
            this.paymentMethodText.setVisibility(shippingMethodVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundText, paymentMethodHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, paymentMethod);
            // itemsLayout follows the subtotal heading, so an empty subtotal heading hides that
            // whole row.
            this.itemsLayout.setVisibility(subTotalVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adjustmentText, subTotalHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adjustmentLabelText, subTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditMemoStatusText, orderInfoHeading);
            this.totalsLayout.setVisibility(shippingAmtVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, shippingAmtHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingTotalText, totalShipping);
            this.refundTotalsLayout.setVisibility(discountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalLabel, discountHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalText, discount);
            // The adjustment heading and amount are written to two rows, and both rows use
            // adjustmentVisibility, so they always show or hide together.
            this.adjustmentLayout.setVisibility(adjustmentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adjustmentFeeText, adjustmentHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.adjustmentRefundText, adjustmentAmt);
            this.discountLayout.setVisibility(adjustmentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountLabelText, orderHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountValueText, adjustmentHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountRefundText, adjustmentAmt);
            this.taxLayout.setVisibility(adjustmentFeeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, adjustmentFeeHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxValueText, adjustmentFee);
            this.shippingLayout.setVisibility(totalTaxVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingFeeText, totalTaxHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingValueText, totalTax);
            this.taxTotalLayout.setVisibility(grandTotalVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxTotalText, grandTotalHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, orderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalValueText, grandTotalAmt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idText, orderStatusHeading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerText, orderStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameText, orderDate);
            // footerLayout follows the buyer info heading and is hidden only when that heading is
            // empty.
            this.footerLayout.setVisibility(buyerInfoVisibility);
        }
        // Listeners are attached only in passes started by invalidateAll, which sets 0x4. Item or
        // handler changes alone never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.createButton.setOnClickListener(createListener);
            this.printButton.setOnClickListener(printListener);
        }
    }

    // 1: create credit memo button, 2: print credit memo button
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Ids 1 and 2 come from the listeners built in the constructor. Any other id falls to the
        // default case and does nothing.
        switch (position) {
            case 1: {
                // The field is copied to a local so that the null check and every later use see
                // the same handler, even if setHandler runs meanwhile.
                com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler handler = this.handler;
                if (handler != null) {
                    try {
                        // The credit memo is not created here. ConfirmAction and CancelAction wrap
                        // the handler, and the choice made in the dialog decides what happens
                        // next.
                        com.lorvilia.mobikul.helper.AlertHelper.showConfirmAlert(handler.context, 3,
                                handler.context.getString(com.youclub.app.R.string.warning_are_you_sure),
                                handler.context.getString(com.youclub.app.R.string.create_credit_memo_warning),
                                handler.context.getString(com.youclub.app.R.string.yes_text),
                                handler.context.getString(com.youclub.app.R.string.no_text), new ConfirmAction(handler), new CancelAction(handler));
                        // Returns once the dialog is requested, so the break below runs only when
                        // no handler is set.
                        return;
                    } catch (Exception e) {
                        // Any exception while building or showing the dialog is printed and
                        // swallowed, so the click does nothing instead of crashing.
                        e.printStackTrace();
                        return;
                    }
                }
                // With no handler set, the click is ignored.
                break;
            }
            case 2: {
                // This is the same local-copy pattern as the create branch. The storeId and
                // customerToken parts come from AppSharedPref, which uses the handler's context.
                com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler handler = this.handler;
                if (handler != null) {
                    // These DownloadHandler fields are static and shared. A second print click
                    // before the first download starts overwrites the URL, file name and MIME type
                    // of the first.
                    com.lorvilia.mobikul.handler.DownloadHandler.downloadUrl = "https://www.shop.example/mobikulmphttp/marketplace/printcreditmemo/storeId/"
                            + com.lorvilia.mobikul.helper.AppSharedPref.getStoreId(handler.context) + "/customerToken/"
                            + com.lorvilia.mobikul.helper.AppSharedPref.getCustomerToken(handler.context) + "/incrementId/" + handler.incrementId + "/creditmemoId/"
                            + handler.creditmemoId;
                    new StringBuilder("printRequest: ").append(com.lorvilia.mobikul.handler.DownloadHandler.downloadUrl);
                    // The file name comes from the credit memo id. For example, creditmemoId 42
                    // gives "credit_memo_42.pdf".
                    com.lorvilia.mobikul.handler.DownloadHandler.downloadFileName = "credit_memo_" + handler.creditmemoId + ".pdf";
                    // The PDF MIME type is stored with the URL and file name, so every value a
                    // deferred download needs is in place.
                    com.lorvilia.mobikul.handler.DownloadHandler.downloadMimeType = "application/pdf";
                    // The toast is shown before the permission check, so it appears even when the
                    // download has to wait for the permission answer.
                    com.lorvilia.mobikul.helper.ToastUtils.showToast(handler.context, handler.context.getString(com.youclub.app.R.string.download_started),
                            0);
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission
                    // is held, so any other value means the download has to wait. The URL, file
                    // name and MIME type are stored in DownloadHandler above, before this check,
                    // so a later permission result can start the same download without this
                    // handler.
                    if (android.support.v4.app.ActivityCompat.checkSelfPermission(handler.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // Activity.requestPermissions exists from API 23. Below that, a missing
                        // permission leads to the break below, with no request and no download.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // This is the one permission checked above. The request code 2001
                            // below is what identifies the answer when it comes back.
                            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            // the download is resumed from the permission result
                            ((android.app.Activity) handler.context).requestPermissions(permissions, 2001);
                            // Returns without downloading; the stored DownloadHandler values wait
                            // for the permission answer.
                            return;
                        }
                        // This is reached only on API levels below 23 without the permission. The
                        // click ends without starting a download.
                        break;
                    }
                    // The download reads its arguments back from the static DownloadHandler
                    // fields. A later print click that overwrote them changes what is fetched
                    // here.
                    com.lorvilia.mobikul.helper.FileDownloader.downloadFile(handler.context, com.lorvilia.mobikul.handler.DownloadHandler.downloadUrl,
                            com.lorvilia.mobikul.handler.DownloadHandler.downloadFileName, com.lorvilia.mobikul.handler.DownloadHandler.downloadMimeType);
                }
                // This is also reached when no handler is set. The print click then has no effect.
                break;
            }
            // Unknown ids are ignored, so a new listener id needs its own case here.
            default:
                break;
        }
    }

    /**
     * This is the generic entry point that assigns a variable by id. Matching ids go to the typed
     * setters, so dirty bits and rebinds follow the same path as direct calls.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable is cast without a check. Passing an object of the wrong type for the
        // handler or item id throws ClassCastException.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((com.lorvilia.mobikulmp.model2.OrderDetail) variable);
        } else {
            // False tells the caller that this binding has no variable with that id. Nothing is
            // changed and no rebind is requested.
            variableSet = false;
        }
        return variableSet;
    }
}
