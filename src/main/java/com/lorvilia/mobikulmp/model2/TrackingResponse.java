/*
 * Gson-mapped BaseModel response holding TrackingDetail entries from trackingData; the list is
 * null when that key is missing.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

/**
 * Response for Shipment Tracking
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class TrackingResponse extends BaseModel {
  @SerializedName("trackingData")
  @Expose
  public ArrayList<TrackingDetail> trackingData = null;
}
