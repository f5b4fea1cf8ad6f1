/*
 * Gson fills one downloadable purchase from the reply. Every value is read-only after parsing, and
 * the two boolean flags stay false when their keys are absent.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downloadable purchase.
 */
public class DownloadsList {

    @SerializedName("incrementId")
    @Expose
    private String incrementId;
    @SerializedName("isOrderExist")
    @Expose
    private boolean isOrderExist;
    @SerializedName("proName")
    @Expose
    private String proName;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as a String, so a count arrives as text and must be parsed before any arithmetic.
     */
    @SerializedName("remainingDownloads")
    @Expose
    private String remainingDownloads;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("canReorder")
    @Expose
    private boolean canReorder;

    public String getIncrementId() {
        return incrementId;
    }

    public boolean getIsOrderExist() {
        return isOrderExist;
    }

    public String getProName() {
        return proName;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getRemainingDownloads() {
        return remainingDownloads;
    }

    public String getHash() {
        return hash;
    }

    public boolean isCanReorder() {
        return canReorder;
    }
}
