/*
 * Holds one product option and its choices as parsed by Gson, plus locally set selected and
 * default values that findSelectedPosition maps to a list position.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductOption {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("options")
    @Expose
    public List<NameValueOption> options = null;
    public String selectedValue;
    public String defaultValue;

    /**
     * Returns the one-based index of the first choice whose optionValue equals selectedValue, or 0
     * when nothing is selected or nothing matches. For example, with choices "s", "m" and "l" and
     * selectedValue "m", the loop stops at i = 1 and returns 2.
     */
    public final int findSelectedPosition() {
        int selectedPos = 0;
        if (selectedValue != null && !selectedValue.isEmpty()) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).optionValue.equals(selectedValue)) {
                    selectedPos = i + 1;
                    break;
                }
            }
        }
        return selectedPos;
    }
}
