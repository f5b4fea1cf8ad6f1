/*
 * Gson-mapped value and label strings with the same layout as CountryOption; a missing key leaves
 * null.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to represent Selection Option
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class SelectOption {
  @SerializedName("value")
  @Expose
  public String value;

  @SerializedName("label")
  @Expose
  public String label;
}
