/*
 * Describes a saved file that a DownloadableLink points to for its link or sample, parsed by Gson
 * from the file, name, size and status keys.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public final class FileInfo extends BaseModel {
    @SerializedName("file")
    @Expose
    public String file;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("size")
    @Expose
    int size;
    @SerializedName("status")
    @Expose
    public String status;
}
