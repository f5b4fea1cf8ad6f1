/*
 * Holds one downloadable link of a product, parsed by Gson, and exposes it to Android data
 * binding. Each setter stores its value and then calls notifyPropertyChanged with a fixed field id
 * so bound views refresh. Public fields assigned directly raise no such notice. The link and its
 * sample each come either as a URL or as a saved FileInfo, with separate type fields for each.
 */
package com.lorvilia.mobikulmp.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DownloadableLink extends BaseObservable {
    @SerializedName("link_id")
    @Expose
    String linkId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("is_shareable")
    @Expose
    public int shareable;
    @SerializedName("number_of_downloads")
    @Expose
    public String numberOfDownloads;
    @SerializedName("is_unlimited")
    @Expose
    public boolean unlimited;

    @SerializedName("link_type")
    @Expose
    private String linkType;
    @SerializedName("link_url")
    @Expose
    public String linkUrl;
    @SerializedName("file_save")
    @Expose
    public FileInfo linkFile;
    @SerializedName("sample_type")
    @Expose
    private String sampleType;
    @SerializedName("sample_url")
    @Expose
    public String sampleUrl;
    @SerializedName("sample_file_save")
    @Expose
    public FileInfo sampleFile;

    public boolean selected;
    public boolean visible;

    /**
     * Falls back to "url" when the server sent no type, so callers never get null; getSampleType
     * below does the same for the sample.
     */
    public final String getLinkType() {
        return linkType == null ? "url" : linkType;
    }

    public final void setLinkType(String linkType) {
        this.linkType = linkType;
        notifyPropertyChanged(165);
    }

    public final String getSampleType() {
        return sampleType == null ? "url" : sampleType;
    }

    public final void setSampleType(String sampleType) {
        this.sampleType = sampleType;
        notifyPropertyChanged(124);
    }

    /**
     * Unlike assigning selected directly, this also refreshes any bound views.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(128);
    }

    /**
     * Set by the save check on a row whose title is blank; the row then shows its title error
     * (id 127). Never cleared.
     */
    public boolean showTitleError;

    /**
     * Stores the given value in showTitleError as is, so passing true makes the row show its title
     * error.
     */
    public void setValidated(boolean validated) {
        this.showTitleError = validated;
        notifyPropertyChanged(127);
    }
}
