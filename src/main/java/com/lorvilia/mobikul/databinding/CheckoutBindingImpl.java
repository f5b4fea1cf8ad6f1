/*
 * Drives the checkout step bar. A logged-in flag and a checkout data object set the visibility and
 * clickability of the step icons, and clicks on them pop the fragment back stack to an earlier
 * step. Setters store a value, set their bit in mDirtyFlags and request a rebind, and the data
 * object is observed so changes to its clickable properties set their own bits. executeBindings
 * writes only the views whose bits are set, and onItemClick reads the handler's fragment manager
 * at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.FragmentHandler;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

public final class CheckoutBindingImpl extends CheckoutBindingBase implements com.lorvilia.mobikul.click.ClickListener.ClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // container fills slot 6 of the 7-slot array; it is the one view located by id rather than
        // by binding tag.
        sViewsWithIds.put(R.id.container, 6);
    }
    // bit 0: checkout data, bit 1: loggedIn, bit 2: handler, bits 3-5: clickable properties, bit 6: listeners not yet bound
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout linearRoot;
    private final android.widget.ImageView stepImage;
    /**
     * Three listeners with source ids 1 to 3. onItemClick maps each id to a back-stack depth, so
     * the id, not the field name, decides what a click does.
     */
    private final android.view.View.OnClickListener paymentClick;
    private final android.view.View.OnClickListener shippingClick;
    private final android.view.View.OnClickListener reviewClick;

    public CheckoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.paymentIcon.setTag(null);
        this.shippingIcon.setTag(null);
        this.reviewIcon.setTag(null);
        this.stepIcon.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.stepImage = (android.widget.ImageView) bindings[2];
        this.stepImage.setTag(null);
        setRootTag(root);
        // listeners
        paymentClick = new com.lorvilia.mobikul.click.ClickListener(this, 3);
        shippingClick = new com.lorvilia.mobikul.click.ClickListener(this, 1);
        reviewClick = new com.lorvilia.mobikul.click.ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Resets the flags to the listener bit 0x40. That bit is inside every mask executeBindings
     * tests, so this forces a full pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
     * Bit 0x2 is read only through the 0x42 mask, which sets the visibility of stepIcon and
     * stepImage.
     */
    @Override
    public final void setLoggedIn(boolean LoggedIn) {
        this.loggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loggedIn);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in no mask executeBindings tests; the handler is read only inside
     * onItemClick when a click arrives.
     */
    @Override
    public final void setHandler(com.lorvilia.mobikul.handler.FragmentHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0 is in the 0x49, 0x51 and 0x61 masks, so replacing the data re-reads all three
     * clickable flags.
     */
    @Override
    public final void setCheckoutData(com.lorvilia.mobikul.model.checkout.CheckoutActivityData CheckoutData) {
        // Observes the new data under local field id 0. Its property changes reach
        // onChangeCheckoutData through onFieldChange().
        updateRegistration(0, CheckoutData);
        this.checkoutData = CheckoutData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only slot 0, the checkout data, is observed; any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCheckoutData(fieldId);
    }
    /**
     * Each watched property sets its own bit, so one change re-reads only its own flag. For
     * example, paymentMethodClickable sets 0x10, which matches the 0x51 mask but not 0x49 or 0x61.
     * BR.address sets bit 0 and so re-reads all three, while unwatched properties return false and
     * cause no rebind.
     */
    private boolean onChangeCheckoutData(int fieldId) {
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BR.shippingMethodClickable) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == BR.paymentMethodClickable) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == BR.orderReviewClickable) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, and then only views whose mask shares a bit
     * with the snapshot are written.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loggedIn = this.loggedIn;
        CheckoutActivityData checkoutData = this.checkoutData;
        // 0x42 is the loggedIn bit or the listener bit. Being logged in hides stepIcon and
        // stepImage, and being logged out shows them.
        long loggedInDirty = dirtyFlags & 0x42L;
        boolean androidCheckoutDataOrderReviewClickable = false;
        int androidLoggedInShowHideViewAndroidViewVISIBLEAndroidViewGONE;
        if (loggedInDirty != 0) {
            if (loggedInDirty != 0) {
                if (loggedIn) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (loggedIn) {
                androidLoggedInShowHideViewAndroidViewVISIBLEAndroidViewGONE = View.GONE;
            } else {
                androidLoggedInShowHideViewAndroidViewVISIBLEAndroidViewGONE = View.VISIBLE;
            }
        } else {
            androidLoggedInShowHideViewAndroidViewVISIBLEAndroidViewGONE = 0;
        }
        boolean androidCheckoutDataPaymentMethodClickable;
        boolean androidCheckoutDataShippingMethodClickable;
        // 0x79 is bit 0, bits 3 to 5 and the listener bit. Each flag is read only if its own mask
        // (0x51, 0x49 or 0x61) matches, and a null data object gives false. Example: a snapshot of
        // 0x10 reads only the payment flag, because 0x10 & 0x49 and 0x10 & 0x61 are both zero.
        if ((dirtyFlags & 0x79L) != 0) {
            androidCheckoutDataPaymentMethodClickable = (dirtyFlags & 0x51L) != 0 && checkoutData != null ? checkoutData.isPaymentMethodClickable() : false;
            androidCheckoutDataShippingMethodClickable = (dirtyFlags & 0x49L) != 0 && checkoutData != null ? checkoutData.isShippingMethodClickable() : false;
            if ((dirtyFlags & 0x61L) != 0 && checkoutData != null) {
                androidCheckoutDataOrderReviewClickable = checkoutData.isOrderReviewClickable();
            }
        } else {
            androidCheckoutDataShippingMethodClickable = false;
            androidCheckoutDataPaymentMethodClickable = false;
        }
        // The plain click listener is attached only on passes with the listener bit.
        if ((dirtyFlags & 0x40L) != 0) {
            this.paymentIcon.setOnClickListener(this.shippingClick);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.shippingIcon.setClickable(androidCheckoutDataOrderReviewClickable);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // setOnClick installs the listener together with a clickable state taken from the flag
            // just read.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.reviewIcon, this.paymentClick, androidCheckoutDataPaymentMethodClickable);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.stepIcon.setVisibility(androidLoggedInShowHideViewAndroidViewVISIBLEAndroidViewGONE);
            this.stepImage.setVisibility(androidLoggedInShowHideViewAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.stepIcon, this.reviewClick, androidCheckoutDataShippingMethodClickable);
        }
    }

    /**
     * Each case pops the back stack immediately until it holds exactly the target number of
     * entries: 1 for source 1 and 2 for source 2. Example: with four entries, source 2 pops twice.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                FragmentHandler handler = this.handler;
                if (handler != null) {
                    while (handler.fragmentManager.getBackStackEntryCount() != 1) {
                        handler.fragmentManager.popBackStackImmediate();
                    }
                    return;
                }
                break;
            }
            case 2: {
                FragmentHandler handler = this.handler;
                if (handler != null) {
                    while (handler.fragmentManager.getBackStackEntryCount() != 2) {
                        handler.fragmentManager.popBackStackImmediate();
                    }
                }
                break;
            }
            case 3: {
                FragmentHandler handler = this.handler;
                if (handler != null) {
                    // The target value compared with getBackStackEntryCount() depends on handler.isVisible: 2 when true,
                    // otherwise 3.
                    if (handler.isVisible) {
                        while (handler.fragmentManager.getBackStackEntryCount() != 2) {
                            handler.fragmentManager.popBackStackImmediate();
                        }
                    } else {
                        while (handler.fragmentManager.getBackStackEntryCount() != 3) {
                            handler.fragmentManager.popBackStackImmediate();
                        }
                    }
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * loggedIn arrives boxed, so a null value throws NullPointerException on unboxing. An unknown
     * id returns false without touching any field.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.loggedIn == variableId) {
            setLoggedIn((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((com.lorvilia.mobikul.handler.FragmentHandler) variable);
        } else if (com.lorvilia.mobikul.BR.checkoutData == variableId) {
            setCheckoutData((com.lorvilia.mobikul.model.checkout.CheckoutActivityData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
