package com.lorvilia.mobikulmp.model.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The admin's list of sellers to chat with. cookies, when sent, are stored in the session.
 */
@SuppressWarnings("unused")
public final class SellerData extends BaseModel {

    // Stays null when the key is absent.
    @SerializedName("sellers")
    @Expose
    public List<ChatUser> sellers = null;
    @SerializedName("cookies")
    @Expose
    public List<String> cookies = null;
}
