/*
 * Gson fills one page of the customer's reviews as a list of ReviewListData rows plus a total
 * count.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * One page of the customer's reviews.
 */
public class ReviewListResponseData extends BaseModel {

    @SerializedName("reviewList")
    @Expose
    private List<ReviewListData> reviewList;
    /**
     * Read from its own key rather than from reviewList's size; it stays 0 when missing.
     */
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<ReviewListData> getReviewList() {
        return reviewList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
