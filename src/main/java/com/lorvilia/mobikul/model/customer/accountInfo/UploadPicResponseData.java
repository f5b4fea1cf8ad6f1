package com.lorvilia.mobikul.model.customer.accountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to an image upload: the stored url, plus the media type and file name for product images.
 */
public class UploadPicResponseData extends BaseModel {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("file")
    @Expose
    private String file;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getFile() {
        return file;
    }
}
