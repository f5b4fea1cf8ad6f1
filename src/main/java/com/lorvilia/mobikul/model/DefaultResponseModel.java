package com.lorvilia.mobikul.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain reply with an error flag and its message, as the device token upload returns it.
 */
public class DefaultResponseModel {

    @SerializedName("error")
    @Expose
    private boolean error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public boolean getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
