/*
 * Advanced search form response on top of BaseModel, whose fieldList Gson fills from the fieldList
 * key, one entry per form field.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Advanced search form: its fields.
 */
public class AdvanceSearchFormData extends BaseModel {

    @SerializedName("fieldList")
    @Expose
    private List<AdvanceSearchFieldList> fieldList;

    public List<AdvanceSearchFieldList> getFieldList() {
        return fieldList;
    }
}
