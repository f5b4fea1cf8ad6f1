package com.lorvilia.mobikulmp.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DownloadableSample extends BaseObservable {
    @SerializedName("sample_id")
    @Expose
    String sampleId;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("sample_url")
    @Expose
    public String sampleUrl;

    /**
     * enabled and visible carry no Gson annotations, so they are never filled from JSON and hold
     * view state only.
     */
    public boolean enabled;

    public boolean visible;

    @SerializedName("file_save")
    @Expose
    public FileInfo fileSave;

    @SerializedName("sample_type")
    @Expose
    private String sampleType;

    /**
     * Returns "url" while no sample type has been parsed or set, so callers never receive null.
     */
    public String getSampleType() {
        if (this.sampleType == null) return "url";
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
        // data binding property id of the sample type
        notifyPropertyChanged(124);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // data binding property id of the enabled flag
        notifyPropertyChanged(128);
    }

    /**
     * Set by the save check on a row whose title is blank; the row then shows its title error
     * (id 127). Never cleared.
     */
    public boolean showTitleError;

    public void setValidated(boolean validated) {
        this.showTitleError = validated;
        notifyPropertyChanged(127);
    }
}
