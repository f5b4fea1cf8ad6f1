package com.lorvilia.mobikulmp.model2;

import android.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The product being added or edited by a seller: loaded inside ProductFormData and sent back
 * whole on save. Texts stay as typed (prices, quantity and weight are strings). The weight and
 * downloadable switches notify ids 166 and 145 so the form shows or hides their parts.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ProductData2 extends BaseObservable {

    @SerializedName("attributeSetId")
    @Expose
    public String attributeSetId;
    // The type code chosen from ProductFormData.allowedTypes (e.g. simple, virtual, downloadable).
    @SerializedName("type")
    @Expose
    public String productType;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("sku")
    @Expose
    public String sku;
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("specialPrice")
    @Expose
    public String specialPrice;
    @SerializedName("specialFromDate")
    @Expose
    public String specialFromDate;
    @SerializedName("specialToDate")
    @Expose
    public String specialToDate;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("shortDescription")
    @Expose
    public String shortDescription;
    @SerializedName("quantity")
    @Expose
    public String quantity;
    // Stock availability: true for "in stock".
    @SerializedName("enabled")
    @Expose
    public boolean enabled;
    @SerializedName("visibility")
    @Expose
    public String visibility;
    @SerializedName("taxClassId")
    @Expose
    public String taxClassId;
    // 1 when the product has a weight, else 0; use hasWeight()/setHasWeight().
    @SerializedName("productHasWeight")
    @Expose
    public int productHasWeight;
    @SerializedName("weight")
    @Expose
    public String weight;
    @SerializedName("metaTitle")
    @Expose
    public String metaTitle;
    @SerializedName("metaKeyword")
    @Expose
    public String metaKeyword;
    @SerializedName("metaDescription")
    @Expose
    public String metaDescription;
    @SerializedName("extraFieldValue")
    @Expose
    public String extraFieldValue;
    // Category ids the product is in when loaded.
    @SerializedName("assignedCategoryIds")
    @Expose
    public List<String> assignedCategoryIds = null;
    // Category ids checked in the form, written on save.
    @SerializedName("categoryIds")
    @Expose
    public ArrayList<String> categoryIds = null;
    // Gallery images; an image's role comes from ProductFormData.imageRoles (role id = image id).
    @SerializedName("images")
    @Expose
    public List<MediaEntry> images = null;
    @SerializedName("downloadable")
    @Expose
    public boolean downloadable;
    @SerializedName("linksTitle")
    @Expose
    public String linksTitle;
    // "1" or "0".
    @SerializedName("linksPurchasedSeparately")
    @Expose
    public String linksPurchasedSeparately;
    @SerializedName("samplesTitle")
    @Expose
    public String samplesTitle;
    @SerializedName("links")
    @Expose
    public ArrayList<DownloadableLink> downloadableLinks = null;
    @SerializedName("samples")
    @Expose
    public ArrayList<DownloadableSample> downloadableSamples = null;
    // Entity ids of the products chosen as related, up-sell and cross-sell products.
    @SerializedName("relatedProductIds")
    @Expose
    public ArrayList<String> relatedProductIds = null;
    @SerializedName("upsellProductIds")
    @Expose
    public ArrayList<String> upsellProductIds = null;
    @SerializedName("crossSellProductIds")
    @Expose
    public ArrayList<String> crossSellProductIds = null;
    // Local: true in add mode, when there is no product id yet.
    public boolean newProduct;

    public boolean hasWeight() {
        return productHasWeight == 1;
    }

    public void setHasWeight(boolean hasWeight) {
        this.productHasWeight = hasWeight ? 1 : 0;
        notifyPropertyChanged(166);
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
        notifyPropertyChanged(145);
    }

    public void setDownloadableLinks(ArrayList<DownloadableLink> downloadableLinks) {
        this.downloadableLinks = downloadableLinks;
    }

    public void setDownloadableSamples(ArrayList<DownloadableSample> downloadableSamples) {
        this.downloadableSamples = downloadableSamples;
    }

    public void setNewProduct(boolean newProduct) {
        this.newProduct = newProduct;
    }
}
