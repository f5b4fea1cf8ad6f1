/*
 * Binds a sign-in form to a SignInData model and routes seven click listeners to a SignInHandler.
 * Setters and onFieldChange mark bits in mDirtyFlags: 0x1 whole data, 0x2 handler, 0x4 and 0x8
 * username validated and error, 0x10 and 0x20 password validated and error, and 0x40 full refresh.
 * executeBindings takes the bits and updates only the views whose masks they hit. Text typed into
 * the username and password fields flows back into SignInData through two InverseBindingListeners
 * attached on a full refresh. Clicks reach onItemClick with their listener's id, and handler and
 * signInData are read at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.FacebookLoginCallback;
import com.lorvilia.mobikul.handler.SignInHandler;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

import java.util.Arrays;

public final class SignInBinding extends SignInBindingBase implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids fill slots 12 and 13 of the bindings array, which become the
        // fingerprint container and the manual login container in the base class.
        sViewsWithIds.put(R2.Id.finger_print_login_container, 12);
        sViewsWithIds.put(R2.Id.manual_login_container, 13);
    }

    private final View.OnClickListener signInClickListener;
    private final View.OnClickListener useManualLoginListener;
    private final View.OnClickListener forgotPasswordListener;
    private final View.OnClickListener googleLoginListener;
    private final View.OnClickListener fingerPrintListener;
    private final View.OnClickListener facebookLoginListener;
    private final View.OnClickListener signUpListener;
    private final EditText usernameField;
    private final TextView usernameErrorView;
    private final TextView passwordErrorView;
    private final Button signInButton;
    private final TextView forgotPasswordView;

    private long mDirtyFlags = -1;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 to 11 are the views used by the constructor and the base class, and 12
        // and 13 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[10]
            , (CheckBox) bindings[7]
            , (Button) bindings[1]
            , (RelativeLayout) bindings[12]
            , (Button) bindings[2]
            , (ScrollView) bindings[0]
            , (LinearLayout) bindings[13]
            , (EditText) bindings[5]
            , (Button) bindings[11]
        );
        this.signUpButton.setTag(null);
        this.fingerPrintCheckBox.setTag(null);
        this.facebookLoginButton.setTag(null);
        this.googleLoginButton.setTag(null);
        this.scrollView.setTag(null);
        this.usernameField = (EditText) bindings[3];
        this.usernameField.setTag(null);
        this.usernameErrorView = (TextView) bindings[4];
        this.usernameErrorView.setTag(null);
        this.passwordErrorView = (TextView) bindings[6];
        this.passwordErrorView.setTag(null);
        this.signInButton = (Button) bindings[8];
        this.signInButton.setTag(null);
        this.forgotPasswordView = (TextView) bindings[9];
        this.forgotPasswordView.setTag(null);
        this.passwordField.setTag(null);
        this.useManualLoginButton.setTag(null);
        setRootTag(root);
        // Click ids used by onItemClick: 1 Facebook, 2 Google, 3 fingerprint checkbox, 4 sign in,
        // 5 forgot password, 6 sign up, 7 manual login. They are built before invalidateAll so the
        // first full-refresh pass can attach them.
        this.signInClickListener = new ClickListener(this, 4);
        this.useManualLoginListener = new ClickListener(this, 7);
        this.forgotPasswordListener = new ClickListener(this, 5);
        this.googleLoginListener = new ClickListener(this, 2);
        this.fingerPrintListener = new ClickListener(this, 3);
        this.facebookLoginListener = new ClickListener(this, 1);
        this.signUpListener = new ClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because it lies inside every mask of input bits that
                // executeBindings tests: 0x7d, 0x41, 0x71, 0x4d and 0x40 itself.
                mDirtyFlags = 0x40L;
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
    public void setHandler(SignInHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x2 is in no mask executeBindings tests, so a new handler updates no view;
            // clicks read the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setSignInData(SignInData signInData) {
        // The new SignInData becomes observed field 0, so its property notifications arrive in
        // onFieldChange; bit 0x1 refreshes every view that depends on the data.
        updateRegistration(0, signInData);
        this.signInData = signInData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    // Called when an observed field changes; only the sign-in data (local field 0) is observed.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeFlag(fieldId);
        }
        return false;
    }
    /**
     * Gives each SignInData property its own bit so that one change rebinds only the matching
     * views. Example: a BR.passwordError notification sets 0x20, which hits masks 0x7d and 0x71
     * but not 0x41 or 0x4d, so only the password error view is reset. Unknown ids return false and
     * trigger no rebind.
     */
    private boolean onFieldChangeFlag(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.usernameValidated) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.usernameError) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.passwordValidated) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.passwordError) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        SignInData signInData = this.signInData;
        boolean signInDataIsFingerPrintEnabled = false;
        boolean signInDataIsMobileLoginEnabled = false;
        boolean signInDataIsPasswordValidated = false;
        String signInDataPassword = null;
        String signInDataUsername = null;
        boolean signInDataIsUsernameValidated = false;
        String usernameHint = null;
        String signInDataUsernameError = null;
        String signInDataPasswordError = null;
        int fingerPrintCheckBoxVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x7dL) != 0) {

                // Mask 0x41 means the whole data object or a full refresh. Only these cases copy
                // the flags, username and password; field-level notifications (0x4 to 0x20) never
                // rewrite the EditText contents.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (signInData != null) {
                        signInDataIsFingerPrintEnabled = signInData.isFingerPrintEnable();
                        signInDataIsMobileLoginEnabled = signInData.isMobileLoginEnabled();
                        signInDataPassword = signInData.getPassword();
                        signInDataUsername = signInData.getUsername();
                    }

                    if((dirtyFlags & 0x41L) != 0) {
                        if(signInDataIsFingerPrintEnabled) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(signInDataIsMobileLoginEnabled) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // A null signInData leaves both flags false, so the checkbox is GONE and the
                    // hint is the email-only string.
                    fingerPrintCheckBoxVisibility = signInDataIsFingerPrintEnabled ? View.VISIBLE : View.GONE;
                    // The hint mentions mobile numbers only when mobile login is enabled
                    usernameHint = signInDataIsMobileLoginEnabled ? usernameField.getResources().getString(R2.Strings.username_edit_text_hint) : usernameField.getResources().getString(R2.Strings.username_edit_text_hint_only_email);
                }
                // Mask 0x71 covers data, password validated, password error or full refresh. Bit
                // 0x80 then records that the password error text must be read.
                if ((dirtyFlags & 0x71L) != 0) {
                    if (signInData != null) {
                        signInDataIsPasswordValidated = signInData.isPasswordValidated();
                    }

                    if((dirtyFlags & 0x71L) != 0) {
                        if(signInDataIsPasswordValidated) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                // Mask 0x4d is the username counterpart: data, username validated, username error
                // or full refresh. Bit 0x200 records that the username error must be read.
                if ((dirtyFlags & 0x4dL) != 0) {
                    if (signInData != null) {
                        signInDataIsUsernameValidated = signInData.isUsernameValidated();
                    }

                    if((dirtyFlags & 0x4dL) != 0) {
                        if(signInDataIsUsernameValidated) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }

        // Error strings are fetched only for a field that is not validated, since a validated
        // field never displays one.
        if ((dirtyFlags & 0x200L) != 0) {
            if (signInData != null) {
                signInDataUsernameError = signInData.getUsernameError();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (signInData != null) {
                signInDataPasswordError = signInData.getPasswordError();
            }
        }
        // A validated field shows a blank instead of its error
        String usernameErrorText = (dirtyFlags & 0x4dL) != 0 ? (signInDataIsUsernameValidated ? " " : signInDataUsernameError) : null;
        // Example: password not validated with an error set gives that error, and validated gives
        // a single space. When none of 0x71's bits are dirty the value is null but unused, because
        // the view is set only under the same mask.
        String passwordErrorText = (dirtyFlags & 0x71L) != 0 ? (signInDataIsPasswordValidated ? " " : signInDataPasswordError) : null;
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners and text watchers are attached once, on a full refresh. Each watcher's
            // last argument is the inverse listener that writes edits back into signInData.
            this.signUpButton.setOnClickListener(this.signUpListener);
            this.fingerPrintCheckBox.setOnClickListener(this.fingerPrintListener);
            this.facebookLoginButton.setOnClickListener(this.facebookLoginListener);
            this.googleLoginButton.setOnClickListener(this.googleLoginListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameField, null, null, null, usernameFieldandroidTextAttrChanged);
            this.signInButton.setOnClickListener(this.signInClickListener);
            this.forgotPasswordView.setOnClickListener(this.forgotPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordFieldandroidTextAttrChanged);
            this.useManualLoginButton.setOnClickListener(this.useManualLoginListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.fingerPrintCheckBox.setVisibility(fingerPrintCheckBoxVisibility);
            this.usernameField.setHint(usernameHint);
            TextViewBindingAdapter.setText(this.usernameField, signInDataUsername);
            TextViewBindingAdapter.setText(this.passwordField, signInDataPassword);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            TextViewBindingAdapter.setText(this.usernameErrorView, usernameErrorText);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            TextViewBindingAdapter.setText(this.passwordErrorView, passwordErrorText);
        }
    }
    /**
     * Instance initializers run after the super call and before the constructor body, so both
     * listeners exist when invalidateAll's first pass hands them to setTextWatcher.
     */
    private InverseBindingListener usernameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edited text back into signInData.username
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameField);
            boolean signInDataJavaLangObjectNull = false;
            SignInData signInData = SignInBinding.this.signInData;

            // An edit made while no SignInData is bound is dropped.
            signInDataJavaLangObjectNull = (signInData) != (null);
            if (signInDataJavaLangObjectNull) {
                signInData.setUsername(((String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edited text back into signInData.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
            boolean signInDataJavaLangObjectNull = false;
            SignInData signInData = SignInBinding.this.signInData;

            signInDataJavaLangObjectNull = (signInData) != (null);
            if (signInDataJavaLangObjectNull) {
                signInData.setPassword(((String) (callbackArg_0)));
            }
        }
    };
    // position is the id each OnClickListener was created with in the constructor
    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 1: {
                SignInHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Starts a Facebook login from handler.binding asking for the public profile
                    // and email permissions. It then registers a FacebookLoginCallback on
                    // handler.binding's callbackManager to receive the outcome.
                    LoginManager.getInstance()
                .logInWithReadPermissions(handler.binding, Arrays.asList("public_profile","email"));
                    LoginManager.getInstance()
                .registerCallback(handler.binding.callbackManager, new FacebookLoginCallback(handler));
                }
                break;
            }
            case 2: {
                SignInHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Launches the Google sign-in screen built from handler.binding's
                    // googleApiClient; Android delivers the result to handler.binding's
                    // onActivityResult under request code 102.
                    Intent intent = Auth.GoogleSignInApi.getSignInIntent(handler.binding.googleApiClient);
                    handler.binding.startActivityForResult(intent, 102);
                }
                break;
            }
            case 3: {
                SignInHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                // Fingerprint setup is left entirely to the handler.
                if (handlerJavaLangObjectNull) {
                    (handler).setupFingerprintLogin();
                }
                break;
            }
            case 4: {
                SignInHandler handler = this.handler;
                SignInData signInData = this.signInData;
                boolean callHandlerSignInSignInDataIsUsernameValidatedSignInDataIsPasswordValidatedSignInDataGetUsernameSignInDataGetPassword = false;
                boolean signInDataIsPasswordValidated = false;
                String signInDataGetPassword = null;
                boolean signInDataIsUsernameValidated = false;
                String signInDataGetUsername = null;

                // The flag is true only when both handler and signInData are non-null. The values
                // are read from signInData at click time, so sign-in sees the latest text written
                // back by the watchers.
                callHandlerSignInSignInDataIsUsernameValidatedSignInDataIsPasswordValidatedSignInDataGetUsernameSignInDataGetPassword = (handler) != (null);
                if (callHandlerSignInSignInDataIsUsernameValidatedSignInDataIsPasswordValidatedSignInDataGetUsernameSignInDataGetPassword) {
                    callHandlerSignInSignInDataIsUsernameValidatedSignInDataIsPasswordValidatedSignInDataGetUsernameSignInDataGetPassword = (signInData) != (null);
                }
                if (callHandlerSignInSignInDataIsUsernameValidatedSignInDataIsPasswordValidatedSignInDataGetUsernameSignInDataGetPassword) {
                    signInDataIsPasswordValidated = signInData.isPasswordValidated();
                    signInDataGetPassword = signInData.getPassword();
                    signInDataIsUsernameValidated = signInData.isUsernameValidated();
                    signInDataGetUsername = signInData.getUsername();
                }
                if (callHandlerSignInSignInDataIsUsernameValidatedSignInDataIsPasswordValidatedSignInDataGetUsernameSignInDataGetPassword) {
                    (handler).signIn(signInDataIsUsernameValidated, signInDataIsPasswordValidated, signInDataGetUsername, signInDataGetPassword);
                }
                break;
            }
            case 5: {
                SignInHandler handler = this.handler;
                SignInData signInData = this.signInData;
                boolean callHandlerShowMessageDialogSignInDataGetUsername = false;
                String signInDataGetUsername = null;

                // Uses the same double null check as sign in; the dialog receives the current
                // username, which may be null or empty.
                callHandlerShowMessageDialogSignInDataGetUsername = (handler) != (null);
                if (callHandlerShowMessageDialogSignInDataGetUsername) {
                    callHandlerShowMessageDialogSignInDataGetUsername = (signInData) != (null);
                }
                if (callHandlerShowMessageDialogSignInDataGetUsername) {
                    signInDataGetUsername = signInData.getUsername();
                }
                if (callHandlerShowMessageDialogSignInDataGetUsername) {
                    (handler).showMessageDialog(signInDataGetUsername);
                }
                break;
            }
            case 6: {
                SignInHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                // Switches LoginAndSignUpActivity's pager to page 1; handler.binding's context
                // must be that activity for the cast to succeed.
                if (handlerJavaLangObjectNull) {
                    ((LoginAndSignUpActivity) handler.binding.getContext()).binding.viewPager.setCurrentItem(1);
                }
                break;
            }
            case 7: {
                SignInHandler handler = this.handler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Moves to manual login: hides the fingerprint container and this button,
                    // shows the manual form, unchecks the checkbox and cancels fingerprint login
                    // through the handler. These views are reached through
                    // handler.binding.signInBinding, not through this binding's own fields.
                    handler.binding.signInBinding.fingerPrintLoginContainer.setVisibility(View.GONE);
                    handler.binding.signInBinding.useManualLoginButton.setVisibility(View.GONE);
                    handler.binding.signInBinding.manualLoginContainer.setVisibility(View.VISIBLE);
                    handler.binding.signInBinding.fingerPrintCheckBox.setChecked(false);
                    handler.cancelFingerprintLogin();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((SignInHandler) variable);
        } else if (com.lorvilia.mobikul.BR.signInData == variableId) {
            setSignInData((SignInData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
