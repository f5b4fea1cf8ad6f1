/*
 * Binds a ShipmentDetail, an enabled flag and a ShipmentActionForm to a seller shipment-detail
 * screen, and handles four taps on it. Setters record which input changed as bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * writes only the affected texts and visibilities into the views. Two edit fields write back into
 * the bound ShipmentDetail through inverse listeners, so a typed tracking number or carrier
 * survives later rebinds. Taps reach onItemClick by source id and use filterForm's fragment for
 * context, dialogs, network calls and downloads. setFilterForm must have run first, or every tap
 * falls through and does nothing.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.handler.DownloadHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.FileDownloader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.dialog.TrackShipmentDialogFragment;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.ShipmentDetail;
import com.lorvilia.mobikulmp.model2.SimpleResponse;
import com.lorvilia.mobikulmp.seller.ShipmentActionForm;
import com.lorvilia.mobikulmp.seller.ShipmentActionForm$1;
import com.lorvilia.mobikulmp.seller.ShipmentActionForm$2;

import retrofit2.Callback;

/**
 * Holds the 58 tagged views from binding slots 0 to 57 as final fields. The seven views found only
 * by id, in slots 58 to 64, go to the SpinnerFormBinding constructor. It implements the
 * position-click callback so its PositionClickListener instances can report taps back here by
 * numeric id.
 */
