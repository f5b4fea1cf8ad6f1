/*
 * Describes one downloadable link: id, title, a numeric price and its preformatted text, read by
 * Gson.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downloadable link.
 */
public class LinkData {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("linkTitle")
    @Expose
    private String linkTitle;
    /**
     * A float for calculation, while formatedPrice holds the display text; nothing ties the two
     * together, so each reflects only what the JSON sent.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;

    public int getId() {
        return id;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public float getPrice() {
        return price;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }
}
