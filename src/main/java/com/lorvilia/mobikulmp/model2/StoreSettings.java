/*
 * Holds store settings and turns its entries into an org.json array.
 */
package com.lorvilia.mobikulmp.model2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
  * Class to represent Store Settings
  */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class StoreSettings {
  public boolean  enabled;
  public String   defaultValue = "select";
  public String   shopTitle;

  public String   country;

  public ArrayList<StoreEntry> entries = new ArrayList<>();

  // Builds one object per entry with the keys admin, store, position and isdefault, writing
  // isDefault as "on" or "off"; an empty list gives an empty array. Any exception is printed and
  // the method returns null, so callers must expect null.
  public JSONArray toJsonArray() {

    try {

      JSONArray array = new JSONArray();

      for (int i = 0; i < entries.size(); i++) {

        JSONObject obj = new JSONObject();

        obj.put("admin",    entries.get(i).admin);
        obj.put("store",    entries.get(i).store);
        obj.put("position", entries.get(i).position);
        obj.put("isdefault", entries.get(i).isDefault ? "on": "off");

        array.put(obj);
      }

      return array;

    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }
}
