/*
 * Gson-mapped reply to removing a product from the wishlist, holding just the "alreadyDeleted"
 * flag on top of BaseModel.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class CatalogProductRemoveFromWishlistResponse extends BaseModel {

    /**
     * Stays false if the reply omits the key.
     */
    @SerializedName("alreadyDeleted")
    @Expose
    private boolean alreadyDeleted;

    public void setAlreadyDeleted(boolean alreadyDeleted) {
        this.alreadyDeleted = alreadyDeleted;
    }

    public boolean getAlreadyDeleted() {
        return alreadyDeleted;
    }

}
