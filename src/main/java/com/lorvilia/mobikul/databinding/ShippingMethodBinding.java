/*
 * Binds the shipping-method step of checkout: a ShippingMethodInfoData decides whether a continue
 * button or an empty-methods text is shown, and a button click opens the payment step. Setters and
 * onFieldChange mark bits in mDirtyFlags (0x1 info, 0x2 handler, 0x4 full refresh) and request a
 * rebind. executeBindings consumes the bits and updates only the affected views. The button's
 * single ClickListener calls back into onItemClick, which reads the handler and info fields at
 * click time rather than at bind time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.fragment2.PaymentMethodFragment;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.HandlerStub;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import java.util.List;

public final class ShippingMethodBinding extends ShippingMethodBindingBase implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids fill slots 3 and 4 of the bindings array, cast in the constructor
        // to the NestedScrollView and RadioGroup given to the base class.
        sViewsWithIds.put(R2.Id.scroll_view, 3);
        sViewsWithIds.put(R2.Id.shipping_method_rg, 4);
    }
    private final View.OnClickListener clickListener;
    private final RelativeLayout rootLayout;
    private final TextView noShippingMethodsText;

    private long mDirtyFlags = -1;

    public ShippingMethodBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 empty text, 2 button, and 3 and 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShippingMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2]
            , (NestedScrollView) bindings[3]
            , (RadioGroup) bindings[4]
        );
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noShippingMethodsText = (TextView) bindings[1];
        this.noShippingMethodsText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first full-refresh pass
        // attaches it. It is the only listener, so onItemClick needs no switch on position.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit alone drives both the one-time listener attachment and,
                // inside mask 0x5, the visibility update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(HandlerStub handler) {
        this.handler = handler;
        synchronized(this) {
            // The handler drives no view, so bit 0x2 falls outside every mask executeBindings
            // tests; onItemClick reads the field directly when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setShippingMethodInfo(ShippingMethodInfoData shippingMethodInfo) {
        // Registered as observed field 0, so a BR._all change on it rebinds through onFieldChange(0, object, fieldId).
        updateRegistration(0, shippingMethodInfo);
        this.shippingMethodInfo = shippingMethodInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    // Called when an observed field changes; only the shipping method info (local field 0) is observed.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeFlag(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeFlag(int fieldId) {
        // Only whole-object notifications dirty the info; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set while this pass runs stay in mDirtyFlags for the next one.
            mDirtyFlags = 0;
        }
        ShippingMethodInfoData shippingMethodInfo = this.shippingMethodInfo;
        List<ShippingMethod> shippingMethodInfoShippingMethods = null;
        int buttonVisibility = View.VISIBLE;
        int noShippingMethodsTextVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x5L) != 0) {

                if (shippingMethodInfo != null) {
                    shippingMethodInfoShippingMethods = shippingMethodInfo.getShippingMethods();
                }

                // A null info or a null method list counts as size 0. Example: two methods give
                // true, so the button is VISIBLE and the text GONE; none give the button GONE and
                // leave the text VISIBLE.
                boolean hasShippingMethods = (shippingMethodInfoShippingMethods != null ? shippingMethodInfoShippingMethods.size() : 0) > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(hasShippingMethods) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // The continue button shows only when there are shipping methods, the empty text otherwise
                buttonVisibility = hasShippingMethods ? View.VISIBLE : View.GONE;
                if (hasShippingMethods) {
                    noShippingMethodsTextVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, since the listener object never changes.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setVisibility(buttonVisibility);
            this.noShippingMethodsText.setVisibility(noShippingMethodsTextVisibility);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Nothing happens on click while no handler is set.
        HandlerStub handler = this.handler;
        boolean handlerJavaLangObjectNull = false;
        ShippingMethodInfoData shippingMethodInfo = this.shippingMethodInfo;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // The info must be bound before a click, since its selected code is read here. An
            // empty code shows a snackbar asking for a choice and adds no fragment. The view's
            // context must be a CheckoutActivity for this cast and the one below.
            if (shippingMethodInfo.getSelectedShippingMethodCode().isEmpty()) {
                SnackbarUtils.showSnackbar(((CheckoutActivity) view.getContext()), view.getContext().getString(R2.Strings.message_no_shipping_method_chosen)).show();
                return ;
            }

            FragmentTransaction fragmentTransaction = ((CheckoutActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
            // Adds rather than replaces, so the payment fragment sits over this one in the
            // container, tagged with its simple class name. The back-stack entry lets Back remove
            // it again.
            fragmentTransaction.add(R2.Id.container, PaymentMethodFragment.newInstance(shippingMethodInfo), PaymentMethodFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((HandlerStub) variable);
        } else if (com.lorvilia.mobikul.BR.shippingMethodInfo == variableId) {
            setShippingMethodInfo((ShippingMethodInfoData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
