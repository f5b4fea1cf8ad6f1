package com.lorvilia.mobikul.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One label/value row of a balance item. value is a list of strings.
 */
public class BalanceOptionItem {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("value")
    @Expose
    private List<String> value;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getLabel() {
        return label;
    }

    public List<String> getValue() {
        return value;
    }

    public String getBalance() {
        return balance;
    }
}
