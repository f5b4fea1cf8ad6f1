/*
 * Gson-mapped response that adds a single availability flag to what BaseModel declares.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Response for availability
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class AvailabilityResponse extends BaseModel {

  // Stays false when the key is missing, so an absent answer reads the same as a negative one.
  @SerializedName("availability")
  @Expose
  public boolean availability;
}
