/*
 * Backs the account-information form. Gson fills the customer's stored values and the per-field
 * visibility and requirement flags, and the screen writes edits, password inputs and switch states
 * back through the setters. Only the date-of-birth and switch setters call notifyPropertyChanged,
 * so those are the values the data binding re-reads on change. The init methods give the prefix
 * and suffix spinners their starting positions and must run after the reply is loaded. Before
 * saving, isFormValidated checks the collected values and sets or clears an error on each EditText
 * of the activity's binding.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import android.databinding.Bindable;
import android.util.Patterns;
import android.widget.EditText;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.databinding.AccountInfoBinding;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Account information form: the customer's data, which fields to show, and the password change
 * fields typed on the screen.
 */
public class AccountInfoResponseData extends BaseModel {

    @SerializedName("prefixValue")
    @Expose
    private String prefixValue;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("suffixValue")
    @Expose
    private String suffixValue;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("DOBValue")
    @Expose
    private String DOBValue;
    @SerializedName("taxValue")
    @Expose
    private String taxValue;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Numeric gender code from the reply; because it is an int, it is 0 when the key is absent.
     */
    @SerializedName("genderValue")
    @Expose
    private int genderValue;
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;
    /**
     * Together with isPrefixRequired, this decides whether isFormValidated insists on a prefix. A
     * hidden prefix is never demanded, even when isPrefixRequired is true.
     */
    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;
    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;
    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;
    /**
     * Choices for the prefix spinner. optionPosition finds the saved prefix by exact string
     * equality, so a difference in case or spacing gives position 0.
     */
    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions;
    @SerializedName("isSuffixVisible")
    @Expose
    private boolean isSuffixVisible;
    @SerializedName("isSuffixRequired")
    @Expose
    private boolean isSuffixRequired;
    @SerializedName("suffixHasOptions")
    @Expose
    private boolean suffixHasOptions;
    @SerializedName("suffixOptions")
    @Expose
    private List<String> suffixOptions;
    /**
     * Unlike the prefix and suffix flags, these visibility flags do not enter isFormValidated;
     * they are only read through their getters.
     */
    @SerializedName("isMiddlenameVisible")
    @Expose
    private boolean isMiddlenameVisible;
    @SerializedName("isMobileVisible")
    @Expose
    private boolean isMobileVisible;
    @SerializedName("isTaxVisible")
    @Expose
    private boolean isTaxVisible;
    @SerializedName("isDOBVisible")
    @Expose
    private boolean isDOBVisible;
    @SerializedName("isGenderVisible")
    @Expose
    private boolean isGenderVisible;
    /**
     * These fields have no Expose or SerializedName annotation. They start at false, null or 0
     * until the setters or the init methods assign them.
     */
    private boolean changesEmailChecked;
    private boolean changesPasswordChecked;
    /**
     * The password inputs are checked only while changesPasswordChecked is true; otherwise
     * isFormValidated ignores whatever they hold.
     */
    private String currentPassword;
    private String newPassword;
    private String confirmNewPassword;
    /**
     * Spinner indices that the init methods compute; each stays 0 until its init method runs.
     */
    private int prefixSelectedItemPosition;
    private int suffixSelectedItemPosition;

