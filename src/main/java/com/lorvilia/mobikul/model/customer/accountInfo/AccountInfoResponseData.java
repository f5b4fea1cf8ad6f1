package com.lorvilia.mobikul.model.customer.accountInfo;

import android.databinding.Bindable;
import android.util.Patterns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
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
    @SerializedName("genderValue")
    @Expose
    private int genderValue;
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;
    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;
    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;
    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;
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
    private boolean changesEmailChecked;
    private boolean changesPasswordChecked;
    private String currentPassword;
    private String newPassword;
    private String confirmNewPassword;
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

    public void setChangesEmailChecked(boolean changesEmailChecked) {
        this.changesEmailChecked = changesEmailChecked;
    }

    public boolean isChangesPasswordChecked() {
        return changesPasswordChecked;
    }

    public void setChangesPasswordChecked(boolean changesPasswordChecked) {
        this.changesPasswordChecked = changesPasswordChecked;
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

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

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

    public void initSuffixSelectedItemPosition() {
        suffixSelectedItemPosition = optionPosition(suffixOptions, suffixValue, isSuffixRequired);
    }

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
     * the same.
     */
    public boolean isFormValidated(AccountInfoActivity activity) {
        if (isEmpty(firstName) || isEmpty(lastName) || isEmpty(email)
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }
        if (isPrefixVisible && isPrefixRequired && isEmpty(prefixValue)) {
            return false;
        }
        if (isSuffixVisible && isSuffixRequired && isEmpty(suffixValue)) {
            return false;
        }
        if (changesPasswordChecked) {
            if (isEmpty(currentPassword) || isEmpty(newPassword) || newPassword.length() < 6
                    || !newPassword.equals(confirmNewPassword)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
