/*
 * Binds the account panel's four buttons to one click callback and routes each click by its source
 * id. Every route first closes the end drawer of the HomeActivity that hosts handler.loginScreen.
 * It then either opens LoginAndSignUpActivity with a page selector, starts a Facebook login, or
 * launches the Google sign-in intent, with results returned through startActivityForResult or a
 * registered callback. Listeners are attached only on a full rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.LoginLauncher;
import com.lorvilia.mobikul.handler.LoginLauncher$1;

import java.util.Arrays;

public final class LoginOptionsBindingImpl extends LoginOptionsBinding implements ClickListener.ClickCallback {
    /**
     * Bits: 0x1 handler changed, 0x2 full rebind; only 0x2 triggers work in executeBindings.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ic_star_iv, 5);
        sViewsWithIds.put(R.id.nav_header_welcome_tv, 6);
        sViewsWithIds.put(R.id.my_account_view, 7);
    }

    private final LinearLayout root;

    private final View.OnClickListener signUpClickListener;

    private final View.OnClickListener facebookClickListener;

    private final View.OnClickListener loginClickListener;

    private final View.OnClickListener googleClickListener;
    public LoginOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 root, 1 login, 2 sign-up, 3 Facebook, 4 Google, and 5 to 7 the views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            );
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.loginButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.signUpButton.setTag(null);
        setRootTag(root_);

        // Source ids: 1 login, 2 sign-up, 3 Facebook, 4 Google; these must match the switch in
        // onItemClick.
        this.signUpClickListener = new ClickListener(this, 2);
        this.facebookClickListener = new ClickListener(this, 3);
        this.loginClickListener = new ClickListener(this, 1);
        this.googleClickListener = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only bit 0x2 and drops any pending handler bit, which
                // executeBindings ignores anyway.
                mDirtyFlags = 2L;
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
    public final void setHandler(LoginLauncher handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setHandler the flags are 0x1, and 0x1 & 0x2 is 0, so the listeners are
        // left alone; the new handler is read when a button is clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.facebookButton.setOnClickListener(facebookClickListener);
            this.googleButton.setOnClickListener(googleClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.signUpButton.setOnClickListener(signUpClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                LoginLauncher handler = this.handler;
                // With a null handler the case breaks and the click does nothing.
                if (handler != null) {
                    // 8388613 is Gravity.END
                    ((HomeActivity) handler.loginScreen.getContext()).binding.drawerLayout.closeDrawer(8388613);
                    Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
                    // This branch and the sign-up branch differ only in selectPage (0 here, 1
                    // there) and the request code (100 here, 101 there).
                    intent.putExtra("selectPage", 0);
                    handler.loginScreen.startActivityForResult(intent, 100);
                    return;
                }
                break;
            }
            case 2: {
                LoginLauncher handler = this.handler;
                if (handler != null) {
                    ((HomeActivity) handler.loginScreen.getContext()).binding.drawerLayout.closeDrawer(8388613);
                    Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
                    intent.putExtra("selectPage", 1);
                    handler.loginScreen.startActivityForResult(intent, 101);
                    return;
                }
                break;
            }
            case 3: {
                LoginLauncher handler = this.handler;
                if (handler != null) {
                    ((HomeActivity) handler.loginScreen.getContext()).binding.drawerLayout.closeDrawer(8388613);
                    // Asks for the public_profile and email permissions, then registers a
                    // LoginLauncher$1 callback on loginScreen's callbackManager to receive the
                    // outcome.
                    com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(handler.loginScreen, Arrays.asList(new String[]{"public_profile", "email"}));
                    com.facebook.login.LoginManager.getInstance().registerCallback(handler.loginScreen.callbackManager, new LoginLauncher$1(handler));
                    return;
                }
                break;
            }
            case 4: {
                LoginLauncher handler = this.handler;
                if (handler != null) {
                    ((HomeActivity) handler.loginScreen.getContext()).binding.drawerLayout.closeDrawer(8388613);
                    // The Google sign-in intent comes from loginScreen's googleApiClient and is
                    // started with request code 102. This case breaks instead of returning, which
                    // has the same effect here.
                    Intent intent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(handler.loginScreen.googleApiClient);
                    handler.loginScreen.startActivityForResult(intent, 102);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the handler id is accepted, and other ids return false.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((LoginLauncher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
