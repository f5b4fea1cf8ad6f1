/*
 * Drives customer sign-in from the login screen by password, by fingerprint, or from Google or
 * Facebook profile data. signIn and the fingerprint callback send the same sign-in request and
 * share one success path: optionally remap the stored fingerprint credentials, then update the
 * cart count, log an analytics event, store the customer details and finish the activity with
 * RESULT_OK. setupFingerprintLogin must run before any fingerprint result can arrive, because it
 * creates the keystore key, initialises the cipher and starts listening; cancelFingerprintLogin
 * stops that session. Social results are routed to the sign-up page of the pager together with the
 * provider's data.
 */
package com.lorvilia.mobikul.handler;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.fragment.ForgotPasswordFragment;
import com.lorvilia.mobikul.fragment2.CartCallback;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONObject;

public class SignInHandler {
    /**
     * Supplies the login form model (loginData), the sign-in view binding and, for social results,
     * the context that is cast to LoginAndSignUpActivity.
     */
    public CartCallback binding;
    /**
     * Cast to LoginAndSignUpActivity in signIn, handleLoginSuccess and showMessageDialog, so it
     * must be that activity.
     */
    protected Context context;
    private boolean fingerprintEnabled = false;
    /**
     * Holds the e-mail or user name of the current attempt. It is left empty when the input was
     * taken as a phone number.
     */
    private String username = "";
    /**
     * Set by initCipher and handed to FingerprintManager as the crypto object. Nothing in this
     * class encrypts with it.
     */
    private Cipher cipher;
    /**
     * Obtained and loaded in setupFingerprintLogin, then read again by initCipher, so initCipher
     * depends on that setup having run first.
     */
    private KeyStore keyStore;
    /**
     * Non-null only while a fingerprint session may be listening; it is replaced on each new
     * session and cleared on cancel.
     */
    private CancellationSignal cancellationSignal;

    /**
     * password is shared state: signIn and the fingerprint callback set it before each request,
     * and saveFingerprintCredentials later stores it.
     */
    String phoneNumber = "", password = "";

    public SignInHandler(Context context, CartCallback cartCallback) {
        this.context = context;
        this.binding = cartCallback;
    }

