/*
 * Carries one page of a product list reply: Gson fills the annotated fields, while requestType,
 * lazyLoading and showBanner have no annotations and are set through their setters. Unlike the
 * other catalog models here, it does not implement Parcelable.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A product list page: the products plus sorting, filtering and banner data. requestType,
 * lazyLoading and showBanner are screen state.
 */
public class CatalogProductData extends BaseModel {

    /**
     * Starts as an empty list, so a reply without this key yields no products rather than null,
     * since Gson only writes fields whose keys it finds.
     */
    @SerializedName("catalogProductCollection")
    @Expose
    private ArrayList<ProductData> catalogProductCollection = new ArrayList<>();
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    /**
     * criteriaData, sortingData, layeredData and categoryList have no initializer, so they stay
     * null when the reply omits them; callers must check before iterating.
     */
    @SerializedName("criteriaData")
    @Expose
    private List<String> criteriaData;
    @SerializedName("sortingData")
    @Expose
    private List<SortingData> sortingData;
    @SerializedName("layeredData")
    @Expose
    private List<LayeredData> layeredData;
    @SerializedName("categoryList")
    @Expose
    private ArrayList<CategoryList> categoryList;
    /**
     * These three default to 0 and false until a caller sets them.
     */
    private int requestType;
    private boolean lazyLoading;
    private boolean showBanner;

    public ArrayList<ProductData> getCatalogProductCollection() {
        return catalogProductCollection;
    }

    /**
     * Replaces the list reference outright; nothing is merged, so a caller that appends pages must
     * build the combined list itself.
     */
    public void setCatalogProductCollection(ArrayList<ProductData> catalogProductCollection) {
        this.catalogProductCollection = catalogProductCollection;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public List<String> getCriteriaData() {
        return criteriaData;
    }

    public List<SortingData> getSortingData() {
        return sortingData;
    }

    public List<LayeredData> getLayeredData() {
        return layeredData;
    }

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }
}
