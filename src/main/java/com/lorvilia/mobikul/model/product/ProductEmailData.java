/*
 * Collects the share form's sender name and email, a message that starts as "", and a list of
 * InviteeItem rows. The list is created empty and has no setter, so callers add and remove
 * invitees through the list the getter returns.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Share-by-mail form: sender name, message and the invitees.
 */
public class ProductEmailData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Starts as "" so an untouched message reads as empty text rather than null.
     */
    @SerializedName("message")
    @Expose
    private String message = "";
    /**
     * Has no Gson annotations, so whether it is serialised depends on the Gson configuration. It
     * starts as an empty list, not null.
     */
    private ArrayList<InviteeItem> inviteeItemsList = new ArrayList<>();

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<InviteeItem> getInviteeItemsList() {
        return inviteeItemsList;
    }
}
