/*
 * Carries both halves of the sign-up screen. The first half is store settings that Gson reads from
 * the reply: which optional fields are shown or required, the prefix and suffix choices, the date
 * format and whether seller sign-up is offered. The second half is what the user types, held in
 * fields with no Gson annotations. isFormValidated checks the typed values against those settings
 * and returns false at the first failing rule. Only setSignUpAsSeller notifies bound views; every
 * other setter updates silently.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.databinding.Bindable;
import android.util.Patterns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Sign-up form: which fields the store asks for, and what the user types.
 */
public class CreateAccountFormData extends BaseModel {

    /**
     * The date pattern is taken as-is from the reply; nothing in this class applies it to dob.
     */
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;
    /**
     * Visibility and requirement are separate flags. isFormValidated enforces a prefix only when
     * both are true, so a prefix that is required but hidden is not checked.
     */
    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;
    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;
    /**
     * Says whether prefixOptions offers choices. That list is null if the reply omits it.
     */
    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;
    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions;
    /**
     * The suffix flags follow the same pattern as the prefix ones and are checked only when both
     * visible and required.
     */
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
     * These visibility flags steer the screen only; isFormValidated checks none of the middle
     * name, mobile, tax, date of birth or gender values.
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
     * Whether the seller option is offered at all. Validation reads signUpAsSeller, the user's
     * choice, not this flag.
     */
    @SerializedName("showSellerSignUp")
    @Expose
    private boolean showSellerSignUp;
    private String prefix;
    private String firstName;
    private String middleName;
    private String lastName;
    private String suffix;
    private String dob;
    private String taxVat;
    /**
     * Gender is stored as an int code; this class gives the values no meaning.
     */
    private int gender;
    private String emailAddr;
    /**
     * Validation passes only if this has at least 6 characters and equals confirmPassword exactly.
     */
    private String password;
    private String confirmPassword;
    private String pictureURL;
    private String mobile;
    private boolean signUpAsSeller;
    private String shopName;
    private String shopURL;

    public String getDateFormat() {
        return dateFormat;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public boolean isIsTaxVisible() {
        return isTaxVisible;
    }

    public boolean isIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean isIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean isShowSellerSignUp() {
        return showSellerSignUp;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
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

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getTaxVat() {
        return taxVat;
    }

    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Bindable
    public boolean isSignUpAsSeller() {
        return signUpAsSeller;
    }

    public void setSignUpAsSeller(boolean signUpAsSeller) {
        this.signUpAsSeller = signUpAsSeller;
        // Without this call, bound layouts that depend on the seller choice would not redraw when
        // it is toggled.
        notifyPropertyChanged(BR.signUpAsSeller);
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopURL() {
        return shopURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    /**
     * Names, a well-formed e-mail and a password of at least 6 characters typed twice the same
     * are required, plus the prefix and suffix where the store requires them and the shop URL
     * when signing up as a seller.
     */
    public boolean isFormValidated(SignUpFragment fragment) {
        if (isEmpty(firstName) || isEmpty(lastName) || isEmpty(emailAddr)
                || !Patterns.EMAIL_ADDRESS.matcher(emailAddr).matches()) {
            return false;
        }
        // Short-circuit order keeps length() and equals() off a null password. Length counts
        // untrimmed characters even though isEmpty trims. For example, "abc12" (5) fails, while
        // "abc123" passes only if confirmPassword is also "abc123"; the comparison is
        // case-sensitive, and a null confirmPassword fails.
        if (isEmpty(password) || password.length() < 6 || !password.equals(confirmPassword)) {
            return false;
        }
        // A prefix is demanded only when the store both shows and requires it.
        if (isPrefixVisible && isPrefixRequired && isEmpty(prefix)) {
            return false;
        }
        if (isSuffixVisible && isSuffixRequired && isEmpty(suffix)) {
            return false;
        }
        // Sellers must give a shop URL; shopName is not checked.
        if (signUpAsSeller && isEmpty(shopURL)) {
            return false;
        }
        return true;
    }

    /**
     * Null, empty and whitespace-only text all count as empty; for example, "  " trims to "" and
     * returns true.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
