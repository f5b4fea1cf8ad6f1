/*
 * Holds the sign-in form state for Android data binding and checks the username and password each
 * time they are set. The two value setters store the input, set the matching validated flag and,
 * when canDisplayError is on, build a localized error message. The error setters notify bound
 * views through their BR ids. The constructor gets the fingerprint service on API 23 and later,
 * and isFingerPrintEnable reports whether fingerprint hardware is present.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.content.Context;
import android.databinding.BaseObservable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Patterns;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.constants.EmailPatterns;
import com.lorvilia.mobikul.helper.SessionHelper;

public class SignInData extends BaseObservable {
    private Context mContext;

    // This variable is introduced in  "Marshmallow" for authenticating fingerprint
    private FingerprintManager fingerprintManager = null;
    private String username = "";
    private String password = "";
    private boolean usernameValidated = false;
    private boolean passwordValidated = false;
    private String usernameError = "";
    private String passwordError = "";
    /**
     * When false, setUsername and setPassword still update the validated flags but write no error
     * text, except that a valid value clears any earlier error.
     */
    private boolean canDisplayError = false;

    public SignInData(Context mContext) {
        this.mContext = mContext;
        // FingerprintManager and FINGERPRINT_SERVICE only exist from API 23 (M), so on older
        // devices the field stays null and isFingerPrintEnable returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) this.mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public boolean isMobileLoginEnabled() {
        return SessionHelper.isMobileLoginEnabled(mContext);
    }

    public boolean isPasswordValidated() {
        return passwordValidated;
    }

    public void setPasswordValidated(boolean passwordValidated) {
        this.passwordValidated = passwordValidated;
        notifyPropertyChanged(BR.passwordValidated);
    }

    public String getPasswordError() {
        return passwordError;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
        notifyPropertyChanged(BR.passwordError);
    }

    public String getUsernameError() {
        return usernameError;
    }

    public void setUsernameError(String usernameError) {
        this.usernameError = usernameError;
        notifyPropertyChanged(BR.usernameError);
    }

    public boolean isUsernameValidated() {
        return usernameValidated;
    }

    public void setUsernameValidated(boolean usernameValidated) {
        this.usernameValidated = usernameValidated;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // An empty password fails validation with the "required" message.
        if (password.matches("")) {
            if (canDisplayError) {
                setPasswordError(mContext.getString(R.string.password) + " " + mContext.getResources().getString(R.string.is_require_text));
            }
            this.passwordValidated = false;
        } else if (password.length() < 6) {
            if (canDisplayError) {
                setPasswordError(mContext.getString(R.string.password) + " " + mContext.getResources().getString(R.string.alert_password_length));
            }
            this.passwordValidated = false;
        } else {
            this.passwordValidated = true;
            setPasswordError(null);
        }
        // The value is stored even when it is invalid, so callers must check isPasswordValidated
        // before submitting it.
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        if (username.matches("")) {
            this.usernameValidated = false;
            if (canDisplayError) {
                // The "required" message names either email-or-mobile or email only, depending on
                // whether the session has mobile login enabled.
                if (SessionHelper.isMobileLoginEnabled(mContext)) {
                    setUsernameError(mContext.getString(R.string.email_or_mobile) + " " + mContext.getResources().getString(R.string.is_require_text));
                } else {
                    setUsernameError(mContext.getString(R.string.email_address) + " " + mContext.getResources().getString(R.string.is_require_text));
                }
            }
        } else if (SessionHelper.isMobileLoginEnabled(mContext) && (Patterns.PHONE.matcher(username).matches() && username.length() != 10)) {
            this.usernameValidated = false;
            if (canDisplayError) {
                setUsernameError(mContext.getResources().getString(R.string.enter_valid_mobile));
            }
        } else if (!Patterns.PHONE.matcher(username).matches() && !EmailPatterns.EMAIL_ADDRESS.matcher(username).matches()) {
            this.usernameValidated = false;
            if (canDisplayError) {
                setUsernameError(mContext.getResources().getString(R.string.enter_valid_email));
            }
        } else {
            this.usernameValidated = true;
            setUsernameError(null);
        }
        // The value is stored whatever the outcome, as in setPassword.
        this.username = username;
    }

    public boolean isFingerPrintEnable() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            try {
                // Only checks that the hardware is present, not that fingerprints are enrolled. A
                // SecurityException, thrown for example without the fingerprint permission, is
                // logged and treated as no fingerprint support.
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                    return true;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isCanDisplayError() {
        return canDisplayError;
    }

    public void setCanDisplayError(boolean canDisplayError) {
        // Changing the flag does not revalidate the current values; it affects only later
        // setUsername and setPassword calls.
        this.canDisplayError = canDisplayError;
    }
}
