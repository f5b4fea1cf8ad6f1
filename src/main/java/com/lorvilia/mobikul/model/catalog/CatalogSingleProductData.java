/*
 * Models the product page reply that Gson builds from the annotated keys, plus one field of page
 * state, qty, which is bound to the view and starts at "1". The numeric prices and their formatted
 * strings arrive separately, and the has* methods decide what to show from them: hasPrice and
 * hasGroupedPrice test for non-empty strings, hasSpecialPrice compares finalPrice with price, and
 * hasAnyOptions joins the hasOptions flag with customOptions. setQty is the only setter that
 * notifies data binding.
 */
package com.lorvilia.mobikul.model.catalog;

import android.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.ConfigurableData;
import com.lorvilia.mobikul.model.product.GroupedData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;
import com.lorvilia.mobikul.model.product.Links;
import com.lorvilia.mobikul.model.product.PriceFormat;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;
import com.lorvilia.mobikul.model.product.Samples;

import java.util.ArrayList;
import java.util.List;

/**
 * Product page reply. Prices come both as numbers and as display strings; qty is the quantity
 * typed on the page.
 */
public class CatalogSingleProductData extends BaseModel {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * entityId, thumbNail and dominantColor are the list fields of ProductData: the page is kept as
     * a recently viewed product by writing this object as JSON and reading it back as ProductData.
     */
    @SerializedName("entityId")
    @Expose
    private int entityId;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("reviewDescription")
    @Expose
    private String reviewDescription;
    @SerializedName("productUrl")
    @Expose
    private String productUrl;
    @SerializedName("availability")
    @Expose
    private String availability;
    /**
     * isAvailable and the boolean flags below are primitives, so a reply without one of their keys
     * leaves it false.
     */
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    @SerializedName("isInWishlist")
    @Expose
    private boolean isInWishlist;
    @SerializedName("wishlistItemId")
    @Expose
    private int wishlistItemId;
    @SerializedName("guestCanReview")
    @Expose
    private boolean guestCanReview;
    @SerializedName("showPriceDropAlert")
    @Expose
    private boolean showPriceDropAlert;
    @SerializedName("showBackInStockAlert")
    @Expose
    private boolean showBackInStockAlert;
    @SerializedName("displaySellerInfo")
    @Expose
    private boolean displaySellerInfo;
    @SerializedName("arModelUrl")
    @Expose
    private String arModelUrl;
    /**
     * price and finalPrice are primitive doubles and read 0 when absent; hasSpecialPrice relies on
     * 0 meaning no final price.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("finalPrice")
    @Expose
    private double finalPrice;
    /**
     * minPrice and maxPrice are boxed, so they are null when the reply omits them; unboxing them
     * without a null check throws NullPointerException.
     */
    @SerializedName("minPrice")
    @Expose
    private Double minPrice;
    @SerializedName("maxPrice")
    @Expose
    private Double maxPrice;
    /**
     * The formated* strings are display text taken from the reply and are not derived from the
     * numeric prices in this class.
     */
    @SerializedName("formatedPrice")
    @Expose
    private String formatedPrice;
    @SerializedName("formatedFinalPrice")
    @Expose
    private String formatedFinalPrice;
    @SerializedName("formatedMinPrice")
    @Expose
    private String formatedMinPrice;
    @SerializedName("formatedMaxPrice")
    @Expose
    private String formatedMaxPrice;
    @SerializedName("groupedPrice")
    @Expose
    private String groupedPrice;
    @SerializedName("priceFormat")
    @Expose
    private PriceFormat priceFormat;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("partner")
    @Expose
    private int partner;
    @SerializedName("partnerName")
    @Expose
    private String partnerName;
    @SerializedName("shoptitle")
    @Expose
    private String shoptitle;
    @SerializedName("sellerId")
    @Expose
    private int sellerId;
    @SerializedName("sellerAverageRating")
    @Expose
    private String sellerAverageRating;
    /**
     * The list fields from here on have no initializer and stay null when their key is missing.
     */
    @SerializedName("sellerRating")
    @Expose
    private List<ProductRatingData> sellerRating;
    @SerializedName("tierPrices")
    @Expose
    private List<String> tierPrices;
    @SerializedName("imageGallery")
    @Expose
    private ArrayList<ImageGalleryData> imageGallery;
    @SerializedName("additionalInformation")
    @Expose
    private ArrayList<AdditionalInformationData> additionalInformation;
    /**
     * Related and upsell products reuse ProductData, the same type the list pages use for their
     * products.
     */
    @SerializedName("relatedProductListData")
    @Expose
    private ArrayList<ProductData> relatedProductListData;
    @SerializedName("upsellProductListData")
    @Expose
    private ArrayList<ProductData> upsellProductListData;
    @SerializedName("reviewList")
    @Expose
    private ArrayList<ProductReviewData> reviewList;
    @SerializedName("ratingFormData")
    @Expose
    private ArrayList<RatingFormData> ratingFormData;
    @SerializedName("customOptions")
    @Expose
    private List<ProductCustomOption> customOptions;
    @SerializedName("bundleOptions")
    @Expose
    private List<BundleOption> bundleOptions;
    @SerializedName("groupedData")
    @Expose
    private List<GroupedData> groupedData;
    /**
     * links, samples and configurableData are single objects that stay null when the reply omits
     * them.
     */
    @SerializedName("links")
    @Expose
    private Links links;
    @SerializedName("samples")
    @Expose
    private Samples samples;
    @SerializedName("configurableData")
    @Expose
    private ConfigurableData configurableData;
    /**
     * Any nonzero value counts as having options in hasAnyOptions.
     */
    @SerializedName("hasOptions")
    @Expose
    private int hasOptions;
    /**
     * Kept as a String and starts at "1"; setQty accepts any text, so code that parses it as a
     * number must handle text that is empty or not numeric.
     */
    private String qty = "1";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getDescription() {
        return description;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getAvailability() {
        return availability;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public boolean getIsInWishlist() {
        return isInWishlist;
    }

    /**
     * Writable through this setter, as wishlistItemId is through setWishlistItemId; neither
     * notifies bound views, unlike setQty, so a bound screen does not refresh on their own.
     */
    public void setIsInWishlist(boolean isInWishlist) {
        this.isInWishlist = isInWishlist;
    }

    public int getWishlistItemId() {
        return wishlistItemId;
    }

    public void setWishlistItemId(int wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }

    public boolean getGuestCanReview() {
        return guestCanReview;
    }

    public boolean isShowPriceDropAlert() {
        return showPriceDropAlert;
    }

    public boolean isShowBackInStockAlert() {
        return showBackInStockAlert;
    }

    public boolean isDisplaySellerInfo() {
        return displaySellerInfo;
    }

    public String arModelUrl() {
        return arModelUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public String getGroupedPrice() {
        return groupedPrice;
    }

    public PriceFormat getPriceFormat() {
        return priceFormat;
    }

    public float getRating() {
        return rating;
    }

    public int getPartner() {
        return partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getShoptitle() {
        return shoptitle;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerAverageRating() {
        return sellerAverageRating;
    }

    public List<ProductRatingData> getSellerRating() {
        return sellerRating;
    }

    public List<String> getTierPrices() {
        return tierPrices;
    }

    public ArrayList<ImageGalleryData> getImageGallery() {
        return imageGallery;
    }

    public ArrayList<AdditionalInformationData> getAdditionalInformation() {
        return additionalInformation;
    }

    public ArrayList<ProductData> getRelatedProductListData() {
        return relatedProductListData;
    }

    public ArrayList<ProductData> getUpsellProductListData() {
        return upsellProductListData;
    }

    public ArrayList<ProductReviewData> getReviewList() {
        return reviewList;
    }

    public ArrayList<RatingFormData> getRatingFormData() {
        return ratingFormData;
    }

    public List<ProductCustomOption> getCustomOptions() {
        return customOptions;
    }

    public List<BundleOption> getBundleOptions() {
        return bundleOptions;
    }

    public List<GroupedData> getGroupedData() {
        return groupedData;
    }

    public Links getLinks() {
        return links;
    }

    public Samples getSamples() {
        return samples;
    }

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    @Bindable
    public String getQty() {
        return qty;
    }

    /**
     * Stores the new text first, then calls notifyPropertyChanged so observers see the updated
     * value; for example setQty("3") makes a bound quantity field show 3.
     */
    public void setQty(String qty) {
        this.qty = qty;
        notifyPropertyChanged(BR.qty);
    }

    /**
     * True when hasOptions is nonzero or customOptions has at least one entry. For example
     * hasOptions 0 with a null or empty customOptions gives false, while hasOptions 1 gives true
     * whatever customOptions holds; the null check runs before size(), so a missing list does not
     * throw.
     */
    public boolean hasAnyOptions() {
        return hasOptions != 0 || (customOptions != null && customOptions.size() > 0);
    }

    /**
     * Tests the display string, not the numeric price: null or "" gives false even when price is
     * nonzero.
     */
    public boolean hasPrice() {
        return formatedPrice != null && !formatedPrice.isEmpty();
    }

    /**
     * True when the final price is set and lower than the regular price.
     */
    public boolean hasSpecialPrice() {
        // The nonzero check keeps a missing final price from counting as a discount: with price
        // 50, finalPrice 40 gives true, finalPrice 0 gives false although 0 is below 50, and
        // finalPrice 50 gives false.
        return finalPrice != 0 && finalPrice < price;
    }

    /**
     * Same null-then-empty test as hasPrice, applied to groupedPrice.
     */
    public boolean hasGroupedPrice() {
        return groupedPrice != null && !groupedPrice.isEmpty();
    }
}
