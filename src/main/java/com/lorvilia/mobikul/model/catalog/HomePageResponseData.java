/*
 * Holds the whole home page reply, built by Gson from the annotated keys, and can be saved or
 * passed between Android components as a Parcelable. The Parcel constructor first lets BaseModel
 * read its own part through super(in), then reads each field in the order writeToParcel writes
 * them after writeBaseToParcel, so both methods and BaseModel's pair must change together. Nested
 * models are rebuilt through their own CREATOR fields. canDisplayCurrency and canDisplayStores use
 * allowedCurrencies and storeData to decide whether the currency and store switches are shown.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.HomePageCategory;
import com.lorvilia.mobikul.model.SellerLocationDatum;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page reply: menu data, home blocks and the logged-in customer's details.
 */
public class HomePageResponseData extends BaseModel implements Parcelable {

    /**
     * Passes each Parcel to the protected constructor; newArray only allocates the array.
     */
    public static final Creator<HomePageResponseData> CREATOR = new Creator<HomePageResponseData>() {
        @Override
        public HomePageResponseData createFromParcel(Parcel in) {
            return new HomePageResponseData(in);
        }

        @Override
        public HomePageResponseData[] newArray(int size) {
            return new HomePageResponseData[size];
        }
    };

    @SerializedName("mobileLoginEnable")
    @Expose
    private boolean mobileLoginEnable;
    @SerializedName("defaultCurrency")
    @Expose
    private String defaultCurrency;
    /**
     * Gson leaves list fields null when their key is missing; canDisplayCurrency and
     * canDisplayStores check for null, but the plain getters return whatever is held.
     */
    @SerializedName("allowedCurrencies")
    @Expose
    private List<String> allowedCurrencies;
    /**
     * The drawer tree is parcelled as one object with writeParcelable rather than as a typed list.
     */
    @SerializedName("defaultCategory")
    @Expose
    private DefaultCategoryData defaultCategory;
    @SerializedName("categoryImages")
    @Expose
    private List<CategoriesImageData> categoryImages;
    @SerializedName("storeData")
    @Expose
    private List<StoreData> storeData;
    @SerializedName("cmsData")
    @Expose
    private List<CMSPageData> cmsData;
    @SerializedName("featuredCategories")
    @Expose
    private List<FeaturedCategory> featuredCategories;
    @SerializedName("bannerImages")
    @Expose
    private List<BannerImage> bannerImages;
    @SerializedName("featuredProductDatas")
    @Expose
    private ArrayList<ProductData> featuredProductDatas;
    @SerializedName("newProducts")
    @Expose
    private ArrayList<ProductData> newProducts;
    @SerializedName("hotDeals")
    @Expose
    private ArrayList<ProductData> hotDeals;
    /**
     * These two lists depend on the CREATOR fields of HomePageCategory and SellerLocationDatum for
     * the Parcel round trip.
     */
    @SerializedName("homePageCategories")
    @Expose
    private List<HomePageCategory> homePageCategories;
    @SerializedName("sellerLocationData")
    @Expose
    private List<SellerLocationDatum> sellerLocationData;
    @SerializedName("newProductsBanner")
    @Expose
    private String newProductsBanner;
    @SerializedName("featuredProductsBanner")
    @Expose
    private String featuredProductsBanner;
    @SerializedName("dealProductsBanner")
    @Expose
    private String dealProductsBanner;
    @SerializedName("partner")
    @Expose
    private int partner;
    @SerializedName("partnerName")
    @Expose
    private String partnerName;
    @SerializedName("minQueryLength")
    @Expose
    private int minQueryLength;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    /**
     * The JSON key profileImage fills customerProfileImage, and bannerImage fills
     * customerBannerImage; the Java names can change freely, but the keys must match the reply.
     */
    @SerializedName("profileImage")
    @Expose
    private String customerProfileImage;
    @SerializedName("profileDominantColor")
    @Expose
    private String profileDominantColor;
    @SerializedName("bannerImage")
    @Expose
    private String customerBannerImage;
    @SerializedName("bannerDominantColor")
    @Expose
    private String bannerDominantColor;

    public HomePageResponseData() {
    }

