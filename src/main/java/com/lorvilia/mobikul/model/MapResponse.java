/*
 * Maps the top-level geocoding JSON reply through Gson; callers read status and the results list,
 * whose entries hold only each result's coordinates.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Google geocoding reply: status text and the result list.
 */
public class MapResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("results")
    @Expose
    private List<MapResult> results;

    public String getStatus() {
        return status;
    }

    public List<MapResult> getResults() {
        return results;
    }
}
