/*
 * Describes one custom option of a product: id, title, type, a required flag, a price type, three
 * forms of default price, limits stored as strings (maximum characters, file extension, image
 * sizes) and a list of values. Gson fills it, and the class offers only getters.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A custom option of a product page.
 */
public class ProductCustomOption {

    @SerializedName("optionId")
    @Expose
    private int optionId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * An int flag; 0 when the key is absent.
     */
    @SerializedName("isRequire")
    @Expose
    private int isRequire;
    @SerializedName("priceType")
    @Expose
    private String priceType;
    /**
     * defaultPrice, unformatedDefaultPrice and formatedDefaultPrice are filled separately; none is
     * derived from another here, so each reflects only what the JSON sent.
     */
    @SerializedName("defaultPrice")
    @Expose
    private double defaultPrice;
    @SerializedName("unformatedDefaultPrice")
    @Expose
    private double unformatedDefaultPrice;
    @SerializedName("formatedDefaultPrice")
    @Expose
    private String formatedDefaultPrice;
    /**
     * These limits arrive as strings, so a caller needing a number must parse them: for example,
     * "50" becomes 50. Empty or null text must be handled first.
     */
    @SerializedName("maxCharacters")
    @Expose
    private String maxCharacters;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    @SerializedName("imageSizeX")
    @Expose
    private String imageSizeX;
    @SerializedName("imageSizeY")
    @Expose
    private String imageSizeY;
    /**
     * Null when the JSON omits optionValues.
     */
    @SerializedName("optionValues")
    @Expose
    private List<ProductCustomOptionValues> optionValues;

    public int getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getIsRequire() {
        return isRequire;
    }

    public String getPriceType() {
        return priceType;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public double getUnformatedDefaultPrice() {
        return unformatedDefaultPrice;
    }

    public String getFormatedDefaultPrice() {
        return formatedDefaultPrice;
    }

    public String getMaxCharacters() {
        return maxCharacters;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getImageSizeX() {
        return imageSizeX;
    }

    public String getImageSizeY() {
        return imageSizeY;
    }

    public List<ProductCustomOptionValues> getOptionValues() {
        return optionValues;
    }
}
