/*
 * One labelled numeric point, filled by Gson from the "label" and "value" keys of a response.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "DefaultFileTemplate"})
public final class ChartPoint {

    @SerializedName("label")
    @Expose
    public String label;

    @SerializedName("value")
    @Expose
    public float value;


}