    /**
     * Sends the sign-in request only when both flags are true. Otherwise it writes the typed
     * values back into loginData with error display on, so the form re-renders and shows its
     * errors.
     */
    public final void signIn(boolean passwordError, boolean emailError, String email, String password) {
        // Only the field of this attempt is sent: an earlier attempt's number or e-mail is cleared.
        this.phoneNumber = "";
        username = "";
        if (SessionHelper.isPhoneLoginAllowed(context) && Patterns.PHONE.matcher(email).matches()) {
            this.phoneNumber = email;
        } else {
            username = email;
        }
        this.password = password;

        // Field values are assigned before this check, so a rejected attempt still leaves
        // phoneNumber, username and password holding its input.
        if (passwordError && emailError) {
            DeviceHelper.hideKeyboard((LoginAndSignUpActivity) context);

            AlertHelper.showProgress(context);
            // Runs on the io scheduler and delivers onNext on the main thread. The dialogs, toasts
            // and activity finish below therefore all happen on the UI thread.
            ApiRequests.getSignInData2(this.username, password, DeviceHelper.getDeviceType(), SessionHelper.getStoreId(context), SessionHelper.getCustomerGroupId(context), context.getResources().getDisplayMetrics().density, FirebaseInstanceId.getInstance().getToken(), this.phoneNumber, "android")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(context) {
                        @Override
                        public final void onNext(Object object) {
                            SignInResponseData response = (SignInResponseData) object;
                            // The superclass receives the response first, ahead of the success
                            // check.
                            super.onNext(response);
                            if (response.getSuccess()) {

                                // The prompt appears only when fingerprint credentials already
                                // exist for a different e-mail and the form has fingerprint login
                                // enabled. OK remaps the credentials to this account; Cancel keeps
                                // the old ones. Both buttons complete the login.
                                if (!SessionHelper.getFingerprintUsername(context).equals("") &&
                                        !SessionHelper.getFingerprintUsername(context).equals(response.getCustomerEmail()) &&
                                        binding.loginData.isFingerPrintEnable()) {

                                    AlertHelper.showConfirmAlert(context, 0, context.getString(R.string.enable_fingerprint_login),
                                            context.getString(R.string.logged_in_with_different_account_message),
                                            context.getString(android.R.string.ok),
                                            context.getString(android.R.string.cancel),
                                            new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    saveFingerprintCredentials(response.getCustomerEmail());
                                                    handleLoginSuccess(response);
                                                }
                                            },
                                            new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    handleLoginSuccess(response);
                                                }
                                            });

                                    // Returning here stops the code below from overwriting the
                                    // stored fingerprint account before the user has chosen.
                                    return;
                                }

                                if (SessionHelper.getFingerprintUsername(context).equals("") && SessionHelper.getFingerprintPassword(context).equals("")) {
                                    SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(context, "fingerprintPreference");
                                    editor.putString("fingerUsername", username);
                                    editor.putString("fingerPassword", password);
                                    editor.commit();
                                }

                                // Without the prompt, the stored fingerprint account is set to
                                // this customer every time, including when fingerprint login is
                                // off but the account differs.
                                saveFingerprintCredentials(response.getCustomerEmail());

                                handleLoginSuccess(response);
                            } else {
                                // An unsuccessful response leaves the activity open and shows the
                                // server's message.
                                SnackbarUtils.showSnackbar(((LoginAndSignUpActivity) context), response.getMessage()).show();
                            }
                        }

                        @Override
                        public final void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            binding.loginData.setCanDisplayError(true);
            binding.loginData.setUsername(email);
            binding.loginData.setPassword(password);
            binding.signInBinding.setSignInData(binding.loginData);
        }
    }

    /**
     * Stores the password from the password field, not a value from the response. Callers must set
     * that field before the request, as signIn and the fingerprint callback do. commit writes
     * synchronously.
     */
    private void saveFingerprintCredentials(String email) {
        SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(context, "fingerprintPreference");
        editor.putString("fingerUsername", email);
        editor.putString("fingerPassword", password);
        editor.commit();
    }

    /**
     * Shared finishing step for both sign-in paths. It refreshes the cart badge, logs the
     * analytics event and saves the customer preferences, then finishes the activity. Preferences
     * are written before finish, so the caller reading RESULT_OK can rely on isLoggedIn.
     */
    private void handleLoginSuccess(SignInResponseData response) {
        // updating cart quantity in cart icon
        ((LoginAndSignUpActivity) context).updateCartCount(response.getCartCount());
        ToastUtils.showToast(context, context.getString(R.string.login_successful_message), 0);

        Context analyticsContext = context;
        String customerId = String.valueOf(response.getCustomerId());
        String customerName = response.getCustomerName();
        // Creates the static FirebaseAnalytics instance lazily, so the first login in a process
        // initialises it and later logins reuse it.
        if (AnalyticsLogger.mFirebaseAnalytics == null) {
            AnalyticsLogger.mFirebaseAnalytics = FirebaseAnalytics.getInstance(analyticsContext);
        }
        // The login event uses item_id and item_name to carry the customer id and name.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", customerId);
        bundle.putString("item_name", customerName);
        AnalyticsLogger.mFirebaseAnalytics.logEvent("login", bundle);

        saveCustomerPreferences(response);

        Intent i = new Intent();
        ((LoginAndSignUpActivity) context).setResult(Activity.RESULT_OK, i);
        ((LoginAndSignUpActivity) context).finish();
    }

    /**
     * Marks the customer as logged in and copies the profile, token, images and colours from the
     * response. quoteId is reset to 0. apply writes asynchronously, and any exception is only
     * logged, so a failure here still lets the login finish.
     */
    protected void saveCustomerPreferences(SignInResponseData response) {
        try {
            SharedPreferences.Editor editor = SessionHelper.getPreferencesEditor(context, "customerPreference");
            editor.putInt("quoteId", 0);
            editor.putBoolean("isLoggedIn", true);
            editor.putInt("cartCount", response.getCartCount());
            editor.putInt("customerId", response.getCustomerId());
            editor.putString("customerToken", response.getCustomerToken());
            editor.putString("customerName", response.getCustomerName());
            editor.putString("customerEmail", response.getCustomerEmail());
            editor.putString("customerProfileImage", response.getCustomerProfileImage());
            editor.putString("profileDominantColor", response.getProfileDominantColor());
            editor.putString("customerBannerImage", response.getCustomerBannerImage());
            editor.putString("bannerDominantColor", response.getBannerDominantColor());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMessageDialog(String email) {
        FragmentManager fm = ((LoginAndSignUpActivity) context).getSupportFragmentManager();
        // Opens the forgot-password dialog prefilled with the given e-mail, using the class simple
        // name as the fragment tag.
        ForgotPasswordFragment.newInstance(email).show(fm, ForgotPasswordFragment.class.getSimpleName());
    }

    /**
     * Has effect only on API 23 and above. Checks run in order: secure lock screen, fingerprint
     * permission, enrolled fingerprints. The first failure shows a dialog whose OK unchecks the
     * fingerprint box, and the method returns. After the checks, the box state decides whether to
     * start or stop the fingerprint session.
     */
    public final void setupFingerprintLogin() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

            if (!keyguardManager.isKeyguardSecure()) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.fingerprint_error))
                        .setMessage(
                                context.getString(R.string.screen_lock_not_enabled) + "\n" +
                                        context.getString(R.string.change_phone_security_settings) + "\n" +
                                        context.getString(R.string.click_ok_to_redirect_to_password_login)
                        )
                        .setNeutralButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Unchecking the box returns the form to the password login mode.
                                if (binding.signInBinding.fingerPrintCheckBox.isChecked()) {
                                    binding.signInBinding.fingerPrintCheckBox.setChecked(false);
                                }
                            }
                        })
                        .show();
                return;
            }

            // A missing USE_FINGERPRINT permission gets the same dialog-and-uncheck treatment as a
            // missing lock screen.
            if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.fingerprint_error))
                        .setMessage(
                                context.getString(R.string.fingerprint_authentication_permission_not_enabled) + "\n" +
                                        context.getString(R.string.grant_device_the_permission_to_access_your_fingerprint) + "\n" +
                                        context.getString(R.string.click_ok_to_redirect_to_password_login)
                        )
                        .setNeutralButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (binding.signInBinding.fingerPrintCheckBox.isChecked()) {
                                    binding.signInBinding.fingerPrintCheckBox.setChecked(false);
                                }
                            }
                        })
                        .show();
                return;
            }

            // The SDK check repeats the outer one; the real condition is that at least one
            // fingerprint is enrolled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fingerprintManager.hasEnrolledFingerprints()) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.fingerprint_error))
                        .setMessage(
                                context.getString(R.string.register_at_least_one_fingerprint_in_settings) + "\n" +
                                        context.getString(R.string.click_ok_to_redirect_to_password_login)
                        )
                        .setNeutralButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (binding.signInBinding.fingerPrintCheckBox.isChecked()) {
                                    binding.signInBinding.fingerPrintCheckBox.setChecked(false);
                                }
                            }
                        })
                        .show();
                return;
            }

            if (binding.signInBinding.fingerPrintCheckBox.isChecked()) {
                String fingerprintUsername = SessionHelper.getFingerprintUsername(context);
                String fingerprintPassword = SessionHelper.getFingerprintPassword(context);

                // Starts a session only when both a username and a password are stored. If exactly
                // one is empty, nothing happens and the box stays checked.
                if (!fingerprintUsername.equals("") && !fingerprintPassword.equals("")) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Clearing the container first keeps repeated calls from stacking copies of
                    // the fingerprint layout.
                    binding.signInBinding.fingerPrintLoginContainer.removeAllViews();
                    inflater.inflate(R.layout.fingerprint_login_layout, binding.signInBinding.fingerPrintLoginContainer);
                    binding.signInBinding.fingerPrintLoginContainer.setVisibility(View.VISIBLE);
                    binding.signInBinding.useManualLoginButton.setVisibility(View.VISIBLE);
                    // Hides the password form while fingerprint login is active. The manual-login
                    // button leads back to it.
                    binding.signInBinding.manualLoginContainer.setVisibility(View.GONE);

                    try {
                        keyStore = KeyStore.getInstance("AndroidKeyStore");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    KeyGenerator keyGenerator;
                    try {
                        // A missing AES provider in AndroidKeyStore aborts with a
                        // RuntimeException, whereas a KeyStore lookup failure above is only
                        // logged.
                        keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                    } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                        throw new RuntimeException("Failed to get KeyGenerator instance", e);
                    }
                    try {
                        // AndroidKeyStore has to be loaded with a null parameter before keys can
                        // be generated or read.
                        keyStore.load(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The key under alias "key" is AES/CBC with PKCS7 padding for encrypt
                            // and decrypt. It requires user authentication, so the cipher can only
                            // be used once the fingerprint has authenticated it.
                            keyGenerator.init(new KeyGenParameterSpec.Builder("key",
                                    KeyProperties.PURPOSE_ENCRYPT |
                                            KeyProperties.PURPOSE_DECRYPT)
                                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                    .setUserAuthenticationRequired(true)
                                    .setEncryptionPaddings(
                                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                    .build());
                        }
                        // A key is generated on every call, so each new session uses a freshly
                        // generated key for the alias.
                        keyGenerator.generateKey();
                    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                            | CertificateException | IOException exc) {
                        exc.printStackTrace();
                    }

                    try {
                        // initCipher returns false when the key is rejected, for example a
                        // permanently invalidated key, which is an InvalidKeyException.
                        // Authentication is then never started and the fingerprint layout stays
                        // shown with no listener.
                        if (initCipher() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                            FingerprintCallback fingerPrintCallback = new FingerprintCallback(context);
                            // Cancels any earlier session before starting a new one, so only one
                            // authentication listens at a time.
                            if (cancellationSignal != null) {
                                cancellationSignal.cancel();
                            }
                            cancellationSignal = new CancellationSignal();
                            if (android.support.v4.app.ActivityCompat.checkSelfPermission(fingerPrintCallback.context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                                // Flags are 0 and no handler is passed. Results arrive in
                                // FingerprintCallback, which then signs in with the stored
                                // credentials.
                                fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, fingerPrintCallback, null);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fingerprintUsername.equals("") && fingerprintPassword.equals("")) {
                    // With no stored credentials, the user is told to log in once by password,
                    // which stores them, and the box is unchecked.
                    ToastUtils.showToast(context, context.getString(R.string.login_once_tomap_fingerprint_with_account), 1);
                    binding.signInBinding.fingerPrintCheckBox.setChecked(false);
                }
            } else {
                // Unchecking the box stops any listening session and restores the password form.
                cancelFingerprintLogin();
                binding.signInBinding.fingerPrintLoginContainer.setVisibility(View.GONE);
                binding.signInBinding.useManualLoginButton.setVisibility(View.GONE);
                binding.signInBinding.manualLoginContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Stops the fingerprint session that setupFingerprintLogin started, if one is listening. */
    public final void cancelFingerprintLogin() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Clearing the reference makes a second cancel a no-op and tells setupFingerprintLogin
            // that nothing is listening.
            cancellationSignal = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean initCipher() {
        try {
            this.cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            e.printStackTrace();
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("key", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Records the provider on the activity: requestCode 102 for Google, 104 for Facebook, as
     * FacebookLoginCallback passes. It builds login data from it, switches the pager to page 1 and
     * fills the sign-up form there for social mode. With any other code, loginFrom keeps its
     * previous value.
     */
    public final void onSocialSignInResult(GoogleSignInAccount account, JSONObject fbData, int requestCode) {
        ((LoginAndSignUpActivity) binding.getContext()).socialType = 1;
        if (requestCode == 102) {
            ((LoginAndSignUpActivity) binding.getContext()).googleAccount = account;
            ((LoginAndSignUpActivity) binding.getContext()).loginFrom = "google";
        }
        if (requestCode == 104) {
            ((LoginAndSignUpActivity) binding.getContext()).facebookUserData = fbData;
            ((LoginAndSignUpActivity) binding.getContext()).loginFrom = "facebook";
        }
        ((LoginAndSignUpActivity) binding.getContext()).createLoginData(((LoginAndSignUpActivity) binding.getContext()).loginFrom);
        ((LoginAndSignUpActivity) binding.getContext()).binding.viewPager.setCurrentItem(1);
        // tag under which the pager adapter registers the fragment of the current page
        Fragment fragment = binding.getActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + ((LoginAndSignUpActivity) binding.getContext()).binding.viewPager.getCurrentItem());
        // The fragment is found only if the pager has already created page 1 under its adapter
        // tag. Otherwise the page switch happens but the form is not filled here.
        if (fragment != null && fragment instanceof SignUpFragment) {
            SignUpFragment signUpFragment = (SignUpFragment) fragment;
            signUpFragment.binding.categoryProgress.setVisibility(View.GONE);
            signUpFragment.mode = 1; // 1 for social media login
            // The form data must be copied before refreshForm so the refreshed form shows the
            // social account's fields.
            signUpFragment.formData = ((LoginAndSignUpActivity) binding.getContext()).formData;
            signUpFragment.refreshForm();
            // The new handler is created after mode is set, so it is built for social mode 1 with
            // this fragment's account form.
            signUpFragment.binding.setHandler(((MobikulApplication) fragment.getActivity().getApplication()).createSignupHandler(fragment.getContext(), signUpFragment.mode, signUpFragment, signUpFragment.accountForm));
        }
    }

    /**
     * Handles results of the session started in setupFingerprintLogin. Errors, hints and failed
     * matches only show toasts, and the session is left to the framework. A successful match signs
     * in with the stored credentials.
     */
    class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

        Context context;

        FingerprintCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            ToastUtils.showToast(context, "Authentication error\n" + errString, 1);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            ToastUtils.showToast(context, "Authentication help\n" + helpString, 1);

        }

        @Override
        public void onAuthenticationFailed() {
            ToastUtils.showToast(context, "Authentication failed.", 0);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // Both values are read from the fingerprint preferences written by
            // saveFingerprintCredentials or by signIn's first-login step.
            String fingerprintUsername = SessionHelper.getFingerprintUsername(context);
            String fingerprintPassword = SessionHelper.getFingerprintPassword(context);

            if (!fingerprintUsername.equals("") && !fingerprintPassword.equals("")) {

                // Setting the shared password field makes any later saveFingerprintCredentials
                // call store this same password.
                password = fingerprintPassword;
                AlertHelper.showProgress(context);

                // The saved username is the customer's e-mail, so no mobile number goes with it.
                ApiRequests.getSignInData2(SessionHelper.getFingerprintUsername(context), SessionHelper.getFingerprintPassword(context), DeviceHelper.getDeviceType(), SessionHelper.getStoreId(context), SessionHelper.getCustomerGroupId(context),
                        context.getResources().getDisplayMetrics().density, FirebaseInstanceId.getInstance().getToken(), "", "android")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(context) {
                            @Override
                            public final void onNext(Object object) {
                                SignInResponseData response = (SignInResponseData) object;
                                super.onNext(response);
                                if (response.getSuccess()) {
                                    // Uses the same remap prompt and success handling as signIn,
                                    // but without the first-login step, since credentials are
                                    // known to exist here.
                                    if (!SessionHelper.getFingerprintUsername(context).equals("") &&
                                            !SessionHelper.getFingerprintUsername(context).equals(response.getCustomerEmail()) &&
                                            binding.loginData.isFingerPrintEnable()) {

                                        AlertHelper.showConfirmAlert(context, 0, context.getString(R.string.enable_fingerprint_login),
                                                context.getString(R.string.logged_in_with_different_account_message),
                                                context.getString(android.R.string.ok),
                                                context.getString(android.R.string.cancel),
                                                new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        saveFingerprintCredentials(response.getCustomerEmail());
                                                        handleLoginSuccess(response);
                                                    }
                                                },
                                                new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        handleLoginSuccess(response);
                                                    }
                                                });

                                        return;
                                    }

                                    saveFingerprintCredentials(response.getCustomerEmail());

                                    handleLoginSuccess(response);
                                } else {
                                    SnackbarUtils.showSnackbar(((LoginAndSignUpActivity) context), response.getMessage()).show();
                                }
                            }

                            @Override
                            public final void onError(Throwable e) {
                                super.onError(e);
                            }
                        });

                // The request is asynchronous, so this toast appears before the server's answer
                // and does not mean the sign-in succeeded.
                ToastUtils.showToast(context, context.getString(R.string.auth_succeeded), 0);
            }
        }
    }
}
