/*
 * Gson fills one page of wishlist items with a total count. After parsing, only the count can be
 * changed.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * One page of the wishlist.
 */
public class WishListResponseData extends BaseModel {

    @SerializedName("wishlistItemData")
    @Expose
    private List<WishlistItemData> wishlistItemData;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<WishlistItemData> getWishlistItemData() {
        return wishlistItemData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Changes only the stored count; the item list is left as it is.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
