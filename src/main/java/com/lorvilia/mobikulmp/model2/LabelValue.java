/*
 * Gson-mapped label and value strings; OrderItem2 holds a list of these under its qty key.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Label-value pair
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class LabelValue {
  @SerializedName("label")
  @Expose
  public String label;
  @SerializedName("value")
  @Expose
  public String value;
}
