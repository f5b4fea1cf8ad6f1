/*
 * Binds a cart response to the cart screen's views and routes their clicks back to a CartHandler.
 * Setters store the cart or handler, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, derives texts and visibilities from the
 * cart, and writes them to the views. The cart is observed, so its property changes can set the
 * same bit through onFieldChange. Each click listener carries a source id that onItemClick
 * switches on, reading the handler and cart at click time, while a text watcher copies coupon
 * edits back into the cart.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.CartHandler;
import com.lorvilia.mobikul.handler.EmptyCartConfirmListener;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

public final class CartBindingImpl extends CartDetailsBinding implements com.lorvilia.mobikul.click.ClickListener.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by binding tag: products_rv fills slot 30 of the 31-slot
     * array built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.products_rv, 30);
    }
    /**
     * Two-way path for the coupon field: each edit reads the text back and stores it as the cart's
     * coupon code, and with no cart set the edit is dropped. executeBindings attaches this watcher
     * only on passes where the listener bit 0x4 is set.
     */
    private android.databinding.InverseBindingListener couponCodeWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String item1 = android.databinding.adapters.TextViewBindingAdapter.getTextString(couponEditText);
            CartDetailsResponse cartDetails = CartBindingImpl.this.cartDetails;
            if (cartDetails != null) {
                cartDetails.setCouponCode(item1);
            }
        }
    };
    // bit 0: cart details, bit 1: handler, bit 2: listeners not yet bound
    private long mDirtyFlags = -1L;
    /**
     * Views the superclass does not expose, each taken from a fixed slot of the mapBindings array
     * in the private constructor.
     */
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TableRow taxRow;
    private final android.widget.TextView titleView1;
    private final android.widget.TextView valueView1;
    private final android.widget.TableRow shippingRow;
    private final android.widget.TextView shippingTitle;
    private final android.widget.TextView shippingValue;
    private final android.widget.TableRow discountRow;
    private final android.widget.TextView discountTitle;
    private final android.widget.TextView discountValue;
    private final android.widget.TextView itemsCountView;
    private final android.widget.TableRow couponRow;
    private final android.widget.TextView couponTitle;
    private final android.widget.TextView couponValue;
    private final android.widget.TableRow grandTotalRow;
    private final android.widget.TextView grandTotalTitle;
    private final android.widget.TextView grandTotalValue;
    private final android.widget.TextView errorView;
    private final android.widget.TextView totalView;
    private final android.widget.Button checkoutButton;
    private final android.widget.Button applyCouponButton;
    private final android.widget.EditText couponEditText;
    private final android.widget.TextView couponLabel;
    /**
     * Six click listeners, each built with this binding as callback and a distinct source id from
     * 1 to 6. onItemClick picks the action from that id alone, so the id, not the field name,
     * decides what a click on the view does.
     */
    private final android.view.View.OnClickListener applyCouponClick;
    private final android.view.View.OnClickListener emptyCartClick;
    private final android.view.View.OnClickListener handlerClick;
    private final android.view.View.OnClickListener checkoutClick;
    private final android.view.View.OnClickListener retryClick;
    private final android.view.View.OnClickListener couponCodeClick;

    public CartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 is the number of view slots: binding tags 0 through 29 plus products_rv at 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.Button) bindings[28]
            , (android.support.v7.widget.RecyclerView) bindings[30]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            );
        // Clearing the tag that mapBindings used to locate each view leaves the view's tag free
        // for other code.
        this.handlerView.setTag(null);
        this.retryView.setTag(null);
        this.progressBar.setTag(null);
        this.emptyCartButton.setTag(null);
        this.crossSellRecyclerView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.taxRow = (android.widget.TableRow) bindings[11];
        this.taxRow.setTag(null);
        this.titleView1 = (android.widget.TextView) bindings[12];
        this.titleView1.setTag(null);
        this.valueView1 = (android.widget.TextView) bindings[13];
        this.valueView1.setTag(null);
        this.shippingRow = (android.widget.TableRow) bindings[14];
        this.shippingRow.setTag(null);
        this.shippingTitle = (android.widget.TextView) bindings[15];
        this.shippingTitle.setTag(null);
        this.shippingValue = (android.widget.TextView) bindings[16];
        this.shippingValue.setTag(null);
        this.discountRow = (android.widget.TableRow) bindings[17];
        this.discountRow.setTag(null);
        this.discountTitle = (android.widget.TextView) bindings[18];
        this.discountTitle.setTag(null);
        this.discountValue = (android.widget.TextView) bindings[19];
        this.discountValue.setTag(null);
        this.itemsCountView = (android.widget.TextView) bindings[2];
        this.itemsCountView.setTag(null);
        this.couponRow = (android.widget.TableRow) bindings[20];
        this.couponRow.setTag(null);
        this.couponTitle = (android.widget.TextView) bindings[21];
        this.couponTitle.setTag(null);
        this.couponValue = (android.widget.TextView) bindings[22];
        this.couponValue.setTag(null);
        this.grandTotalRow = (android.widget.TableRow) bindings[23];
        this.grandTotalRow.setTag(null);
        this.grandTotalTitle = (android.widget.TextView) bindings[24];
        this.grandTotalTitle.setTag(null);
        this.grandTotalValue = (android.widget.TextView) bindings[25];
        this.grandTotalValue.setTag(null);
        this.errorView = (android.widget.TextView) bindings[27];
        this.errorView.setTag(null);
        this.totalView = (android.widget.TextView) bindings[3];
        this.totalView.setTag(null);
        this.checkoutButton = (android.widget.Button) bindings[4];
        this.checkoutButton.setTag(null);
        this.applyCouponButton = (android.widget.Button) bindings[5];
        this.applyCouponButton.setTag(null);
        this.couponEditText = (android.widget.EditText) bindings[6];
        this.couponEditText.setTag(null);
        this.couponLabel = (android.widget.TextView) bindings[9];
        this.couponLabel.setTag(null);
        this.checkoutBar.setTag(null);
        this.scrollView.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        applyCouponClick = new com.lorvilia.mobikul.click.ClickListener(this, 2);
        emptyCartClick = new com.lorvilia.mobikul.click.ClickListener(this, 5);
        handlerClick = new com.lorvilia.mobikul.click.ClickListener(this, 3);
        checkoutClick = new com.lorvilia.mobikul.click.ClickListener(this, 6);
        retryClick = new com.lorvilia.mobikul.click.ClickListener(this, 1);
        couponCodeClick = new com.lorvilia.mobikul.click.ClickListener(this, 4);
        // Narrows the all-ones starting flags to the listener bit 0x4 and schedules the first
        // pass, which attaches the listeners and, because 0x4 is inside the 0x5 mask, also
        // computes every cart-derived view even before a cart is set.
        invalidateAll();
    }

    /**
     * Resets the flags to bit 0x4 only. That bit lies inside every 0x5 mask in executeBindings, so
     * one bit both reattaches the listeners and recomputes all cart-derived views; with a null
     * cart this yields zero items, a hidden scroll view and a visible progress bar.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the handler bit 0x2 that executeBindings never
     * tests.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * onItemClick reads this field on each click. Bit 0x2 falls outside every mask executeBindings
     * tests, so setting the handler alone changes no view.
     */
    @Override
    public final void setHandler(CartHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Replacing the cart sets bit 0, so the next pass recomputes all cart-derived texts and
     * visibilities.
     */
    @Override
    public final void setCartDetails(CartDetailsResponse CartDetails) {
        // Observes the new cart under local field id 0, which onFieldChange() routes to onChangeCartDetails.
        // Passing null stops observing.
        updateRegistration(0, CartDetails);
        this.cartDetails = CartDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Called for property changes on an observed object. Only slot 0, the cart, is registered
     * here, so any other slot returns false, meaning no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCartDetails(fieldId);
    }
    /**
     * Returning true tells the caller a rebind is needed. Only BR.address marks the cart bit;
     * other property changes on the cart leave the views as they are until the cart is set again
     * or invalidateAll runs.
     */
    private boolean onChangeCartDetails(int fieldId) {
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter running during the pass marks
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartDetailsResponse cartDetails = this.cartDetails;
        // 0x5 means bit 0 (cart changed) or bit 2 (first pass or invalidateAll); either one
        // recomputes every cart-derived value below.
        long cartDetailsDirty = dirtyFlags & 0x5L;
        String shippingValueText = null;
        boolean hasItems;
        boolean couponCodeNull;
        int discountRowVisibility;
        int shippingRowVisibility;
        String itemsCountText;
        int grandTotalRowVisibility;
        int taxRowVisibility;
        int crossSellVisibility;
        int scrollViewVisibility;
        int progressBarVisibility;
        String grandTotalValueText;
        String subtotalValueText;
        String subtotalTitleText;
        String errorText;
        String discountValueText;
        String taxValueText;
        String grandTotalTitleText;
        String taxTitleText;
        String cartTotalText;
        int subtotalRowVisibility;
        String shippingTitleText;
        String couponCode;
        String discountTitleText;

        if (cartDetailsDirty != 0) {
            ArrayList<ProductData> crossSellList;
            GrandTotal grandTotal;
            Subtotal subtotal;
            Tax tax;
            List<Item> items;
            Discount discount;
            Shipping shipping;
            // A null cart behaves like an empty one: every part reads as null, every amount below
            // becomes 0 and the item count is 0.
            if (cartDetails != null) {
                crossSellList = cartDetails.getCrossSellList();
                grandTotal = cartDetails.getGrandTotal();
                subtotal = cartDetails.getSubtotal();
                errorText = cartDetails.getError();
                tax = cartDetails.getTax();
                couponCode = cartDetails.getCouponCode();
                items = cartDetails.getItems();
                discount = cartDetails.getDiscount();
                shipping = cartDetails.getShipping();
            } else {
                crossSellList = null;
                grandTotal = null;
                subtotal = null;
                errorText = null;
                tax = null;
                couponCode = null;
                items = null;
                discount = null;
                shipping = null;
            }
            int crossSellCount = crossSellList != null ? crossSellList.size() : 0;
            float grandTotalAmount;
            if (grandTotal != null) {
                grandTotalValueText = grandTotal.getValue();
                grandTotalTitleText = grandTotal.getTitle();
                grandTotalAmount = grandTotal.getUnformatedValue();
            } else {
                grandTotalValueText = null;
                grandTotalTitleText = null;
                grandTotalAmount = 0.0F;
            }
            float subtotalAmount;
            if (subtotal != null) {
                subtotalValueText = subtotal.getValue();
                subtotalAmount = subtotal.getUnformatedValue();
                subtotalTitleText = subtotal.getTitle();
            } else {
                subtotalValueText = null;
                subtotalTitleText = null;
                subtotalAmount = 0.0F;
            }
            float taxAmount;
            if (tax != null) {
                taxValueText = tax.getValue();
                taxTitleText = tax.getTitle();
                taxAmount = tax.getUnformatedValue();
            } else {
                taxValueText = null;
                taxTitleText = null;
                taxAmount = 0.0F;
            }
            // A non-null code sets bit 0x80, the bit that later lets couponEditable be computed
            // from whether the code is empty.
            couponCodeNull = couponCode == null;
            if (cartDetailsDirty != 0) {
                if (couponCodeNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            int itemCount;
            if (items != null) {
                itemCount = items.size();
            } else {
                itemCount = 0;
            }
            float discountAmount;
            if (discount != null) {
                discountAmount = discount.getUnformatedValue();
                discountValueText = discount.getValue();
                discountTitleText = discount.getTitle();
            } else {
                discountValueText = null;
                discountTitleText = null;
                discountAmount = 0.0F;
            }
            float shippingAmount;
            if (shipping != null) {
                shippingValueText = shipping.getValue();
                shippingTitleText = shipping.getTitle();
                shippingAmount = shipping.getUnformatedValue();
            } else {
                shippingTitleText = null;
                shippingAmount = 0.0F;
            }
            // Each amount is compared exactly with zero, so a row shows for any nonzero value,
            // negative included: a discount of 0.0 hides the discount row, while 0.01 shows it.
            boolean noCrossSell = crossSellCount == 0;
            // Example: with grand total text "25.00" this becomes the cart_total string, then " :
            // ", then "25.00".
            cartTotalText = totalView.getResources().getString(R.string.cart_total) + " : " + grandTotalValueText;
            boolean noGrandTotal = grandTotalAmount == 0.0;
            boolean noSubtotal = subtotalAmount == 0.0;
            boolean noTax = taxAmount == 0.0;
            hasItems = itemCount != 0;
            // The count is items.size(), the number of entries, not summed quantities. Three
            // entries give the cart_items string followed by " (3)" once the closing parenthesis
            // is appended below.
            String itemsCountPrefix = itemsCountView.getResources().getString(R.string.cart_items) + " (" + itemCount;
            boolean noDiscount = discountAmount == 0.0;
            boolean noShipping = shippingAmount == 0.0;

            if ((dirtyFlags & 0x5L) != 0) {
                if (noCrossSell) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noGrandTotal) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noSubtotal) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noTax) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // With items, bit 0x100000 is set, and that bit is the only way the cart's
                // checkout flag gets read below; an empty cart leaves canProceedToCheckout false.
                if (hasItems) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000L | 0x10000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noDiscount) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noShipping) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            crossSellVisibility = noCrossSell ? View.GONE : View.VISIBLE;
            grandTotalRowVisibility = noGrandTotal ? View.GONE : View.VISIBLE;
            subtotalRowVisibility = noSubtotal ? View.GONE : View.VISIBLE;
            taxRowVisibility = noTax ? View.GONE : View.VISIBLE;
            // Items present show the scroll view and hide the progress bar; zero items, including
            // a null cart, do the reverse.
            scrollViewVisibility = hasItems ? View.VISIBLE : View.GONE;
            progressBarVisibility = hasItems ? View.GONE : View.VISIBLE;
            itemsCountText = itemsCountPrefix + ")";
            discountRowVisibility = noDiscount ? View.GONE : View.VISIBLE;
            shippingRowVisibility = noShipping ? View.GONE : View.VISIBLE;
        } else {
            couponCode = null;
            shippingValueText = null;
            subtotalValueText = null;
            shippingTitleText = null;
            subtotalTitleText = null;
            discountTitleText = null;
            errorText = null;
            grandTotalValueText = null;
            grandTotalTitleText = null;
            cartTotalText = null;
            taxValueText = null;
            taxTitleText = null;
            itemsCountText = null;
            discountValueText = null;
            discountRowVisibility = 0;
            shippingRowVisibility = 0;
            progressBarVisibility = 0;
            subtotalRowVisibility = 0;
            hasItems = false;
            crossSellVisibility = 0;
            couponCodeNull = false;
            scrollViewVisibility = 0;
            grandTotalRowVisibility = 0;
            taxRowVisibility = 0;
        }
        boolean canProceedToCheckout;
        // Example: two items and isCanProcceedToCheckout() true give true. Zero items skip the
        // read and give false, which also hides the checkout bar below.
        if ((dirtyFlags & 0x100000L) != 0 && cartDetails != null) {
            canProceedToCheckout = cartDetails.isCanProcceedToCheckout();
        } else {
            canProceedToCheckout = false;
        }
        boolean couponEditable;
        // An empty code gives true here, and a null code is made editable just below, so only a
        // non-empty code such as "ABC" locks the field.
        if ((dirtyFlags & 0x80L) != 0 && couponCode != null) {
            couponEditable = couponCode.isEmpty();
        } else {
            couponEditable = false;
        }
        long bindingsDirty = dirtyFlags & 0x5L;
        int applyCouponVisibility;
        int checkoutVisibility;
        int removeCouponVisibility;
        // These rules apply only when cart-derived values were recomputed. Otherwise the values
        // set below are placeholders that no view receives, since every view write is guarded by
        // the same 0x5 mask.
        if (bindingsDirty != 0) {
            if (couponCodeNull) {
                couponEditable = true;
            }
            if (!hasItems) {
                canProceedToCheckout = false;
            }
            if (bindingsDirty != 0) {
                if (couponEditable) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (canProceedToCheckout) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // An editable code shows handlerView and hides retryView, and a locked code does the
            // opposite. couponEditable also decides whether the edit text can take focus by touch.
            applyCouponVisibility = couponEditable ? View.VISIBLE : View.GONE;
            checkoutVisibility = canProceedToCheckout ? View.VISIBLE : View.GONE;
            removeCouponVisibility = couponEditable ? View.GONE : View.VISIBLE;
        } else {
            removeCouponVisibility = 0;
            couponEditable = false;
            applyCouponVisibility = 0;
            checkoutVisibility = 0;
        }

        // Listeners and the coupon text watcher are attached only on passes with bit 0x4, that is
        // after construction or invalidateAll, because the listener objects are final and never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.handlerView.setOnClickListener(this.handlerClick);
            this.retryView.setOnClickListener(this.couponCodeClick);
            this.emptyCartButton.setOnClickListener(this.emptyCartClick);
            this.checkoutButton.setOnClickListener(this.retryClick);
            this.applyCouponButton.setOnClickListener(this.applyCouponClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(couponEditText, null, null, null, couponCodeWatcher);
            this.checkoutBar.setOnClickListener(this.checkoutClick);
        }
        // Every view write uses values computed in this pass; on a pass with neither bit 0 nor bit
        // 2 set, no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.handlerView.setVisibility(applyCouponVisibility);
            this.retryView.setVisibility(removeCouponVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.crossSellRecyclerView.setVisibility(crossSellVisibility);
            this.taxRow.setVisibility(subtotalRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView1, subtotalTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView1, subtotalValueText);
            this.shippingRow.setVisibility(shippingRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingTitle, shippingTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingValue, shippingValueText);
            this.discountRow.setVisibility(discountRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTitle, discountTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountValue, discountValueText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCountView, itemsCountText);
            this.couponRow.setVisibility(taxRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponTitle, taxTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponValue, taxValueText);
            this.grandTotalRow.setVisibility(grandTotalRowVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalTitle, grandTotalTitleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalValue, grandTotalValueText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, errorText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, cartTotalText);
            this.couponEditText.setFocusableInTouchMode(couponEditable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponEditText, couponCode);
            this.couponLabel.setVisibility(crossSellVisibility);
            this.checkoutBar.setVisibility(checkoutVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
    }

    /**
     * Dispatches on the source id given to each ClickListener. Each case reads the handler, and
     * for the coupon cases also the cart, at click time, and does nothing when one it needs is
     * null.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                CartHandler handler = this.handler;
                if (handler != null) {
                    // Starts the activity class the application object reports as home, using the
                    // handler's context. The view's application context must be a
                    // MobikulApplication or the cast throws.
                    Intent intent = new Intent(handler.context,
                            ((MobikulApplication) view.getContext().getApplicationContext()).getHomeActivityClass());
                    // new task, clearing the existing one
                    intent.setFlags(268468224);
                    handler.context.startActivity(intent);
                    return;
                }
                break;
            }
            case 2: {
                CartHandler handler = this.handler;
                if (handler != null) {
                    // Shows a yes/no confirmation built from string resources and passes an
                    // EmptyCartConfirmListener built on the handler.
                    AlertHelper.showConfirmAlert(handler.context, 3,
                            handler.context.getString(R.string.warning_are_you_sure),
                            handler.context.getString(R.string.question_want_to_empty_cart),
                            handler.context.getString(R.string.yes),
                            handler.context.getString(R.string.no), new EmptyCartConfirmListener(handler), null);
                    return;
                }
                break;
            }
            case 3: {
                CartHandler handler = this.handler;
                CartDetailsResponse cartDetails = this.cartDetails;
                if (handler != null && cartDetails != null) {
                    // Sends the code currently stored in the cart, which the text watcher keeps in
                    // step with the edit text.
                    handler.applyCoupon(view, cartDetails.getCouponCode());
                    return;
                }
                break;
            }
            case 4: {
                CartHandler handler = this.handler;
                CartDetailsResponse cartDetails = this.cartDetails;
                // Same action as source 3; this case breaks instead of returning, which has the
                // same effect.
                if (handler != null && cartDetails != null) {
                    handler.applyCoupon(view, cartDetails.getCouponCode());
                }
                break;
            }
            case 5: {
                CartHandler handler = this.handler;
                if (handler != null) {
                    // Sources 5 and 6 both call proceedToCheckout on the handler.
                    handler.proceedToCheckout();
                    return;
                }
                break;
            }
            case 6: {
                CartHandler handler = this.handler;
                if (handler != null) {
                    handler.proceedToCheckout();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A matching BR id goes to its typed setter and returns true. An unknown id returns false, and
     * a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CartHandler) variable);
        } else if (com.lorvilia.mobikul.BR.cartDetails == variableId) {
            setCartDetails((CartDetailsResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
