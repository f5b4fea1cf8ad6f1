/*
 * Describes one balance entry decoded by Gson from the balance screen reply, with its image,
 * display colour, renew text and a list of BalanceOptionItem rows. It shares the simple name Item
 * with the cart and schedule models, so imports must name the right package.
 */
package com.lorvilia.mobikul.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One balance entry with its option rows.
 */
public class Item {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    /**
     * Null when the reply omits optionItems; Gson does not put an empty list in its place.
     */
    @SerializedName("optionItems")
    @Expose
    private List<BalanceOptionItem> optionItems;
    @SerializedName("renew")
    @Expose
    private String renew;

    public int getId() {
        return id;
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

    public List<BalanceOptionItem> getOptionItems() {
        return optionItems;
    }

    public String getRenew() {
        return renew;
    }
}
