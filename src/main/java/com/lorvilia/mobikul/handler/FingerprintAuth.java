/*
 * Drives fingerprint-confirmed saving of account details on an AccountInfoActivity. initCipher
 * prepares an AES/CBC/PKCS7 cipher for encryption with the key stored in keyStore under the alias
 * "key". When a fingerprint is recognised and a saved email and password exist,
 * FingerprintCallback hides the password field and calls saveAccountInfo. saveAccountInfo sends
 * the accountInfo fields on an IO thread and handles the reply on the main thread, storing the
 * returned name and the email in preferences on success. keyStore and accountInfo are not set here
 * and must be assigned before the methods that use them.
 */
package com.lorvilia.mobikul.handler;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyProperties;
import android.view.View;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FingerprintAuth {

    /**
     * Set by casting the constructor's Context, so any Context that is not an AccountInfoActivity
     * throws ClassCastException.
     */
    public AccountInfoActivity activity;
    /**
     * Source of every value sent by saveAccountInfo. It and its DOB value must be non-null, since
     * replace is called on the DOB.
     */
    public AccountInfoResponseData accountInfo;
    public CancellationSignal cancellationSignal;
    /**
     * Not created in this class. initCipher calls load on it, so it must be assigned before that
     * call.
     */
    public KeyStore keyStore;
    public boolean listening = false;
    public boolean cancelled = false;
    public boolean authenticated = false;
    public FingerprintCallback fingerprintCallback;
    /**
     * Replaced with a new instance on every initCipher call.
     */
    public Cipher cipher;

    public FingerprintAuth(Context context) {
        this.activity = (AccountInfoActivity) context;
    }

    /**
     * Returns false only for InvalidKeyException, which includes keys the Android keystore has
     * permanently invalidated. Any other lookup or load failure is rethrown as a RuntimeException.
     * Requires API 23 for the KeyProperties constants.
     */
    @TargetApi(23)
    public final boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // load(null) must run before getKey can read from the keystore; the key is fetched
            // without a password.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("key", null);
            // No IV is passed in encrypt mode, so the cipher generates one itself.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * The binding's enabled flag is TRUE only between sending the request and receiving its reply
     * or error.
     */
    public final void saveAccountInfo() {
        activity.binding.setEnabled(Boolean.TRUE);
        // Checkbox states are sent as 1 or 0, and every "/" in the birth date becomes "-", so
        // "a/b/c" is sent as "a-b-c". Observing on the main thread lets the callbacks below touch
        // the binding and show alerts.
        ApiRequests.saveAccountInfo2(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity), accountInfo.getPrefixValue(), accountInfo.getFirstName(), accountInfo.getMiddleName(), accountInfo.getLastName(), accountInfo.getEmail(), accountInfo.getDOBValue().replace("/", "-"), accountInfo.getTaxValue(), accountInfo.getSuffixValue(), accountInfo.getGenderValue(), accountInfo.isChangesEmailChecked() ? 1 : 0, accountInfo.isChangesPasswordChecked() ? 1 : 0, accountInfo.getCurrentPassword(), accountInfo.getNewPassword(), accountInfo.getConfirmNewPassword(), accountInfo.getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SaveAccountInfoResponseData>(activity) {
                    @Override
                    public final void onNext(final SaveAccountInfoResponseData baseModel) {
                        super.onNext(baseModel);
                        activity.binding.setEnabled(Boolean.FALSE);

                        if (baseModel.isSuccess()) {
                            AlertHelper.showAlert(activity, 2, activity.getString(R2.Strings.message_account_info_updated), baseModel.getMessage());
                            // The saved name comes from the server's reply, while the email comes
                            // from the locally edited accountInfo.
                            String name = baseModel.getCustomerName();
                            String mail = accountInfo.getEmail();
                            try {
                                // Any exception here is only printed, so a failed preference write
                                // leaves the success alert already shown.
                                SharedPreferences.Editor editor = SessionHelper.getEditor(activity, "customerPreference");
                                editor.putString("customerName", name);
                                editor.putString("customerEmail", mail);
                                editor.apply();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AlertHelper.showAlert(activity, 1, activity.getString(R2.Strings.something_went_wrong), baseModel.getMessage());
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                        // Resets the flag on failure too; otherwise it would stay TRUE after a
                        // network error.
                        activity.binding.setEnabled(Boolean.FALSE);
                    }
                });
    }

    /**
     * Error, help and failure results only show toasts. Success is the single path that can reach
     * saveAccountInfo.
     */
    public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

        private FingerprintCallback() {
        }

        // Accessor constructor; the argument is ignored
        public FingerprintCallback(byte ignored) {
            // Delegates to the private constructor so code outside this class can create a
            // callback.
            this();
        }

        @Override
        public final void onAuthenticationError(int errMsgId, CharSequence errString) {
            // String.valueOf turns a null errString into the text "null" instead of throwing.
            ToastUtils.showToast(activity, "Authentication error\n" + String.valueOf(errString), 1);
        }

        @Override
        public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            ToastUtils.showToast(activity, "Authentication help\n" + String.valueOf(helpString), 1);
        }

        @Override
        public final void onAuthenticationFailed() {
            // Fires for a fingerprint that is read but not recognised, so only a short toast is
            // shown.
            ToastUtils.showToast(activity, "Authentication failed.", 0);
        }

        @Override
        public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            String password = SessionHelper.getSavedPassword(activity);
            String email = SessionHelper.getSavedEmail(activity);

            // Both saved values must be non-empty, or a successful scan does nothing visible.
            // equals is called on the returned strings, so neither may be null.
            if (!password.equals("") && !email.equals("")) {
                // The password entry is hidden before the save request is sent.
                activity.binding.passwordLayout.setVisibility(View.GONE);
                saveAccountInfo();
                ToastUtils.showToast(activity, activity.getString(R2.Strings.auth_succeeded), 0);
            }
        }
    }
}
