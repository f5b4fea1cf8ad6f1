/*
 * One seller entry: logo, shop title, product count held as a string, and a numeric seller id.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class SellerSummary {

    @SerializedName("logo")
    @Expose
    public String logo;
    /**
     * Read from the lower-case key "shoptitle".
     */
    @SerializedName("shoptitle")
    @Expose
    public String shopTitle;
    @SerializedName("productCount")
    @Expose
    public String productCount;
    @SerializedName("sellerId")
    @Expose
    public int sellerId;
}
