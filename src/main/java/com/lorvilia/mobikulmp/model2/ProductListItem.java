/*
 * Gson model for one row of a product list, holding the product's identity, price, status,
 * thumbnail and type as strings, plus a selected flag.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProductListItem {
    /**
     * Gson fills this field only from a key spelled exactly "attrinuteSet".
     */
    @SerializedName("attrinuteSet")
    @Expose
    public String attributeSet;

    @SerializedName("entity_id")
    @Expose
    public String entityId;

    @SerializedName("selected")
    @Expose
    public boolean selected;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("price")
    @Expose
    public String price;

    @SerializedName("sku")
    @Expose
    public String sku;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;

    @SerializedName("type")
    @Expose
    public String type;
}
