/*
 * Holds one invitee's name and email for the share form, both starting as empty strings. It also
 * keeps an int position, which has no Gson annotations and is therefore left out whenever Gson
 * requires @Expose.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One friend to share the product with; position is its row.
 */
public class InviteeItem {

    /**
     * Starting as "" means a getter called before any setter returns empty text rather than null,
     * unless a setter or Gson stores null.
     */
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("email")
    @Expose
    private String email = "";
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
