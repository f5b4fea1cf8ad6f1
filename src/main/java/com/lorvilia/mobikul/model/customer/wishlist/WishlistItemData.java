/*
 * Gson fills one wishlist entry with ids, display data, price, rating and the item's chosen
 * options as CartOptionItem entries. Description and qty are the only reply values with setters. A
 * position field not mapped from the reply starts at 0 and changes only through setPosition.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.cart.CartOptionItem;

import java.util.List;

/**
 * One wishlist item; description and qty are edited on the screen.
 */
public class WishlistItemData {

    /**
     * The two ids, id and productId, come from separate keys.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    /**
     * The price arrives as display text, not a number.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Qty is text, so a value passed to setQty is stored unparsed, even if it holds non-digits.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * Null if the reply omits itemOption.
     */
    @SerializedName("itemOption")
    @Expose
    private List<CartOptionItem> itemOption;
    private int position;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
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

    public float getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public List<CartOptionItem> getItemOption() {
        return itemOption;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
