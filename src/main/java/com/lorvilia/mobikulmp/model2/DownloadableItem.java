/*
 * Gson-mapped item with a quantity kept as a string, a numeric id, a name and an openable flag.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to represent downloadable item information
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class DownloadableItem {
  @SerializedName("qty")
  @Expose
  public String qty;

  // Defaults to 0 when the id key is absent.
  @SerializedName("id")
  @Expose
  public int id;

  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("openable")
  @Expose
  public boolean openable;
}
