/*
 * Binds the login prompt shown from a checkout bottom sheet. Two buttons get click listeners that
 * route to onItemClick, which closes the sheet held by the handler and opens the sign-in or
 * sign-up page for a result. Views are found without an id map. The handler arrives through
 * setHandler or setVariable and is read only when a button is tapped, so it may be set after the
 * listeners are attached. Dirty bit 0x2 marks the handler and 0x4 a full refresh.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.CheckoutSheetHandler;

public final class LoginDialogBinding extends com.lorvilia.mobikul.databinding.LoginDialogBaseBinding implements ClickListener.ClickCallback{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout root;
    private final android.widget.Button loginButton;
    private final android.widget.Button signupButton;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public LoginDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the login button at 1 and the sign-up button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured in the bindings array, leaving it free for
        // other uses.
        this.root.setTag(null);
        this.loginButton = (android.widget.Button) bindings[1];
        this.loginButton.setTag(null);
        this.signupButton = (android.widget.Button) bindings[2];
        this.signupButton.setTag(null);
        setRootTag(root);
        // Each listener reports its position back to onItemClick: 1 for the login button
        // (mCallback17) and 2 for sign-up (mCallback18).
        mCallback18 = new ClickListener(this, 2);
        mCallback17 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public final void setLoggedIn(boolean LoggedIn) {
        this.loggedIn = LoggedIn;
    }
    @Override
    public final void setHandler(CheckoutSheetHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 is outside the only mask tested in executeBindings, so a handler change
            // updates no view; the new handler is simply picked up on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a setter that runs during the pass keeps
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh, bit 0x4, which the constructor sets
        // through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginButton.setOnClickListener(mCallback17);
            this.signupButton.setOnClickListener(mCallback18);
        }
    }

    // Position 1 opens the sign-in page, position 2 the sign-up page.
    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch(position) {
            case 1: {
                // Read into a local once so the null check and the uses below see the same object;
                // with no handler a tap does nothing.
                CheckoutSheetHandler handler = this.handler;
                if (handler != null) {
                    handler.bottomSheet.dismiss();
                    // handler.context must be a CartActivity, or the cast below throws
                    // ClassCastException.
                    Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
                    // Page 0 with request code 0 for sign-in; the result is delivered to the
                    // CartActivity.
                    intent.putExtra("selectPage", 0);
                    ((CartActivity) handler.context).startActivityForResult(intent, 0);
                }
                break;
            }
            case 2: {
                CheckoutSheetHandler handler = this.handler;
                if (handler != null) {
                    handler.bottomSheet.dismiss();
                    Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
                    // Same flow as case 1 but with page 1 and request code 1, so the activity
                    // result can tell sign-up apart from sign-in.
                    intent.putExtra("selectPage", 1);
                    ((CartActivity) handler.context).startActivityForResult(intent, 1);
                }
                break;
            }
            default:
                break;
        }
    }

    // No observable fields are registered in this layout.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Each bit marks a variable or expression whose bound views need refreshing.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A null value for loggedIn throws NullPointerException when unboxed for the boolean
        // setter; an object of the wrong type throws ClassCastException. Unknown ids return false
        // so the caller knows the variable does not belong to this layout.
        if (com.lorvilia.mobikul.BR.loggedIn == variableId) {
            setLoggedIn((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CheckoutSheetHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
