/*
 * Gson model for a seller's public profile: shop texts and image references, four average ratings,
 * per-star feedback counters for quality, value and price, recent reviews and recent products.
 * Nothing is computed here; averages and counts arrive as the response sends them.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikulmp.model2.ProductReview;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class SellerProfile extends BaseModel {

    @SerializedName("sellerId")
    @Expose
    public int sellerId;
    @SerializedName("shopTitle")
    @Expose
    public String shopTitle;
    @SerializedName("shopUrl")
    @Expose
    public String shopUrl;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("returnPolicy")
    @Expose
    public String returnPolicy;
    @SerializedName("shippingPolicy")
    @Expose
    public String shippingPolicy;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("bannerImage")
    @Expose
    public String bannerImage;
    @SerializedName("profileImage")
    @Expose
    public String profileImage;
    /**
     * Doubles, so a missing key reads as 0.0; nothing in this class ties these averages to the
     * star counters below.
     */
    @SerializedName("averageRating")
    @Expose
    public double averageRating;
    @SerializedName("averageQualityRating")
    @Expose
    public double averageQualityRating;
    @SerializedName("averageValueRating")
    @Expose
    public double averageValueRating;
    @SerializedName("averagePriceRating")
    @Expose
    public double averagePriceRating;
    @SerializedName("backgroundColor")
    @Expose
    public String backgroundColor;
    /**
     * feedbackCount and each star counter are ints that read as 0 when their key is absent.
     */
    @SerializedName("feedbackCount")
    @Expose
    public int feedbackCount;
    /**
     * Fifteen counters follow one pattern, aspect then star number 1 to 5 for quality, value and
     * price; a new star level would need a new field and key for each aspect.
     */
    @SerializedName("quality1Star")
    @Expose
    public int quality1Star;
    @SerializedName("quality2Star")
    @Expose
    public int quality2Star;
    @SerializedName("quality3Star")
    @Expose
    public int quality3Star;
    @SerializedName("quality4Star")
    @Expose
    public int quality4Star;
    @SerializedName("quality5Star")
    @Expose
    public int quality5Star;
    @SerializedName("value1Star")
    @Expose
    public int value1Star;
    @SerializedName("value2Star")
    @Expose
    public int value2Star;
    @SerializedName("value3Star")
    @Expose
    public int value3Star;
    @SerializedName("value4Star")
    @Expose
    public int value4Star;
    @SerializedName("value5Star")
    @Expose
    public int value5Star;
    @SerializedName("price1Star")
    @Expose
    public int price1Star;
    @SerializedName("price2Star")
    @Expose
    public int price2Star;
    @SerializedName("price3Star")
    @Expose
    public int price3Star;
    @SerializedName("price4Star")
    @Expose
    public int price4Star;
    @SerializedName("price5Star")
    @Expose
    public int price5Star;
    /**
     * Both lists stay null when their key is absent, so check them before use; reviews are
     * ProductReview objects and products are the catalog's ProductData.
     */
    @SerializedName("reviewList")
    @Expose
    public List<ProductReview> reviewList = null;
    @SerializedName("recentProductList")
    @Expose
    public ArrayList<ProductData> recentProductList = null;

}
