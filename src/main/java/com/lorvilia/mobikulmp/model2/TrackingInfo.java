/*
 * Gson-mapped shipment tracking entry whose carrier, id, title, tracking number and
 * trackingUrlHash are all kept as strings.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to store tracking information
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class TrackingInfo {

  @SerializedName("carrier")
  @Expose
  public String carrier;

  @SerializedName("id")
  @Expose
  public String id;

  @SerializedName("trackingUrlHash")
  @Expose
  public String trackingUrlHash;

  @SerializedName("title")
  @Expose
  public String title;

  @SerializedName("trackingNumber")
  @Expose
  public String trackingNumber;
}
