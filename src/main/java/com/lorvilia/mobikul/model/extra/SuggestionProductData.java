/*
 * Describes one suggested product as Gson reads it: id, name, thumbnail, dominant colour, regular
 * and special price, and a flag telling whether the special price applies. The class offers only
 * getters, so the object is read-only after parsing.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A suggested product.
 */
public class SuggestionProductData {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    /**
     * Both prices arrive as strings and are handed on as text, with no parsing or formatting here.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("specialPrice")
    @Expose
    private String specialPrice;
    /**
     * Left false when the key is absent from the JSON.
     */
    @SerializedName("hasSpecialPrice")
    @Expose
    private boolean hasSpecialPrice;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    /**
     * The getter keeps the field's own "has" after the "is" prefix, so callers look for
     * isHasSpecialPrice.
     */
    public boolean isHasSpecialPrice() {
        return hasSpecialPrice;
    }
}
