/*
 * Gson fills one page of downloadable purchases as a list of DownloadsList entries plus a total
 * count.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * One page of the customer's downloadable products.
 */
public class DownloadableProductListData extends BaseModel {

    @SerializedName("downloadsList")
    @Expose
    private List<DownloadsList> downloadsList;
    /**
     * Read from its own key rather than derived from downloadsList's size, and it stays 0 if the
     * key is missing.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<DownloadsList> getDownloadsList() {
        return downloadsList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
