/*
 * Turns filter map entries into display text by searching lists of layered filter data and
 * categories, returning the first match's label or name, or an empty string when nothing matches.
 * getOptionLabelByCode matches the entry key to a filter code. getCategoryNameById matches the
 * entry value to a category id. getFilterOptionLabel matches the key to a code, then the value to
 * one of that filter's option ids.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.catalog.CategoryList;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;

import java.util.ArrayList;
import java.util.Map;

public class FilterLabels {

    private static final String TAG = "h";

    public static String getOptionLabelByCode(ArrayList<LayeredData> layeredDatumArrayList, Map.Entry entry) {
        for (LayeredData layeredData : layeredDatumArrayList) {
            if (layeredData.getCode().equals(entry.getKey().toString())) {
                return layeredData.getLabel();
            }
        }
        return "";
    }

    public static String getCategoryNameById(ArrayList<CategoryList> layeredDatumArrayList, Map.Entry entry) {
        for (CategoryList layeredData : layeredDatumArrayList) {
            if (layeredData.getId().equals(entry.getValue().toString())) {
                return layeredData.getName();
            }
        }
        return "";
    }

    public static String getFilterOptionLabel(ArrayList<LayeredData> layeredDatumArrayList, Map.Entry entry) {
        for (LayeredData layeredData : layeredDatumArrayList) {
            // The key and the value are compared as objects, not through toString, so only a key
            // equal to the code string matches.
            if (layeredData.getCode().equals(entry.getKey())) {
                for (LayeredDataOption dataOption : layeredData.getOptions()) {
                    if (dataOption.getId().equals(entry.getValue())) {
                        return dataOption.getLabel();
                    }
                }
            }
        }
        return "";
    }
}
