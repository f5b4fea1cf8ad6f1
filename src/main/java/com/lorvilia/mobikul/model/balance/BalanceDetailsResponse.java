package com.lorvilia.mobikul.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Balance screen reply: an optional description and the balance items. error is the text the
 * screen shows.
 */
public class BalanceDetailsResponse extends BaseModel {

    @SerializedName("descriptionMessage")
    @Expose
    private String descriptionMessage;
    private String error;
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public String getDescriptionMessage() {
        return descriptionMessage;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<Item> getItems() {
        return items;
    }
}
