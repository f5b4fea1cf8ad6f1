/*
 * Models one notification as Gson reads it: id, title, text, banner, colour, a type string, and
 * the product and category ids and names the entry refers to. There are only getters, so the
 * object is read-only after parsing.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification and what it opens.
 */
public class NotificationList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    /**
     * A free string; nothing here checks it against a set of allowed values.
     */
    @SerializedName("notificationType")
    @Expose
    private String notificationType;
    /**
     * Stored as an int, so an absent key gives 0 rather than null, and a non-numeric JSON string
     * here makes Gson's parse fail.
     */
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Handled like productId: 0 when the key is absent.
     */
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBanner() {
        return banner;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
