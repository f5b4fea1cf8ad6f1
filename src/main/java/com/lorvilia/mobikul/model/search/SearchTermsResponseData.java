/*
 * Popular search terms response on top of BaseModel; Gson fills termList from termList, each entry
 * giving a term and its text size.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Popular search terms.
 */
public class SearchTermsResponseData extends BaseModel {

    @SerializedName("termList")
    @Expose
    private List<TermList> termList;

    public List<TermList> getTermList() {
        return termList;
    }
}
