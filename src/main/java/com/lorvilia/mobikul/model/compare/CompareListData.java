/*
 * Gson-filled reply for the comparison screen, holding the compared products and the attribute
 * rows. Both lists can only be read through the getters, and either one stays null when its key is
 * absent from the JSON.
 */
package com.lorvilia.mobikul.model.compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

/**
 * Compare list reply: the products and one row of values per attribute.
 */
public class CompareListData extends BaseModel {

    @SerializedName("productList")
    @Expose
    private ArrayList<ProductData> productList;
    @SerializedName("attributeValueList")
    @Expose
    private List<CompareAttributeData> attributeValueList;

    public ArrayList<ProductData> getProductList() {
        return productList;
    }

    public List<CompareAttributeData> getAttributeValueList() {
        return attributeValueList;
    }
}
