/*
 * One row of the customer's review list as Gson reads it, with the review text in details and its
 * identifier in id.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review in the customer's review list.
 */
public class ReviewListData {

    /**
     * An int that stays 0 if the key is missing.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("proName")
    @Expose
    private String proName;
    /**
     * The thumbnail and the dominant colour are both plain strings taken as-is from the reply.
     */
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A float, so fractional ratings survive parsing.
     */
    @SerializedName("rating")
    @Expose
    private float rating;

    public int getId() {
        return id;
    }

    public String getProName() {
        return proName;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getDetails() {
        return details;
    }

    public String getDate() {
        return date;
    }

    public float getRating() {
        return rating;
    }
}
