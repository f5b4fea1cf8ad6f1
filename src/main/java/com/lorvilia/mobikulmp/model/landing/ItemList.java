package com.lorvilia.mobikulmp.model.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

/**
 * One seller row of the marketplace landing page: the seller's name, logo and price line, and a
 * few of the seller's products.
 */
@SuppressWarnings("unused")
public final class ItemList {

    @SerializedName("sellerId")
    @Expose
    public int sellerId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;
    @SerializedName("price")
    @Expose
    public String price;
    // Never null: the nested product list reads its size.
    @SerializedName("products")
    @Expose
    public List<ProductData> products = new ArrayList<>();
}
