package com.lorvilia.mobikulmp.model.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A seller the admin can chat with. name is matched by the local search, userName is shown and
 * sent to the chat screen with userId and token.
 */
@SuppressWarnings("unused")
public final class ChatUser {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("details")
    @Expose
    public String details;
    @SerializedName("profileImage")
    @Expose
    public String profileImage;
}