    /**
     * super(in) must come first: writeToParcel writes the BaseModel part before anything else, so
     * skipping or moving it would shift every read below.
     */
    protected HomePageResponseData(Parcel in) {
        super(in);
        // Booleans travel as a single byte, read as true for any nonzero value.
        mobileLoginEnable = in.readByte() != 0;
        defaultCurrency = in.readString();
        // createStringArrayList pairs with writeStringList; a null list comes back as null.
        allowedCurrencies = in.createStringArrayList();
        // readParcelable needs a class loader to find DefaultCategoryData, whose class name
        // writeParcelable stores ahead of its data; a null defaultCategory comes back as null.
        defaultCategory = in.readParcelable(DefaultCategoryData.class.getClassLoader());
        categoryImages = in.createTypedArrayList(CategoriesImageData.CREATOR);
        storeData = in.createTypedArrayList(StoreData.CREATOR);
        cmsData = in.createTypedArrayList(CMSPageData.CREATOR);
        featuredCategories = in.createTypedArrayList(FeaturedCategory.CREATOR);
        bannerImages = in.createTypedArrayList(BannerImage.CREATOR);
        // The three ProductData lists share one CREATOR, so only their order tells them apart:
        // featured, new, then hot deals, as in writeToParcel.
        featuredProductDatas = in.createTypedArrayList(ProductData.CREATOR);
        newProducts = in.createTypedArrayList(ProductData.CREATOR);
        hotDeals = in.createTypedArrayList(ProductData.CREATOR);
        homePageCategories = in.createTypedArrayList(HomePageCategory.CREATOR);
        sellerLocationData = in.createTypedArrayList(SellerLocationDatum.CREATOR);
        newProductsBanner = in.readString();
        featuredProductsBanner = in.readString();
        dealProductsBanner = in.readString();
        // partner and minQueryLength are the only int fields here; each must be read with readInt
        // at the same spot where writeInt wrote it.
        partner = in.readInt();
        partnerName = in.readString();
        minQueryLength = in.readInt();
        customerName = in.readString();
        customerEmail = in.readString();
        customerProfileImage = in.readString();
        profileDominantColor = in.readString();
        customerBannerImage = in.readString();
        bannerDominantColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes BaseModel's fields first, which the Parcel constructor reads back through
        // super(in).
        writeBaseToParcel(dest);
        dest.writeByte((byte) (mobileLoginEnable ? 1 : 0));
        dest.writeString(defaultCurrency);
        dest.writeStringList(allowedCurrencies);
        // flags is passed on so the nested Parcelable receives the same write flags as this
        // object.
        dest.writeParcelable(defaultCategory, flags);
        dest.writeTypedList(categoryImages);
        dest.writeTypedList(storeData);
        dest.writeTypedList(cmsData);
        dest.writeTypedList(featuredCategories);
        dest.writeTypedList(bannerImages);
        dest.writeTypedList(featuredProductDatas);
        dest.writeTypedList(newProducts);
        dest.writeTypedList(hotDeals);
        dest.writeTypedList(homePageCategories);
        dest.writeTypedList(sellerLocationData);
        dest.writeString(newProductsBanner);
        dest.writeString(featuredProductsBanner);
        dest.writeString(dealProductsBanner);
        dest.writeInt(partner);
        dest.writeString(partnerName);
        dest.writeInt(minQueryLength);
        dest.writeString(customerName);
        dest.writeString(customerEmail);
        dest.writeString(customerProfileImage);
        dest.writeString(profileDominantColor);
        dest.writeString(customerBannerImage);
        dest.writeString(bannerDominantColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isMobileLoginEnable() {
        return mobileLoginEnable;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<String> getAllowedCurrencies() {
        return allowedCurrencies;
    }

    public DefaultCategoryData getDefaultCategory() {
        return defaultCategory;
    }

    public List<CategoriesImageData> getCategoryImages() {
        return categoryImages;
    }

    public List<StoreData> getStoreData() {
        return storeData;
    }

    public List<CMSPageData> getCmsData() {
        return cmsData;
    }

    public List<FeaturedCategory> getFeaturedCategories() {
        return featuredCategories;
    }

    public List<BannerImage> getBannerImages() {
        return bannerImages;
    }

    public ArrayList<ProductData> getFeaturedProductDatas() {
        return featuredProductDatas;
    }

    public ArrayList<ProductData> getNewProducts() {
        return newProducts;
    }

    public ArrayList<ProductData> getHotDeals() {
        return hotDeals;
    }

    public List<HomePageCategory> getHomePageCategories() {
        return homePageCategories;
    }

    public List<SellerLocationDatum> getSellerLocationData() {
        return sellerLocationData;
    }

    public String getNewProductsBanner() {
        return newProductsBanner;
    }

    public String getFeaturedProductsBanner() {
        return featuredProductsBanner;
    }

    public String getDealProductsBanner() {
        return dealProductsBanner;
    }

    public int getPartner() {
        return partner;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public int getMinQueryLength() {
        return minQueryLength;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public String getProfileDominantColor() {
        return profileDominantColor;
    }

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getBannerDominantColor() {
        return bannerDominantColor;
    }

    /**
     * The currency switch is shown only when there is more than one currency to pick.
     */
    public boolean canDisplayCurrency() {
        // A null-safe count test: null or ["USD"] gives false, while ["USD", "EUR"] gives true.
        return allowedCurrencies != null && allowedCurrencies.size() > 1;
    }

    /**
     * The store switch is shown only when the first store group has more than one store.
     */
    public boolean canDisplayStores() {
        // Only the first store group counts: one group of 3 stores gives true, while groups of 1
        // and 4 stores give false. The checks run left to right, so a null or empty storeData, or
        // a null stores list, returns false before get(0) or size() could throw.
        return storeData != null && storeData.size() > 0 && storeData.get(0).getStores() != null
                && storeData.get(0).getStores().size() > 1;
    }
}