public final class SellerOrderDetailBinding2 extends SpinnerFormBinding implements PositionClickListener.PositionClickCallback {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array. The put calls
     * below fill slots 58 to 64, which are exactly the seven views passed to the superclass
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.youclub.app.R.id.main_container, 58);
        sViewsWithIds.put(com.youclub.app.R.id.invoice_display_details_container, 59);
        sViewsWithIds.put(com.youclub.app.R.id.tracking_items_rv, 60);
        sViewsWithIds.put(com.youclub.app.R.id.tracking_carrier_sp, 61);
        sViewsWithIds.put(com.youclub.app.R.id.invoice_details_items_container, 62);
        sViewsWithIds.put(com.youclub.app.R.id.shipped_items_rv, 63);
        sViewsWithIds.put(com.youclub.app.R.id.invoice_details_totals_container, 64);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView orderDateText;
    private final android.widget.LinearLayout buyerInfoLayout;
    private final android.widget.TextView buyerInfoHeadingText;
    private final android.widget.TextView customerNameHeadingText;
    private final android.widget.TextView customerNameText;
    private final android.widget.TextView customerEmailHeadingText;
    private final android.widget.TextView customerEmailText;
    private final android.widget.LinearLayout addressInfoLayout;
    private final android.widget.TextView addressInfoHeadingText;
    private final android.widget.TextView billingAddressHeadingText;
    private final android.widget.TextView mainHeadingText;
    private final android.widget.TextView billingAddressText;
    private final android.widget.TextView shippingAddressHeadingText;
    private final android.widget.TextView shippingAddressText;
    private final android.widget.TextView paymentAndShippingHeadingText;
    private final android.widget.TextView paymentInfoHeadingText;
    private final android.widget.TextView paymentMethodText;
    private final android.widget.TextView shippingInfoHeadingText;
    private final android.widget.TextView shippingMethodText;
    private final android.widget.TextView addTrackingButton;
    private final android.widget.EditText trackingNumberInput;
    private final android.widget.TextView subHeadingText;
    private final android.widget.EditText carrierInput;
    private final android.widget.ImageView printIcon;
    private final android.widget.TextView itemShippedHeadingText;
    private final android.widget.LinearLayout subTotalLayout;
    private final android.widget.TextView subTotalText;
    private final android.widget.LinearLayout shippingLayout;
    private final android.widget.TextView shippingText;
    private final android.widget.LinearLayout discountLayout;
    private final android.widget.TextView discountText;
    private final android.widget.LinearLayout taxLayout;
    private final android.widget.TextView shipmentDateText;
    private final android.widget.TextView taxText;
    private final android.widget.LinearLayout mpcodLayout;
    private final android.widget.TextView mpcodText;
    private final android.widget.LinearLayout orderTotalLayout;
    private final android.widget.TextView orderTotalText;
    private final android.widget.LinearLayout orderBaseTotalLayout;
    private final android.widget.TextView orderBaseTotalText;
    private final android.widget.LinearLayout vendorTotalLayout;
    private final android.widget.TextView vendorTotalText;
    private final android.widget.LinearLayout vendorBaseTotalLayout;
    private final android.widget.TextView orderInfoHeadingText;
    private final android.widget.TextView vendorBaseTotalText;
    private final android.widget.LinearLayout adminCommissionLayout;
    private final android.widget.TextView adminCommissionText;
    private final android.widget.LinearLayout adminBaseCommissionLayout;
    private final android.widget.TextView adminBaseCommissionText;
    private final android.widget.Button submitButton;
    private final android.widget.Button cancelButton;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.TextView orderHeadingText;
    private final android.widget.TextView orderStatusHeadingText;
    private final android.widget.TextView orderStatusText;
    private final android.widget.TextView orderDateHeadingText;
    /**
     * Created once in the constructor and attached to their views only on a pass that carries bit
     * 0x10.
     */
    private final android.view.View.OnClickListener addTrackingClickListener;
    private final android.view.View.OnClickListener printClickListener;
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    /**
     * Pending-change bits, read and written inside synchronized(this). 0x1 means user was replaced
     * or all of its fields changed, 0x2 means filterForm was set, 0x4 means enabled was set, 0x8
     * means user field 94 changed, and 0x10 means a full refresh. It starts at -1 with every bit
     * set, but the constructor's invalidateAll narrows it to 0x10 before any pass runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Cleared together with dirtyFlags and checked by hasPendingBindings; none of the setters here
     * ever sets a bit in it.
     */
    private long dirtyFlags2 = -1L;
    /**
     * mapBindings walks the inflated root once and fills 65 slots. Tagged views land by tag in
     * slots 0 to 57, and the ids listed in sViewsWithIds land by id in slots 58 to 64.
     */
    public SellerOrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private SellerOrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven superclass views come from the id-only slots: three LinearLayouts, the outer
        // LinearLayout in slot 58, two RecyclerViews and the Spinner.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.support.v7.widget.RecyclerView) bindings[63]
            , (android.widget.Spinner) bindings[61]
            , (android.support.v7.widget.RecyclerView) bindings[60]
            );
        // Each tagged view is cast from its slot, and its tag is then cleared once the view has
        // been captured into its field.
        this.adminBaseCommissionText = (android.widget.TextView) bindings[54];
        this.adminBaseCommissionText.setTag(null);
        this.adminBaseCommissionLayout = (android.widget.LinearLayout) bindings[53];
        this.adminBaseCommissionLayout.setTag(null);
        this.adminCommissionText = (android.widget.TextView) bindings[52];
        this.adminCommissionText.setTag(null);
        this.adminCommissionLayout = (android.widget.LinearLayout) bindings[51];
        this.adminCommissionLayout.setTag(null);
        this.addTrackingButton = (android.widget.TextView) bindings[28];
        this.addTrackingButton.setTag(null);
        this.addressInfoLayout = (android.widget.LinearLayout) bindings[17];
        this.addressInfoLayout.setTag(null);
        this.addressInfoHeadingText = (android.widget.TextView) bindings[18];
        this.addressInfoHeadingText.setTag(null);
        this.buyerInfoHeadingText = (android.widget.TextView) bindings[12];
        this.buyerInfoHeadingText.setTag(null);
        this.buyerInfoLayout = (android.widget.LinearLayout) bindings[11];
        this.buyerInfoLayout.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[56];
        this.cancelButton.setTag(null);
        this.carrierInput = (android.widget.EditText) bindings[30];
        this.carrierInput.setTag(null);
        this.customerEmailHeadingText = (android.widget.TextView) bindings[15];
        this.customerEmailHeadingText.setTag(null);
        this.customerEmailText = (android.widget.TextView) bindings[16];
        this.customerEmailText.setTag(null);
        this.customerNameHeadingText = (android.widget.TextView) bindings[13];
        this.customerNameHeadingText.setTag(null);
        this.customerNameText = (android.widget.TextView) bindings[14];
        this.customerNameText.setTag(null);
        this.billingAddressHeadingText = (android.widget.TextView) bindings[19];
        this.billingAddressHeadingText.setTag(null);
        this.billingAddressText = (android.widget.TextView) bindings[20];
        this.billingAddressText.setTag(null);
        this.mainHeadingText = (android.widget.TextView) bindings[2];
        this.mainHeadingText.setTag(null);
        this.shippingAddressHeadingText = (android.widget.TextView) bindings[21];
        this.shippingAddressHeadingText.setTag(null);
        this.shippingAddressText = (android.widget.TextView) bindings[22];
        this.shippingAddressText.setTag(null);
        this.discountLayout = (android.widget.LinearLayout) bindings[37];
        this.discountLayout.setTag(null);
        this.discountText = (android.widget.TextView) bindings[38];
        this.discountText.setTag(null);
        this.itemShippedHeadingText = (android.widget.TextView) bindings[32];
        this.itemShippedHeadingText.setTag(null);
        this.mpcodLayout = (android.widget.LinearLayout) bindings[41];
        this.mpcodLayout.setTag(null);
        this.mpcodText = (android.widget.TextView) bindings[42];
        this.mpcodText.setTag(null);
        this.orderBaseTotalLayout = (android.widget.LinearLayout) bindings[45];
        this.orderBaseTotalLayout.setTag(null);
        this.orderBaseTotalText = (android.widget.TextView) bindings[46];
        this.orderBaseTotalText.setTag(null);
        this.orderDateHeadingText = (android.widget.TextView) bindings[9];
        this.orderDateHeadingText.setTag(null);
        this.orderDateText = (android.widget.TextView) bindings[10];
        this.orderDateText.setTag(null);
        this.orderHeadingText = (android.widget.TextView) bindings[6];
        this.orderHeadingText.setTag(null);
        this.orderInfoHeadingText = (android.widget.TextView) bindings[5];
        this.orderInfoHeadingText.setTag(null);
        this.orderStatusHeadingText = (android.widget.TextView) bindings[7];
        this.orderStatusHeadingText.setTag(null);
        this.orderStatusText = (android.widget.TextView) bindings[8];
        this.orderStatusText.setTag(null);
        this.orderTotalLayout = (android.widget.LinearLayout) bindings[43];
        this.orderTotalLayout.setTag(null);
        this.orderTotalText = (android.widget.TextView) bindings[44];
        this.orderTotalText.setTag(null);
        this.paymentAndShippingHeadingText = (android.widget.TextView) bindings[23];
        this.paymentAndShippingHeadingText.setTag(null);
        this.paymentInfoHeadingText = (android.widget.TextView) bindings[24];
        this.paymentInfoHeadingText.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[25];
        this.paymentMethodText.setTag(null);
        this.printIcon = (android.widget.ImageView) bindings[31];
        this.printIcon.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[57];
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.shipmentDateText = (android.widget.TextView) bindings[4];
        this.shipmentDateText.setTag(null);
        this.shippingLayout = (android.widget.LinearLayout) bindings[35];
        this.shippingLayout.setTag(null);
        this.shippingText = (android.widget.TextView) bindings[36];
        this.shippingText.setTag(null);
        this.shippingInfoHeadingText = (android.widget.TextView) bindings[26];
        this.shippingInfoHeadingText.setTag(null);
        this.shippingMethodText = (android.widget.TextView) bindings[27];
        this.shippingMethodText.setTag(null);
        this.subHeadingText = (android.widget.TextView) bindings[3];
        this.subHeadingText.setTag(null);
        this.subTotalLayout = (android.widget.LinearLayout) bindings[33];
        this.subTotalLayout.setTag(null);
        this.subTotalText = (android.widget.TextView) bindings[34];
        this.subTotalText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[55];
        this.submitButton.setTag(null);
        this.taxLayout = (android.widget.LinearLayout) bindings[39];
        this.taxLayout.setTag(null);
        this.taxText = (android.widget.TextView) bindings[40];
        this.taxText.setTag(null);
        this.trackingNumberInput = (android.widget.EditText) bindings[29];
        this.trackingNumberInput.setTag(null);
        this.vendorBaseTotalLayout = (android.widget.LinearLayout) bindings[49];
        this.vendorBaseTotalLayout.setTag(null);
        this.vendorBaseTotalText = (android.widget.TextView) bindings[50];
        this.vendorBaseTotalText.setTag(null);
        this.vendorTotalLayout = (android.widget.LinearLayout) bindings[47];
        this.vendorTotalLayout.setTag(null);
        this.vendorTotalText = (android.widget.TextView) bindings[48];
        this.vendorTotalText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        addTrackingClickListener = new PositionClickListener(this, 1);
        // Together with the line above, these wire each view to an id routed into onItemClick:
        // addTrackingButton sends 1, printIcon sends 2, submitButton sends 3 and cancelButton
        // sends 4.
        printClickListener = new PositionClickListener(this, 2);
        submitClickListener = new PositionClickListener(this, 3);
        cancelClickListener = new PositionClickListener(this, 4);
        // Runs last, after every view field and listener exists, because it schedules the first
        // executeBindings pass, which reads them all.
        invalidateAll();
    }

    /**
     * Assigns 0x10 outright rather than OR-ing it in. Every mask tested in executeBindings
     * contains 0x10 (0x10 & 0x14, 0x10 & 0x19 and 0x10 & 0x11 are all nonzero). The next pass
     * therefore rewrites every view and attaches all listeners and watchers.
     */
    @java.lang.Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
                dirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports work as pending while either flag word is nonzero. Both words are read under the
     * same lock the setters use.
     */
    @java.lang.Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the form that every tap handler reads. Bit 0x2 appears in none of the masks in
     * executeBindings, so the rebind it requests changes no view. The form is read only at the
     * moment a tap arrives.
     */
    @Override
    public final void setFilterForm(ShipmentActionForm FilterForm) {
        this.filterForm = FilterForm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0x14, so the pass it triggers recomputes only the scroll-view and
     * progress-bar visibility pair.
     */
    @Override
    public final void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * updateRegistration runs before the field is stored, so the observer moves from the old
     * ShipmentDetail to the new one. Later property changes on it then arrive in onFieldChange as
     * local id 0. Passing null simply drops the observer, and the next pass blanks every
     * user-driven view.
     */
    @Override
    public final void setUser(ShipmentDetail User) {
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Only local id 0, the user registration, is observed. A true result tells the base class that
     * a rebind is needed, while false means the change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1, which leads to a full user refresh.
     * fieldId 94 sets 0x8, which lies inside mask 0x19 but outside 0x11, so only
     * trackingNumberInput is rewritten. Any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeUser(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and both words are zeroed in one locked step. A setter that runs
        // during this pass then sets fresh bits and schedules another pass, instead of its change
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            this.dirtyFlags2 = 0;
        }
        // The fields are copied to locals once, so the whole pass uses a single enabled value and
        // a single user even if a setter replaces them meanwhile.
        java.lang.Boolean enabled = this.enabled;
        ShipmentDetail user = this.user;
        // Every value starts as null text or 0, which equals View.VISIBLE. Each value is applied
        // only under the same mask that computed it, so these defaults never reach a view
        // unchanged.
        int scrollViewVisibility = 0;
        int progressBarVisibility = 0;
        java.lang.String userMainHeading = null;
        java.lang.String userSubHeading = null;
        java.lang.String userShipmentDate = null;
        java.lang.String userOrderInfoHeading = null;
        java.lang.String userOrderHeading = null;
        java.lang.String userOrderStatusHeading = null;
        java.lang.String userOrderStatus = null;
        java.lang.String userOrderDateHeading = null;
        java.lang.String userOrderDate = null;
        java.lang.String userBuyerInfoHeading = null;
        java.lang.String userCustomerNameHeading = null;
        java.lang.String userCustomerName = null;
        java.lang.String userCustomerEmailHeading = null;
        java.lang.String userCustomerEmail = null;
        java.lang.String userAddressInfoHeading = null;
        java.lang.String userBillingAddressHeading = null;
        java.lang.String userBillingAddress = null;
        java.lang.String userShippingAddressHeading = null;
        java.lang.String userShippingAddress = null;
        java.lang.String userPaymentAndShippingHeading = null;
        java.lang.String userPaymentInfoHeading = null;
        java.lang.String userPaymentMethod = null;
        java.lang.String userShippingInfoHeading = null;
        java.lang.String userShippingMethod = null;
        java.lang.String userTrackingLabel = null;
        java.lang.String userCarrier = null;
        java.lang.String userItemsShippedHeading = null;
        java.lang.String userSubTotal = null;
        java.lang.String userShippingAmount = null;
        java.lang.String userDiscount = null;
        java.lang.String userTax = null;
        java.lang.String userMpcodAmount = null;
        java.lang.String userOrderTotal = null;
        java.lang.String userOrderBaseTotal = null;
        java.lang.String userVendorTotal = null;
        java.lang.String userVendorBaseTotal = null;
        java.lang.String userAdminCommission = null;
        java.lang.String userAdminBaseCommission = null;
        java.lang.String userTrackingNumber = null;
        int buyerInfoVisibility = 0;
        int addressInfoVisibility = 0;
        int billingAddressHeadingVisibility = 0;
        int billingAddressVisibility = 0;
        int shippingAddressHeadingVisibility = 0;
        int shippingAddressVisibility = 0;
        int paymentInfoHeadingVisibility = 0;
        int paymentMethodVisibility = 0;
        int shippingInfoHeadingVisibility = 0;
        int shippingMethodVisibility = 0;
        int trackingLabelVisibility = 0;
        int subTotalVisibility = 0;
        int shippingAmountVisibility = 0;
        int discountVisibility = 0;
        int taxVisibility = 0;
        int mpcodAmountVisibility = 0;
        int orderTotalVisibility = 0;
        int orderBaseTotalVisibility = 0;
        int vendorTotalVisibility = 0;
        int vendorBaseTotalVisibility = 0;
        int adminCommissionVisibility = 0;
        int adminBaseCommissionVisibility = 0;

        // safeUnbox turns a null Boolean into false. With enabled null or false, the scroll view
        // is VISIBLE and the progress bar is GONE. With true, the two swap, so only one of them is
        // ever visible.
        if ((dirtyFlags & 0x14L) != 0) {
            // read enabled
            boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
            scrollViewVisibility = enabledUnboxed
                ? android.view.View.GONE
                : android.view.View.VISIBLE;
            progressBarVisibility = enabledUnboxed
                ? android.view.View.VISIBLE
                : android.view.View.GONE;
        }
        // Mask 0x19 covers a user change (0x1), a change to field 94 only (0x8) and a full refresh
        // (0x10). The narrower 0x11 block below skips the 0x8-only case.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // Both flags default to false, so a null user hides the buyer and address sections
                // entirely.
                boolean userShowBuyerInfo = false;
                boolean userShowAddressInfo = false;
                // With a null user, every string stays null. The pass below then writes null text
                // and hides every row that is gated on a value.
                if (user != null) {
                    userMainHeading = user.mainHeading;
                    userSubHeading = user.subHeading;
                    userShipmentDate = user.shipmentDate;
                    userOrderInfoHeading = user.orderInfoHeading;
                    userOrderHeading = user.orderHeading;
                    userOrderStatusHeading = user.orderStatusHeading;
                    userOrderStatus = user.orderStatus;
                    userOrderDateHeading = user.orderDateHeading;
                    userOrderDate = user.orderDate;
                    userBuyerInfoHeading = user.buyerInfoHeading;
                    userShowBuyerInfo = user.showBuyerInformation;
                    userCustomerNameHeading = user.customerNameHeading;
                    userCustomerName = user.customerName;
                    userCustomerEmailHeading = user.customerEmailHeading;
                    userCustomerEmail = user.customerEmail;
                    userAddressInfoHeading = user.addressInfoHeading;
                    userShowAddressInfo = user.showAddressInformation;
                    userBillingAddressHeading = user.billingAddressHeading;
                    userBillingAddress = user.billingAddress;
                    userShippingAddressHeading = user.shippingAddressHeading;
                    userShippingAddress = user.shippingAddress;
                    userPaymentAndShippingHeading = user.paymentAndShippingHeading;
                    userPaymentInfoHeading = user.paymentInfoHeading;
                    userPaymentMethod = user.paymentMethod;
                    userShippingInfoHeading = user.shippingInfoHeading;
                    userShippingMethod = user.shippingMethod;
                    userTrackingLabel = user.trackingUrlLabel;
                    userCarrier = user.shipmentTitle;
                    userItemsShippedHeading = user.itemShippedHeading;
                    userSubTotal = user.subTotal;
                    userShippingAmount = user.shipping;
                    userDiscount = user.discount;
                    userTax = user.tax;
                    userMpcodAmount = user.mpcodCharge;
                    userOrderTotal = user.orderTotal;
                    userOrderBaseTotal = user.orderBaseTotal;
                    userVendorTotal = user.vendorTotal;
                    userVendorBaseTotal = user.vendorBaseTotal;
                    userAdminCommission = user.adminCommission;
                    userAdminBaseCommission = user.adminBaseCommission;
                }

                // The two section containers follow the boolean flags on ShipmentDetail rather
                // than the presence of any text.
                buyerInfoVisibility = userShowBuyerInfo
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                addressInfoVisibility = userShowAddressInfo
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                // each value row is shown only when its value is present and not empty
                billingAddressHeadingVisibility = userBillingAddressHeading != null && !userBillingAddressHeading.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                // The check is isEmpty without trim. For example, a billing address of "" is GONE,
                // while one of " " stays VISIBLE with blank text.
                billingAddressVisibility = userBillingAddress != null && !userBillingAddress.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                shippingAddressHeadingVisibility = userShippingAddressHeading != null && !userShippingAddressHeading.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                shippingAddressVisibility = userShippingAddress != null && !userShippingAddress.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                paymentInfoHeadingVisibility = userPaymentInfoHeading != null && !userPaymentInfoHeading.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                paymentMethodVisibility = userPaymentMethod != null && !userPaymentMethod.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                shippingInfoHeadingVisibility = userShippingInfoHeading != null && !userShippingInfoHeading.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                shippingMethodVisibility = userShippingMethod != null && !userShippingMethod.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                // With no tracking label, addTrackingButton is hidden, and tap id 1 can then no
                // longer be triggered from the screen.
                trackingLabelVisibility = userTrackingLabel != null && !userTrackingLabel.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                subTotalVisibility = userSubTotal != null && !userSubTotal.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                shippingAmountVisibility = userShippingAmount != null && !userShippingAmount.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                discountVisibility = userDiscount != null && !userDiscount.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                taxVisibility = userTax != null && !userTax.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                mpcodAmountVisibility = userMpcodAmount != null && !userMpcodAmount.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                orderTotalVisibility = userOrderTotal != null && !userOrderTotal.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                orderBaseTotalVisibility = userOrderBaseTotal != null && !userOrderBaseTotal.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                vendorTotalVisibility = userVendorTotal != null && !userVendorTotal.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                vendorBaseTotalVisibility = userVendorBaseTotal != null && !userVendorBaseTotal.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                adminCommissionVisibility = userAdminCommission != null && !userAdminCommission.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
                adminBaseCommissionVisibility = userAdminBaseCommission != null && !userAdminBaseCommission.isEmpty()
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
            }
            // shipmentNote is read under 0x19 but outside the 0x11 block. This lets a pass caused
            // only by field 94 fetch just this value.
            if (user != null) {
                // read user.shipmentNote
                userTrackingNumber = user.shipmentNote;
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The scroll view and progress bar are always set as a pair, so the screen shows
            // either the content or the spinner, never both.
            this.scrollView.setVisibility(scrollViewVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Under mask 0x11, every view driven by a whole-user change is rewritten in one go, texts
        // and visibilities together.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.orderDateText, userOrderDate);
            // Container visibility is set next to the section's texts; hiding a container hides
            // all of its child rows regardless of their own visibility.
            this.buyerInfoLayout.setVisibility(buyerInfoVisibility);
            TextViewBindingAdapter.setText(this.buyerInfoHeadingText, userBuyerInfoHeading);
            TextViewBindingAdapter.setText(this.customerNameHeadingText, userCustomerNameHeading);
            TextViewBindingAdapter.setText(this.customerNameText, userCustomerName);
            TextViewBindingAdapter.setText(this.customerEmailHeadingText, userCustomerEmailHeading);
            TextViewBindingAdapter.setText(this.customerEmailText, userCustomerEmail);
            this.addressInfoLayout.setVisibility(addressInfoVisibility);
            TextViewBindingAdapter.setText(this.addressInfoHeadingText, userAddressInfoHeading);
            TextViewBindingAdapter.setText(this.billingAddressHeadingText, userBillingAddressHeading);
            this.billingAddressHeadingText.setVisibility(billingAddressHeadingVisibility);
            TextViewBindingAdapter.setText(this.mainHeadingText, userMainHeading);
            this.billingAddressText.setVisibility(billingAddressVisibility);
            // Both address bodies go through ViewStyler.setHtmlText instead of the plain text
            // adapter that every other text view here uses.
            ViewStyler.setHtmlText(this.billingAddressText, userBillingAddress);
            TextViewBindingAdapter.setText(this.shippingAddressHeadingText, userShippingAddressHeading);
            this.shippingAddressHeadingText.setVisibility(shippingAddressHeadingVisibility);
            this.shippingAddressText.setVisibility(shippingAddressVisibility);
            ViewStyler.setHtmlText(this.shippingAddressText, userShippingAddress);
            TextViewBindingAdapter.setText(this.paymentAndShippingHeadingText, userPaymentAndShippingHeading);
            TextViewBindingAdapter.setText(this.paymentInfoHeadingText, userPaymentInfoHeading);
            this.paymentInfoHeadingText.setVisibility(paymentInfoHeadingVisibility);
            TextViewBindingAdapter.setText(this.paymentMethodText, userPaymentMethod);
            this.paymentMethodText.setVisibility(paymentMethodVisibility);
            TextViewBindingAdapter.setText(this.shippingInfoHeadingText, userShippingInfoHeading);
            this.shippingInfoHeadingText.setVisibility(shippingInfoHeadingVisibility);
            TextViewBindingAdapter.setText(this.shippingMethodText, userShippingMethod);
            this.shippingMethodText.setVisibility(shippingMethodVisibility);
            // The tracking button is a TextView that shows the label as its own text, and the next
            // line hides it when that label is empty.
            TextViewBindingAdapter.setText(this.addTrackingButton, userTrackingLabel);
            this.addTrackingButton.setVisibility(trackingLabelVisibility);
            TextViewBindingAdapter.setText(this.subHeadingText, userSubHeading);
            // The carrier field is overwritten on every user pass. Typed text survives only
            // because carrierInputListener has already copied it into user.shipmentTitle.
            TextViewBindingAdapter.setText(this.carrierInput, userCarrier);
            TextViewBindingAdapter.setText(this.itemShippedHeadingText, userItemsShippedHeading);
            // Each totals row is a layout plus a value text. The layout's visibility, computed
            // from that same string, decides whether the row appears at all.
            this.subTotalLayout.setVisibility(subTotalVisibility);
            TextViewBindingAdapter.setText(this.subTotalText, userSubTotal);
            this.shippingLayout.setVisibility(shippingAmountVisibility);
            TextViewBindingAdapter.setText(this.shippingText, userShippingAmount);
            this.discountLayout.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountText, userDiscount);
            this.taxLayout.setVisibility(taxVisibility);
            TextViewBindingAdapter.setText(this.shipmentDateText, userShipmentDate);
            TextViewBindingAdapter.setText(this.taxText, userTax);
            this.mpcodLayout.setVisibility(mpcodAmountVisibility);
            TextViewBindingAdapter.setText(this.mpcodText, userMpcodAmount);
            this.orderTotalLayout.setVisibility(orderTotalVisibility);
            TextViewBindingAdapter.setText(this.orderTotalText, userOrderTotal);
            this.orderBaseTotalLayout.setVisibility(orderBaseTotalVisibility);
            TextViewBindingAdapter.setText(this.orderBaseTotalText, userOrderBaseTotal);
            this.vendorTotalLayout.setVisibility(vendorTotalVisibility);
            TextViewBindingAdapter.setText(this.vendorTotalText, userVendorTotal);
            this.vendorBaseTotalLayout.setVisibility(vendorBaseTotalVisibility);
            TextViewBindingAdapter.setText(this.orderInfoHeadingText, userOrderInfoHeading);
            TextViewBindingAdapter.setText(this.vendorBaseTotalText, userVendorBaseTotal);
            this.adminCommissionLayout.setVisibility(adminCommissionVisibility);
            TextViewBindingAdapter.setText(this.adminCommissionText, userAdminCommission);
            this.adminBaseCommissionLayout.setVisibility(adminBaseCommissionVisibility);
            TextViewBindingAdapter.setText(this.adminBaseCommissionText, userAdminBaseCommission);
            TextViewBindingAdapter.setText(this.orderHeadingText, userOrderHeading);
            TextViewBindingAdapter.setText(this.orderStatusHeadingText, userOrderStatusHeading);
            TextViewBindingAdapter.setText(this.orderStatusText, userOrderStatus);
            TextViewBindingAdapter.setText(this.orderDateHeadingText, userOrderDateHeading);
        }
        // Bit 0x10 is set only by invalidateAll. As a result, the click listeners and both text
        // watchers are attached on a full refresh and left in place by ordinary user passes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addTrackingButton.setOnClickListener(addTrackingClickListener);
            // Only the after-text-changed slot is filled. Each edit therefore runs the inverse
            // listener once the EditText's content has changed.
            TextViewBindingAdapter.setTextWatcher(this.trackingNumberInput, null, null, null, trackingNumberInputAtr);
            TextViewBindingAdapter.setTextWatcher(this.carrierInput, null, null, null, carrierInputListener);
            this.printIcon.setOnClickListener(printClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses mask 0x19, so the tracking number is rewritten both on a full user change and
            // on a change to field 94 only. The text adapter skips setting text that is unchanged.
            // If an edit round-trips through the model back into this line, the cursor is not
            // reset.
            TextViewBindingAdapter.setText(this.trackingNumberInput, userTrackingNumber);
        }
    }
    // writes the edited tracking number back to user
    private InverseBindingListener trackingNumberInputAtr = new InverseBindingListener() {
        // Copies the field's current text into user through setShipmentNote. When no user is
        // bound, the edit stays in the view only and is lost on the next user pass.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(trackingNumberInput);
            ShipmentDetail user = SellerOrderDetailBinding2.this.user;
            if (user != null) {
                // Goes through the setter rather than the field. The carrier listener below
                // assigns user.shipmentTitle directly instead.
                user.setShipmentNote(callbackArg_0);
            }
        }
    };
    // writes the edited carrier back to user
    private InverseBindingListener carrierInputListener = new InverseBindingListener() {
        // Copies the carrier field's text straight into user.shipmentTitle. This is the value that
        // the next 0x11 pass writes back into carrierInput.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(carrierInput);
            ShipmentDetail user = SellerOrderDetailBinding2.this.user;
            if (user != null) {
                // A direct field write, so no property change is sent and no rebind is scheduled
                // by this edit.
                user.shipmentTitle = callbackArg_0;
            }
        }
    };
    /**
     * Dispatches on the id each PositionClickListener was built with: 1 opens the tracking dialog,
     * 2 posts tracking info, 3 asks for confirmation, and 4 starts a PDF download. Each branch
     * returns or breaks without effect when filterForm is null, and any unknown id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // open the tracking dialog
                ShipmentActionForm filterForm = this.filterForm;
                ShipmentDetail user = this.user;
                if (filterForm != null && user != null) {
                    String trackingInfo = user.hashUrlValue;
                    // A failure to hide the keyboard is only printed, so the dialog still opens.
                    try {
                        DeviceHelper.hideKeyboard(filterForm.fragment.getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Requires filterForm.fragment to be attached, because the fragment manager
                    // comes from its activity.
                    FragmentManager manager = filterForm.fragment.getActivity().getSupportFragmentManager();
                    TrackShipmentDialogFragment dialogFragment = TrackShipmentDialogFragment.newInstance(trackingInfo);
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setCustomAnimations(com.youclub.app.R.anim.enter_from_right, com.youclub.app.R.anim.exit_to_left,
                            com.youclub.app.R.anim.enter_from_left, com.youclub.app.R.anim.exit_to_right);
                    // The dialog fragment is added over the activity's whole content area, tagged
                    // with its simple class name, and receives user.hashUrlValue.
                    transaction.add(android.R.id.content, dialogFragment, TrackShipmentDialogFragment.class.getSimpleName());
                    // Pushing the transaction onto the back stack lets Back remove the dialog, and
                    // that exit plays the second pair of custom animations.
                    transaction.addToBackStack(TrackShipmentDialogFragment.class.getSimpleName() + "backstack");
                    transaction.commit();
                    return;
                }
                break;
            }
            case 2: {
                // submit the tracking info
                ShipmentActionForm filterForm = this.filterForm;
                if (filterForm != null) {
                    // Requires a non-blank carrier title. For example, "  " trims to empty and
                    // produces the error toast instead of a request.
                    if (filterForm.fragment.shipmentDetail.shipmentTitle != null && !filterForm.fragment.shipmentDetail.shipmentTitle.trim().isEmpty()) {
                        // The progress alert is shown before the asynchronous call. The response
                        // is handled by filterForm.addTrackingCallback.
                        AlertHelper.showProgress(filterForm.fragment.getContext());
                        Context context = filterForm.fragment.getContext();
                        String incrementId = filterForm.incrementId;
                        String shipmentId = filterForm.shipmentId;
                        // The carrier code comes from trackingStatus, the tracking number from
                        // shipmentNote, and the carrier name from shipmentTitle, in that order on
                        // the API call.
                        String carrierCode = filterForm.fragment.shipmentDetail.trackingStatus;
                        String trackingNumber = filterForm.fragment.shipmentDetail.shipmentNote;
                        String carrier = filterForm.fragment.shipmentDetail.shipmentTitle;
                        Callback<SimpleResponse> callback = filterForm.addTrackingCallback;
                        // enqueue returns immediately, and Retrofit delivers success or failure to
                        // the form's callback later.
                        ApiClient.getClient().create(MpApiInterface.class)
                                .addTrackingInfo(SessionHelper.getCustomerToken(context), incrementId, shipmentId,
                                SessionHelper.getStoreId(context), carrierCode, trackingNumber, carrier).enqueue(callback);
                        return;
                    }
                    ToastUtils.showToast(filterForm.fragment.getContext(),
                            filterForm.fragment.getContext().getString(com.youclub.app.R.string.enter_tracking_error), 0);
                    return;
                }
                break;
            }
            case 3: {
                // ask for confirmation
                ShipmentActionForm filterForm = this.filterForm;
                if (filterForm != null) {
                    // The numeric argument 3 is passed through to AlertHelper along with an empty
                    // message string.
                    AlertHelper.showConfirmAlert(filterForm.fragment.getContext(), 3,
                            filterForm.fragment.getContext().getString(com.youclub.app.R.string.warning_are_you_sure), "",
                            filterForm.fragment.getContext().getResources().getString(com.youclub.app.R.string.yes),
                            filterForm.fragment.getContext().getResources().getString(com.youclub.app.R.string.no),
                            new ShipmentActionForm$1(filterForm), new ShipmentActionForm$2(filterForm));
                    return;
                }
                break;
            }
            case 4: {
                // download the shipment PDF
                ShipmentActionForm filterForm = this.filterForm;
                if (filterForm != null) {
                    // The address is made of the store id and customer token from the session,
                    // plus the form's incrementId and shipmentId.
                    DownloadHandler.downloadUrl = "https://shop.example/mobikulmphttp/marketplace/PrintShipment/storeId/"
                            + SessionHelper.getStoreId(filterForm.fragment.getContext()) + "/customerToken/"
                            + SessionHelper.getCustomerToken(filterForm.fragment.getContext()) + "/incrementId/" + filterForm.incrementId
                            + "/shipmentId/" + filterForm.shipmentId;
                    new StringBuilder("printRequest: ").append(DownloadHandler.downloadUrl);
                    // For example, shipmentId "12" gives the file name shipment_12.pdf.
                    DownloadHandler.downloadFileName = "shipment_" + filterForm.shipmentId + ".pdf";
                    DownloadHandler.downloadMimeType = "application/pdf";
                    // The toast is shown before the permission check, so it appears on every
                    // branch below.
                    ToastUtils.showToast(filterForm.fragment.getContext(),
                            filterForm.fragment.getContext().getString(com.youclub.app.R.string.download_started), 0);
                    // checkSelfPermission returns 0 when the permission is granted, so any other
                    // value means the storage permission is missing.
                    if (ActivityCompat.checkSelfPermission(filterForm.fragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                            != 0) {
                        // On API 23 and later the permission is requested with code 2001. This
                        // cast requires the fragment's context to be a SellerOrderDetailActivity,
                        // or it throws ClassCastException. The DownloadHandler fields stay set
                        // after this return.
                        if (Build.VERSION.SDK_INT >= 23) {
                            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            ((SellerOrderDetailActivity) filterForm.fragment.getContext()).requestPermissions(permissions, 2001);
                            return;
                        }
                        // Below API 23 with the permission missing, it breaks without downloading.
                        break;
                    }
                    // Reached only when the permission is already granted, and the download reads
                    // the DownloadHandler values set just above.
                    FileDownloader.downloadFile(filterForm.fragment.getContext(), DownloadHandler.downloadUrl,
                            DownloadHandler.downloadFileName, DownloadHandler.downloadMimeType);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id that is not one of the
     * three. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.filterForm == variableId) {
            setFilterForm((ShipmentActionForm) variable);
        } else if (com.lorvilia.mobikul.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.user == variableId) {
            setUser((ShipmentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
