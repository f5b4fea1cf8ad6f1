package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Add-to-cart reply: the quote id of the cart the item went into.
 */
public class ProductAddToCartResponse extends BaseModel {

    @SerializedName("quoteId")
    @Expose
    private int quoteId;

    public int getQuoteId() {
        return quoteId;
    }
}
