package com.lorvilia.mobikulmp.model.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Marketplace landing page: the header blocks (seller, shop and statistics) and the list of
 * sellers with some of their products. Cached as JSON for offline use, so it must stay plain
 * Gson data.
 */
@SuppressWarnings("unused")
public final class LandingPageResponse extends BaseModel {

    // Parsed with Integer.parseInt by the layout, so it must hold a decimal number.
    @SerializedName("accountType")
    @Expose
    public String accountType = "0";
    @SerializedName("sellerInfo")
    @Expose
    public SellerInfo sellerInfo;
    @SerializedName("shopInfo")
    @Expose
    public ShopInfo shopInfo;
    @SerializedName("sellerStats")
    @Expose
    public SellerStats sellerStats;
    @SerializedName("landingPageData")
    @Expose
    public LandingPageData landingPageData = new LandingPageData();

    /**
     * The sellers block of the landing page.
     */
    public static final class LandingPageData {

        // Never null by default: the seller list reads its size.
        @SerializedName("sellersData")
        @Expose
        public List<ItemList> sellersData = new ArrayList<>();
    }
}
