package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.DefaultCategoryData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A POJO for basic info of product data form
 */
public final class ProductFormData extends BaseModel {
    @SerializedName("imageHint")
    @Expose
    public String imageHint;

    @SerializedName("inventoryHint")
    @Expose
    public String inventoryHint;

    @SerializedName("shortdescriptionHint")
    @Expose
    public String shortDescriptionHint;

    @SerializedName("descriptionHint")
    @Expose
    public String descriptionHint;

    @SerializedName("priceHint")
    @Expose
    public String priceHint;

    @SerializedName("specialPriceHint")
    @Expose
    public String specialPriceHint;

    @SerializedName("specialStartDateHint")
    @Expose
    public String specialStartDateHint;

    @SerializedName("specialEndDateHint")
    @Expose
    public String specialEndDateHint;

    @SerializedName("taxHint")
    @Expose
    public String taxHint;

    @SerializedName("skuhint")
    @Expose
    public String skuHint;

    @SerializedName("productHint")
    @Expose
    public String productHint;

    @SerializedName("showHint")
    @Expose
    public boolean showHint;

    // Whether the form shows the store's extra field (productData.extraFieldValue).
    @SerializedName("showExtraField")
    @Expose
    public boolean showExtraField;

    @SerializedName("weightHint")
    @Expose
    public String weightHint;

    @SerializedName("categoryHint")
    @Expose
    public String categoryHint;

    @SerializedName("inventoryAvailabilityHint")
    @Expose
    public String inventoryAvailabilityHint;

    @SerializedName("taxOptions")
    @Expose
    public List<NameValueOption> taxOptions = null;

    @SerializedName("assignedCategories")
    @Expose
    public List<NameValueOption> assignedCategories = null;

    @SerializedName("allowedTypes")
    @Expose
    public List<NameValueOption> allowedTypes = null;

    @SerializedName("imageRole")
    @Expose
    public List<OptionChoice> imageRoles = null;

    @SerializedName("visibilityOptions")
    @Expose
    public List<NameValueOption> visibilityOptions = null;

    @SerializedName("allowedAttributes")
    @Expose
    public List<SelectOption> allowedAttributes = null;

    @SerializedName("inventoryAvailabilityOptions")
    @Expose
    public List<NameValueOption> inventoryAvailabilityOptions = null;

    @SerializedName("productData")
    @Expose
    public ProductData2 productData;

    @SerializedName("skuType")
    @Expose
    public String skuType;

    @SerializedName("categories")
    @Expose
    public DefaultCategoryData categories;

    @SerializedName("addCrosssellProductStatus")
    @Expose
    public boolean addCrossellProductStatus;

    @SerializedName("addUpsellProductStatus")
    @Expose
    public boolean addUpsellProductStatus;

    @SerializedName("addProductLimitStatus")
    @Expose
    public boolean addProductLimitStatus;

    @SerializedName("addRelatedProductStatus")
    @Expose
    public boolean addRelatedProductStatus;

    /**
     * Returns the position of the product's attribute set in allowedAttributes, or 0 when none
     * matches, so the first entry is the default. allowedAttributes and productData must both be
     * non-null here.
     */
    public int selectedAttributeIndex() {
        for (int i = 0; i < allowedAttributes.size(); i++) {
            if (allowedAttributes.get(i).value.equals(productData.attributeSetId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the position of the product's type in allowedTypes, or 0 when none matches.
     * allowedTypes and productData must be non-null.
     */
    public int selectedTypeIndex() {
        for (int i = 0; i < allowedTypes.size(); i++) {
            if (allowedTypes.get(i).optionValue.equals(productData.productType)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The type code of the product in the form (e.g. simple, downloadable); productData must be
     * non-null.
     */
    public String getProductType() {
        return productData.productType;
    }

    /**
     * Like taxOptionIndex and unlike the other index methods, a match at position i returns i + 1. For example, a match at
     * position 0 gives 1, while no match gives 0. Callers must allow for this offset.
     */
    public int visibilityOptionIndex() {
        for (int i = 0; i < visibilityOptions.size(); i++) {
            if (visibilityOptions.get(i).optionValue.equals(productData.visibility)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Returns the spinner position of the product's tax class, whose first entry is "none": a
     * match at position i of taxOptions gives i + 1, no match 0. taxOptions and productData must
     * be non-null.
     */
    public int taxOptionIndex() {
        for (int i = 0; i < taxOptions.size(); i++) {
            if (taxOptions.get(i).optionValue.equals(productData.taxClassId)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Maps each image role's value to the url of the image whose id equals the role's id. Roles
     * without an id map to "". Roles whose id matches no image are left out. The map is empty when
     * productData, its images or imageRoles is null.
     */
    public Map<String, String> getImageRoleMap() {
        Map<String, String> imageRoleData = new HashMap<>();
        if (productData != null && productData.images != null && imageRoles != null) {
            for (int i = 0; i < imageRoles.size(); i++) {
                if (imageRoles.get(i).id == null || imageRoles.get(i).id.isEmpty()) {
                    imageRoleData.put(imageRoles.get(i).value, "");
                    continue;
                }
                for (int j = 0; j < productData.images.size(); j++) {
                    if (productData.images.get(j).id.equals(imageRoles.get(i).id)) {
                        imageRoleData.put(imageRoles.get(i).value, productData.images.get(j).url);
                        // Only the first image with a matching id is used.
                        break;
                    }
                }
            }
        }
        return imageRoleData;
    }
}
