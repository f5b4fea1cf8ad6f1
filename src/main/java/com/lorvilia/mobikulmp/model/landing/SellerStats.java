/*
 * Gson data for the statistics header: strings arrive as sent and stay null when their key is
 * absent, and the two booleans default to false.
 */
package com.lorvilia.mobikulmp.model.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The statistics block of the landing page header: texts and pictures shown as sent, the
 * members list (its rows are shown only when it has entries) and two layout switches.
 */
@SuppressWarnings("unused")
public final class SellerStats {

    @SerializedName("title1")
    @Expose
    public String title1;
    /**
     * Typed as a boolean flag, not a text, even though the name reads like one.
     */
    @SerializedName("subTitle")
    @Expose
    public boolean subTitle;
    /**
     * Like subTitle, this is one of the two layout switches and is false when absent.
     */
    @SerializedName("noScroll")
    @Expose
    public boolean noScroll;
    @SerializedName("sellerName")
    @Expose
    public String sellerName;
    @SerializedName("sellerImage")
    @Expose
    public String sellerImage;
    @SerializedName("imageSrc")
    @Expose
    public String imageSrc;
    @SerializedName("facebook")
    @Expose
    public String facebook;
    @SerializedName("name1")
    @Expose
    public String name1;
    @SerializedName("image1")
    @Expose
    public String image1;
    @SerializedName("content1")
    @Expose
    public String content1;
    @SerializedName("name2")
    @Expose
    public String name2;
    @SerializedName("image2")
    @Expose
    public String image2;
    @SerializedName("content2")
    @Expose
    public String content2;
    @SerializedName("name5")
    @Expose
    public String name5;
    @SerializedName("productImage2")
    @Expose
    public String productImage2;
    @SerializedName("productNameTitle")
    @Expose
    public String productNameTitle;
    @SerializedName("productNameV")
    @Expose
    public String productNameV;
    @SerializedName("productNameCustom")
    @Expose
    public String productNameCustom;
    /**
     * Rows reuse the landing-page ItemList shape. The list stays null when the key is missing, and
     * an empty list counts as having no rows.
     */
    @SerializedName("memberShipList")
    @Expose
    public List<ItemList> memberShipList = null;
}
