/*
 * Gson-mapped tracking detail in which every field is a string that stays null when its key is
 * absent, including the headings, the error texts and the tracking number.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class TrackingDetail {

  @SerializedName("errorHeading")
  @Expose
  public String errorHeading;

  @SerializedName("heading")
  @Expose
  public String heading;

  @SerializedName("carrier")
  @Expose
  public String carrier;

  // errorMessage1 and errorMessage4 map to those exact keys; this class maps no other numbered
  // keys.
  @SerializedName("errorMessage1")
  @Expose
  public String errorMessage1;

  @SerializedName("email")
  @Expose
  public String email;

  @SerializedName("value")
  @Expose
  public String value;

  @SerializedName("trackingNumber")
  @Expose
  public String trackingNumber;

  @SerializedName("carrierHeading")
  @Expose
  public String carrierHeading;

  @SerializedName("errorMessage4")
  @Expose
  public String errorMessage4;

  @SerializedName("trackingNumberHeading")
  @Expose
  public String trackingNumberHeading;

}
