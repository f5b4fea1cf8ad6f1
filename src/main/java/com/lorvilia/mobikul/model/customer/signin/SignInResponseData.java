/*
 * Gson-mapped reply to a sign-in request, carrying the customer's id, name, email, token, image
 * URLs with their dominant colours, and role and status flags. Each field is read from the JSON
 * key in its @SerializedName, and @Expose includes it when Gson is set to skip unannotated fields.
 * For keys missing from the reply, Gson leaves the field at its default value: 0, false or null.
 * Name, email, banner image and token have setters so the parsed object can be changed locally;
 * the other fields are read-only after parsing.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class SignInResponseData extends BaseModel {

    @SerializedName("customerId")
    @Expose
    private int customerId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    /**
     * The JSON key "profileImage" fills customerProfileImage, so renaming the Java field does not
     * change the wire format, but changing the annotation does.
     */
    @SerializedName("profileImage")
    @Expose
    private String customerProfileImage;
    /**
     * The JSON key "bannerImage" is mapped to customerBannerImage in the same way.
     */
    @SerializedName("bannerImage")
    @Expose
    private String customerBannerImage;
    @SerializedName("customerToken")
    @Expose
    private String customerToken;
    /**
     * Stays false if the reply omits the key.
     */
    @SerializedName("isAdmin")
    @Expose
    private boolean isAdmin;

    @SerializedName("bannerDominantColor")
    @Expose
    private String bannerDominantColor;

    @SerializedName("profileDominantColor")
    @Expose
    private String profileDominantColor;

    @SerializedName("isSeller")
    @Expose
    private boolean isSeller;

    /**
     * Exposed only through isPending(); there is no setter.
     */
    @SerializedName("isPending")
    @Expose
    private boolean isPending;

    public boolean isPending() {
        return isPending;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public boolean isSeller() {
        return isSeller;
    }

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public void setCustomerBannerImage(String customerBannerImage) {
        this.customerBannerImage = customerBannerImage;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public String getBannerDominantColor() {
        return bannerDominantColor;
    }

    public String getProfileDominantColor() {
        return profileDominantColor;
    }

}
