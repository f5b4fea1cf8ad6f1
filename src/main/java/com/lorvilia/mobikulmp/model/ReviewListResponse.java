/*
 * Review list response with a total count and a private review list reachable only through
 * getReviewList.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.model2.ProductReview;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "DefaultFileTemplate"})

public final class ReviewListResponse extends BaseModel {

    @SerializedName("totalCount")
    @Expose
    public int totalCount;

    @SerializedName("reviewList")
    @Expose
    private List<ProductReview> reviewList = null;

    // Swaps a null list, as left by a missing key, for an empty stored one, so callers can iterate
    // without checking and later calls return that same list.
    public List<ProductReview> getReviewList() {
        if (reviewList == null) {
            reviewList = new ArrayList<>();
        }
        return reviewList;
    }
}
