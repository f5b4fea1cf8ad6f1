/*
 * Gson fills one region of a country from the reply: a numeric id plus a code and a display name,
 * all read-only.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A state of a country.
 */
public class StateData {

    /**
     * This is zero when the reply omits regionId, since the int keeps its default.
     */
    @SerializedName("regionId")
    @Expose
    private int regionId;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;

    public int getRegionId() {
        return regionId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
