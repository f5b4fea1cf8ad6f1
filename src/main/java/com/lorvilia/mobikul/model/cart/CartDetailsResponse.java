/*
 * Holds the cart reply that Gson decodes, plus the success flag, message and cart count it
 * inherits from BaseModel. The five totals rows (subtotal, discount, tax, shipping, grand total)
 * have setters, so code can replace each row on its own. canProcceedToCheckout,
 * containsDownloadableProducts and error carry no SerializedName or Expose annotation, so a Gson
 * set to require Expose skips them; they start false or null and hold state the app sets.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart reply: items, totals, cross-sells and the checkout flags. canProcceedToCheckout,
 * containsDownloadableProducts, couponCode and error are screen state set by the app.
 */
public class CartDetailsResponse extends BaseModel {

    /**
     * Item resolves to com.lorvilia.mobikul.model.cart.Item, the line model in this package, not
     * the balance or schedule Item.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items;
    @SerializedName("subtotal")
    @Expose
    private Subtotal subtotal;
    @SerializedName("discount")
    @Expose
    private Discount discount;
    @SerializedName("tax")
    @Expose
    private Tax tax;
    @SerializedName("shipping")
    @Expose
    private Shipping shipping;
    /**
     * The JSON key is lowercase grandtotal while the field is grandTotal; the SerializedName maps
     * the two, and a wrong key in the annotation would leave the field null.
     */
    @SerializedName("grandtotal")
    @Expose
    private GrandTotal grandTotal;
    @SerializedName("crossSellList")
    @Expose
    private ArrayList<ProductData> crossSellList;
    @SerializedName("descriptionMessage")
    @Expose
    private String descriptionMessage;
    /**
     * isVirtual and the flags after it stay false when the reply omits them, because Gson leaves
     * missing primitive fields untouched.
     */
    @SerializedName("isVirtual")
    @Expose
    private boolean isVirtual;
    @SerializedName("checkoutAllowed")
    @Expose
    private boolean checkoutAllowed;
    @SerializedName("minimumFormattedAmount")
    @Expose
    private String minimumFormattedAmount;
    @SerializedName("showThreshold")
    @Expose
    private boolean showThreshold;
    @SerializedName("allowedGuestCheckout")
    @Expose
    private boolean allowedGuestCheckout;
    @SerializedName("canGuestCheckoutDownloadable")
    @Expose
    private boolean canGuestCheckoutDownloadable;
    /**
     * couponCode is read from the reply and also has a setter, so the app can overwrite the value
     * the server sent.
     */
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    /**
     * Starts false and changes only through setCanProcceedToCheckout.
     */
    private boolean canProcceedToCheckout;
    private boolean containsDownloadableProducts;
    /**
     * Kept apart from the inherited message and set only through setError.
     */
    private String error;

    public List<Item> getItems() {
        return items;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Subtotal subtotal) {
        this.subtotal = subtotal;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public ArrayList<ProductData> getCrossSellList() {
        return crossSellList;
    }

    public String getDescriptionMessage() {
        return descriptionMessage;
    }

    public boolean getIsVirtual() {
        return isVirtual;
    }

    public boolean getCheckoutAllowed() {
        return checkoutAllowed;
    }

    public String getMinimumFormattedAmount() {
        return minimumFormattedAmount;
    }

    public boolean getShowThreshold() {
        return showThreshold;
    }

    public boolean getAllowedGuestCheckout() {
        return allowedGuestCheckout;
    }

    public boolean getCanGuestCheckoutDownloadable() {
        return canGuestCheckoutDownloadable;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public boolean isCanProcceedToCheckout() {
        return canProcceedToCheckout;
    }

    public void setCanProcceedToCheckout(boolean canProcceedToCheckout) {
        this.canProcceedToCheckout = canProcceedToCheckout;
    }

    public boolean isContainsDownloadableProducts() {
        return containsDownloadableProducts;
    }

    public void setContainsDownloadableProducts(boolean containsDownloadableProducts) {
        this.containsDownloadableProducts = containsDownloadableProducts;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
