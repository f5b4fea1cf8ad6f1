/*
 * Holds one downloadable sample's title, url, file name and MIME type, all strings read by Gson
 * and exposed only through getters.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downloadable sample.
 */
public class LinkSampleData {

    @SerializedName("sampleTitle")
    @Expose
    private String sampleTitle;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    /**
     * Kept exactly as the server sends it; nothing here checks the value.
     */
    @SerializedName("mimeType")
    @Expose
    private String mimeType;

    public String getSampleTitle() {
        return sampleTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }
}
