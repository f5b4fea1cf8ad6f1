package com.lorvilia.mobikulmp.model.pdfheader;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * The seller's PDF header text, as loaded and as saved back.
 */
@SuppressWarnings("unused")
public final class PdfHeaderResponse extends BaseModel {

    // Null when the seller has none yet.
    @SerializedName("headerInfo")
    @Expose
    public String headerInfo;
}
