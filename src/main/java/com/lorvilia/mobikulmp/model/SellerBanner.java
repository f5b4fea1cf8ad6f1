/*
 * Gson model for a seller banner block with an image, text labels and a list of SellerSummary
 * entries.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")

public final class SellerBanner extends BaseModel {

    @SerializedName("bannerImage")
    @Expose
    public String bannerImage;
    /**
     * Gson builds this class through its implicit no-argument constructor, so these initial values
     * remain when a key is absent; an explicit JSON null still replaces them, and bannerImage has
     * no default.
     */
    @SerializedName("displayBanner")
    @Expose
    public boolean displayBanner = false;
    @SerializedName("bannerContent")
    @Expose
    public String bannerContent = "";
    @SerializedName("buttonNHeadingLabel")
    @Expose
    public String buttonNHeadingLabel = "";
    @SerializedName("topLabel")
    @Expose
    public String topLabel = "";
    @SerializedName("bottomLabel")
    @Expose
    public String bottomLabel = "";
    @SerializedName("sellersData")
    @Expose
    public List<SellerSummary> sellersData = new ArrayList<>();

}
