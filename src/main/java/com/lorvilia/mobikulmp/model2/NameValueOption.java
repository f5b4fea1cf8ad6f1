package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A POJO for (id, name) (label, value) pairs
 */
public final class NameValueOption {
    /**
     * Gson accepts either "label" or "name" here, and "value" or "id" below, so both the (label,
     * value) and (id, name) shapes fill the same two fields.
     */
    @SerializedName(value = "label", alternate = {"name"})
    @Expose
    public String optionLabel;

    @SerializedName(value = "value", alternate = {"id"})
    @Expose
    public String optionValue;
}
