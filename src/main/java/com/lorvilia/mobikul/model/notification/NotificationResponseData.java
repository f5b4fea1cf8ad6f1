/*
 * Wraps the notification list reply: the BaseModel fields plus the NotificationList entries read
 * from "notificationList".
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Notification list reply.
 */
public class NotificationResponseData extends BaseModel {

    /**
     * Null when the key is missing; otherwise the entries keep the order of the JSON array.
     */
    @SerializedName("notificationList")
    @Expose
    private List<NotificationList> notificationList;

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }
}
