package com.lorvilia.mobikulmp.model.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The seller block of the landing page header; hidden unless sellerVisible.
 */
@SuppressWarnings("unused")
public final class SellerInfo {

    @SerializedName("sellerVisible")
    @Expose
    public boolean sellerVisible;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("avatarUrl")
    @Expose
    public String avatarUrl;
    @SerializedName("rating")
    @Expose
    public String rating;
}
