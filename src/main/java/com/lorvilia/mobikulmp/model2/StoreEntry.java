/*
 * Plain holder for one store row; StoreSettings.toJsonArray writes isDefault out as on or off.
 */
package com.lorvilia.mobikulmp.model2;

/**
 * Entry of Store
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class StoreEntry {
  public String admin;
  public String store;
  public String position;
  public boolean isDefault;
}
