/*
 * Holds one product of a list as the server sends it, decoded by Gson, plus three fields the app
 * sets itself: qty, productPosition and addToCart. It can travel as a Parcel, and every field, the
 * screen-state ones included, is written and read back in one fixed order. It extends
 * BaseObservable so that a data-binding layout can watch qty. The has* methods turn server values
 * into yes/no checks: hasPrice, hasMinPrice and hasGroupedPrice test for non-empty formatted
 * strings, and hasSpecialPrice compares the two numeric prices.
 */
package com.lorvilia.mobikul.model.catalog;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.product.ConfigurableData;

import java.io.Serializable;

/**
 * A product card of a list. The has* checks look at the display strings and prices sent by the
 * server; productPosition, qty and addToCart are screen state.
 */
public class ProductData extends BaseObservable implements Parcelable, Serializable {

    /**
     * Rebuilds a ProductData through the Parcel constructor, so any field added to writeToParcel
     * must also be read there at the same position.
     */
    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };

    @SerializedName("entityId")
    @Expose
    private int entityId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("finalPrice")
    @Expose
    private double finalPrice;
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
    @SerializedName("hasOptions")
    @Expose
    private int hasOptions;
    @SerializedName("requiredOptions")
    @Expose
    private int requiredOptions;
    @SerializedName("minAddToCartQty")
    @Expose
    private int minAddToCartQty;
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("isInWishlist")
    @Expose
    private boolean isInWishlist;
    @SerializedName("wishlistItemId")
    @Expose
    private int wishlistItemId;
    @SerializedName("arModelUrl")
    @Expose
    private String arModelUrl;
    /**
     * A nested Parcelable, written with writeParcelable and read back with ConfigurableData's
     * class loader; it stays null when the JSON has no such object, and a null value makes the
     * round trip as null.
     */
    @SerializedName("configurableData")
    @Expose
    private ConfigurableData configurableData;
    /**
     * qty starts as "" rather than null; qty, productPosition and addToCart have no SerializedName
     * and are written to the Parcel after all the server fields.
     */
    private String qty = "";
    private int productPosition;
    private boolean addToCart;

    public ProductData() {
    }

    /**
     * Reads the 25 values in exactly the order writeToParcel writes them; a single mismatch moves
     * every later value into the wrong field.
     */
    protected ProductData(Parcel in) {
        entityId = in.readInt();
        name = in.readString();
        thumbNail = in.readString();
        dominantColor = in.readString();
        typeId = in.readString();
        shortDescription = in.readString();
        // Doubles and floats are read with the matching typed calls; price and finalPrice are the
        // inputs of hasSpecialPrice.
        price = in.readDouble();
        finalPrice = in.readDouble();
        formatedPrice = in.readString();
        formatedFinalPrice = in.readString();
        formatedMinPrice = in.readString();
        formatedMaxPrice = in.readString();
        groupedPrice = in.readString();
        hasOptions = in.readInt();
        requiredOptions = in.readInt();
        minAddToCartQty = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, matching the writes; any
        // non-zero byte reads as true.
        isAvailable = in.readByte() != 0;
        rating = in.readFloat();
        isInWishlist = in.readByte() != 0;
        wishlistItemId = in.readInt();
        arModelUrl = in.readString();
        configurableData = in.readParcelable(ConfigurableData.class.getClassLoader());
        qty = in.readString();
        productPosition = in.readInt();
        addToCart = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entityId);
        dest.writeString(name);
        dest.writeString(thumbNail);
        dest.writeString(dominantColor);
        dest.writeString(typeId);
        dest.writeString(shortDescription);
        dest.writeDouble(price);
        dest.writeDouble(finalPrice);
        dest.writeString(formatedPrice);
        dest.writeString(formatedFinalPrice);
        dest.writeString(formatedMinPrice);
        dest.writeString(formatedMaxPrice);
        dest.writeString(groupedPrice);
        dest.writeInt(hasOptions);
        dest.writeInt(requiredOptions);
        dest.writeInt(minAddToCartQty);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeFloat(rating);
        dest.writeByte((byte) (isInWishlist ? 1 : 0));
        dest.writeInt(wishlistItemId);
        dest.writeString(arModelUrl);
        // flags is passed on so the nested object is written with the same Parcelable flags.
        dest.writeParcelable(configurableData, flags);
        dest.writeString(qty);
        dest.writeInt(productPosition);
        dest.writeByte((byte) (addToCart ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getName() {
        return name;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public double getPrice() {
        return price;
    }

    public double getFinalPrice() {
        return finalPrice;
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

    public int getHasOptions() {
        return hasOptions;
    }

    public int getRequiredOptions() {
        return requiredOptions;
    }

    public int getMinAddToCartQty() {
        return minAddToCartQty;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public float getRating() {
        return rating;
    }

    public boolean isInWishlist() {
        return isInWishlist;
    }

    /**
     * The wishlist setters change only local state and send no binding notice; the new values are
     * still parceled like the server fields.
     */
    public void setInWishlist(boolean isInWishlist) {
        this.isInWishlist = isInWishlist;
    }

    public int getWishlistItemId() {
        return wishlistItemId;
    }

    public void setWishlistItemId(int wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }

    public String arModelUrl() {
        return arModelUrl;
    }

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    /**
     * Bindable, so a layout bound to qty refreshes when setQty sends BR.qty; no other field of
     * this class is observed.
     */
    @Bindable
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
        // Without this notice a bound quantity field would not pick up the new text.
        notifyPropertyChanged(BR.qty);
    }

    public int getProductPosition() {
        return productPosition;
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    public boolean isAddToCart() {
        return addToCart;
    }

    public void setAddToCart(boolean addToCart) {
        this.addToCart = addToCart;
    }

    public boolean hasPrice() {
        // A price string made only of spaces counts as present, since the check rejects only null
        // and "".
        return formatedPrice != null && !formatedPrice.isEmpty();
    }

    /**
     * True when the final price is set and lower than the regular price.
     */
    public boolean hasSpecialPrice() {
        // 0 is taken as no final price: price 50 with finalPrice 40 gives true, while finalPrice 0
        // or finalPrice 50 gives false.
        return finalPrice != 0 && finalPrice < price;
    }

    public boolean hasMinPrice() {
        return formatedMinPrice != null && !formatedMinPrice.isEmpty();
    }

    public boolean hasGroupedPrice() {
        return groupedPrice != null && !groupedPrice.isEmpty();
    }
}
