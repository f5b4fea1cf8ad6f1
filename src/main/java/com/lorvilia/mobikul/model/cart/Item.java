/*
 * Holds one cart line decoded by Gson, with ids, display strings, stock hints, messages and chosen
 * options. qty is kept as the text in the quantity box, and setQty, which both setters use, raises
 * cartItemQtyChanged the first time a different value is stored. The flag has no SerializedName or
 * Expose and nothing in this class clears it, so it starts false and stays true once set.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cart line. qty is the text shown in the quantity box; cartItemQtyChanged records an edit not
 * yet sent.
 */
public class Item {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("groupedProductId")
    @Expose
    private int groupedProductId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("subTotal")
    @Expose
    private String subTotal;
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("remainingQty")
    @Expose
    private int remainingQty;
    @SerializedName("showThreshold")
    @Expose
    private boolean showThreshold;
    @SerializedName("canMoveToWishlist")
    @Expose
    private boolean canMoveToWishlist;
    @SerializedName("messages")
    @Expose
    private Message messages;
    @SerializedName("optionItems")
    @Expose
    private List<CartOptionItem> optionItems;
    private boolean cartItemQtyChanged;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public int getGroupedProductId() {
        return groupedProductId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getPrice() {
        return price;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getQty() {
        return qty;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getRemainingQty() {
        return remainingQty;
    }

    public boolean isShowThreshold() {
        return showThreshold;
    }

    public boolean isCanMoveToWishlist() {
        return canMoveToWishlist;
    }

    public Message getMessages() {
        return messages;
    }

    public List<CartOptionItem> getOptionItems() {
        return optionItems;
    }

    public boolean isCartItemQtyChanged() {
        return cartItemQtyChanged;
    }

    /**
     * Stores the typed quantity and marks the line as changed when it differs from the old one.
     */
    public void setQty(String qty) {
        // A null old quantity counts as a change, so the first call on a line whose reply had no
        // qty marks it changed; comparing with equals means "2" against "02" also counts as a
        // change even though the number is the same.
        if (this.qty == null || !this.qty.equals(qty)) {
            cartItemQtyChanged = true;
        }
        // Stored after the comparison so the check sees the previous value.
        this.qty = qty;
    }

    /**
     * Same as setQty, for the plus and minus buttons.
     */
    public void setQtyByArrowBtn(String qty) {
        // Shares setQty's change tracking, so button taps and typing mark the line the same way.
        setQty(qty);
    }
}
