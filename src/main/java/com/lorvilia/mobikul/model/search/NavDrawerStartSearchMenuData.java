package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A search entry of the drawer: its name, icon and type.
 */
public class NavDrawerStartSearchMenuData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("drawableId")
    @Expose
    private int drawableId;
    @SerializedName("type")
    @Expose
    private int type;

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getType() {
        return type;
    }
}
