/*
 * Holds one selectable option as parsed by Gson, with its stored value, an id and a display label.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OptionChoice {

    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("label")
    @Expose
    public String label;
}
