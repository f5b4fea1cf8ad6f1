/*
 * Gson-mapped label and value strings; either stays null when its key is missing.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class LabelItem {

  @SerializedName("label")
  @Expose
  public String label;

  @SerializedName("value")
  @Expose
  public String value;
}