    public String getPrefixValue() {
        return prefixValue;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Bindable
    public String getDOBValue() {
        return DOBValue;
    }

    public void setDOBValue(String DOBValue) {
        this.DOBValue = DOBValue;
        // The field itself is not observable, so without this notification the bound view would
        // keep showing the old date.
        notifyPropertyChanged(BR.dobValue);
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGenderValue() {
        return genderValue;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public boolean getIsTaxVisible() {
        return isTaxVisible;
    }

    public boolean getIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean getIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean isChangesEmailChecked() {
        return changesEmailChecked;
    }

    /**
     * AccountInfoBinding2 refreshes the e-mail rows on the dobValue notification and the password
     * rows on the prefixValue one, so each switch tells the binding under that name.
     */
    public void setChangesEmailChecked(boolean changesEmailChecked) {
        this.changesEmailChecked = changesEmailChecked;
        notifyPropertyChanged(BR.dobValue);
    }

    public boolean isChangesPasswordChecked() {
        return changesPasswordChecked;
    }

    public void setChangesPasswordChecked(boolean changesPasswordChecked) {
        this.changesPasswordChecked = changesPasswordChecked;
        notifyPropertyChanged(BR.prefixValue);
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }

    /**
     * Neither the prefix spinner index nor the binding is updated here; call
     * initPrefixSelectedItemPosition again if the index must follow a new value.
     */
    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    /**
     * As with setPrefixValue, this leaves the suffix spinner index and the binding untouched.
     */
    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    /**
     * The position picked in the gender spinner, whose entries are blank, male, female and not
     * specified: the store's gender codes 0 to 3.
     */
    public void setGenderValue(int genderValue) {
        this.genderValue = genderValue;
    }

    /**
     * Spinner position of the saved prefix. An optional prefix has a blank first entry, so the
     * options start at 1.
     */
    public void initPrefixSelectedItemPosition() {
        prefixSelectedItemPosition = optionPosition(prefixOptions, prefixValue, isPrefixRequired);
    }

    /**
     * Follows the same rule as the prefix. With options Jr. and Sr., a saved Sr. gives 2 when the
     * suffix is optional and 1 when it is required.
     */
    public void initSuffixSelectedItemPosition() {
        suffixSelectedItemPosition = optionPosition(suffixOptions, suffixValue, isSuffixRequired);
    }

    /**
     * Returns the list index, plus one when the field is optional. A null list, a null value or a
     * value not in the list all give 0, so in the required case these look the same as a match on
     * the first option. Example: with options Mr and Mrs and value Mrs, the index is 1, giving 1
     * if required and 2 if optional.
     */
    private static int optionPosition(List<String> options, String value, boolean required) {
        if (options == null || value == null) {
            return 0;
        }
        int index = options.indexOf(value);
        if (index < 0) {
            return 0;
        }
        return required ? index : index + 1;
    }

    /**
     * Name and a well-formed e-mail are required. With the password change ticked, the current
     * password is required and the new one must have at least 6 characters and be typed twice
     * the same. Each refused field is marked on the activity's form (whose views the binding
     * names after other fields: newPasswordField shows the first name, for example).
     */
    public boolean isFormValidated(AccountInfoActivity activity) {
        // Uses only the activity's binding views and its string resources, so the binding must be
        // set before this is called.
        AccountInfoBinding form = activity.binding;
        // Shared lead-in for the fill-in messages; the trailing space separates it from the field
        // label that follows.
        String fill = activity.getString(R.string.please_fill) + " ";
        // Later checks combine with &=, which does not short-circuit on booleans. Every field
        // therefore has its error set or cleared, even after an earlier field fails.
        boolean valid = mark(form.newPasswordField, !isEmpty(firstName), fill + activity.getString(R.string.first_name));
        valid &= mark(form.confirmPasswordField, !isEmpty(lastName), fill + activity.getString(R.string.last_name));
        // Blank and malformed addresses get the same message. The pattern must match the whole
        // untrimmed string, so surrounding spaces make it fail.
        valid &= mark(form.currentPasswordField, !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches(),
                activity.getString(R.string.enter_valid_email));
        // Refused only when the prefix is shown, required and blank; a hidden or optional prefix
        // always passes and has its error cleared.
        valid &= mark(form.nicknameField, !(isPrefixVisible && isPrefixRequired && isEmpty(prefixValue)),
                fill + activity.getString(R.string.prefix));
        valid &= mark(form.suffixField, !(isSuffixVisible && isSuffixRequired && isEmpty(suffixValue)),
                fill + activity.getString(R.string.suffix));
        // While the switch is off, these three fields are not touched at all, so an error set on
        // them by an earlier call stays on the views.
        if (changesPasswordChecked) {
            valid &= mark(form.lastnameField, !isEmpty(currentPassword), fill + activity.getString(R.string.current_password));
            // The length is counted on the untrimmed string. For example, "abc12" is refused,
            // while "  abc " passes because it is not blank and has six characters.
            valid &= mark(form.oldPasswordField, !isEmpty(newPassword) && newPassword.length() >= 6,
                    activity.getString(R.string.password) + " " + activity.getString(R.string.alert_password_length));
            // Needs an exact, case-sensitive match. A null newPassword fails here even when the
            // confirmation is also null.
            valid &= mark(form.firstnameField, newPassword != null && newPassword.equals(confirmNewPassword),
                    fill + activity.getString(R.string.confirm_password));
        }
        return valid;
    }

    /** Shows the message on the field when it is refused and clears it otherwise. */
    private static boolean mark(EditText field, boolean accepted, String message) {
        field.setError(accepted ? null : message);
        return accepted;
    }

    /**
     * Null or whitespace-only counts as empty, so "   " fails every required check that uses this.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
