/*
 * Gson-mapped reply to a sign-up request, with the new customer's id, name, email, token and image
 * URLs, plus seller, pending and confirmation flags. Fields are filled from the JSON keys named in
 * @SerializedName, and @Expose includes them when Gson filters on that annotation. Keys missing
 * from the reply leave the default 0, false or null. Unlike the sign-in reply, it has setters for
 * the id and flags, but the image fields and confirmationRequired can only be read.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class SignUpResponseData extends BaseModel {

    @SerializedName("customerId")
    @Expose
    private int customerId;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("customerToken")
    @Expose
    private String customerToken;
    /**
     * The JSON key "profileImage" fills customerProfileImage, and "bannerImage" below fills
     * customerBannerImage.
     */
    @SerializedName("profileImage")
    @Expose
    private String customerProfileImage;
    @SerializedName("bannerImage")
    @Expose
    private String customerBannerImage;

    @SerializedName("isSeller")
    @Expose
    private boolean isSeller;

    @SerializedName("isPending")
    @Expose
    private boolean isPending;

    /**
     * Read-only after parsing through isConfirmationRequired(); it stays false when the key is
     * absent.
     */
    @SerializedName("confirmationRequired")
    @Expose
    private boolean confirmationRequired;

    public boolean isIsSeller() {
        return isSeller;
    }

    public void setSeller(boolean seller) {
        isSeller = seller;
    }

    public boolean isIsPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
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

    public String getCustomerToken() {
        return customerToken;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public boolean isConfirmationRequired() {
        return confirmationRequired;
    }
}
