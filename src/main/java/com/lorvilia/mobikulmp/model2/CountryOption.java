/*
 * Gson-mapped value and label pair; SellerProfile.getCountryIndex compares its value against the
 * profile's country.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class CountryOption {

  @SerializedName("value")
  @Expose
  public String value;

  @SerializedName("label")
  @Expose
  public String label;
}
