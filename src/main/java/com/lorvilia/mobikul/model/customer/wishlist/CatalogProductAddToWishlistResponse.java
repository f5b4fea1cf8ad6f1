package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to adding a product to the wishlist: the new wishlist item id.
 */
public class CatalogProductAddToWishlistResponse extends BaseModel {

    @SerializedName("itemId")
    @Expose
    private int itemId;

    public int getItemId() {
        return itemId;
    }
}
