/*
 * Gson fills the detail reply for one review the customer wrote. It holds the product's id, name
 * and image, the review text and date, an overall rating, and per-criterion ProductRatingData
 * entries. All values are read-only once parsed.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

/**
 * Details of one of the customer's reviews.
 */
public class ReviewDetailsResponseData extends BaseModel {

    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The colour is kept as a string in the reply's format; nothing here parses it.
     */
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("reviewDetail")
    @Expose
    private String reviewDetail;
    @SerializedName("reviewDate")
    @Expose
    private String reviewDate;
    /**
     * A float, so a fractional rating is kept as sent; it is 0 when missing.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * Null if the reply lacks ratingData; each entry is parsed as ProductRatingData.
     */
    @SerializedName("ratingData")
    @Expose
    private List<ProductRatingData> ratingData;

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getReviewDetail() {
        return reviewDetail;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public float getRating() {
        return rating;
    }

    public List<ProductRatingData> getRatingData() {
        return ratingData;
    }
}
