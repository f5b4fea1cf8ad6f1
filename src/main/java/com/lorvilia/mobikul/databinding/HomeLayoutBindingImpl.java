/*
 * Turns a HomePageResponseData into visibility, text and image settings for the home screen's
 * sections, and wires four clickable views to collection launches. Setters and observable-field
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, derives each visibility from the data, adds local bits that choose which
 * extra lookups (currencies, categories, stores) to run, and then pushes the results to the views.
 * A data change (bit 0x2) or invalidateAll (bit 0x10) recomputes all data-driven views, while only
 * 0x10 reattaches click listeners and sets the fixed images. Two included bindings are
 * invalidated, checked and executed along with this one.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.handler.CollectionLauncher;
import com.lorvilia.mobikul.handler.CollectionLauncher$1;
import com.lorvilia.mobikul.model.catalog.BannerImage;
import com.lorvilia.mobikul.model.catalog.CMSPageData;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.DefaultCategoryData;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Binds the home layout's views to HomePageResponseData and to a CollectionLauncher handler. It is
 * the ClickCallback for its four ClickListener instances, and onItemClick tells them apart by
 * source id.
 */
public final class HomeLayoutBindingImpl extends HomePageBinding implements com.lorvilia.mobikul.click.ClickListener.ClickCallback {


    /**
     * Sized 57 like the mapBindings array; slot 16 is the container whose two include tags land at
     * array indexes 27 and 28, which the constructor passes to the superclass as its two include
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to fixed array slots 29 to 56, so mapBindings can
     * place them by id; the constructor casts each slot to the view type the superclass expects.
     */
    private static final SparseIntArray viewsById;
    /**
     * Views from slot 2 and slots 5 to 26 that receive bound values but are not exposed by the
     * superclass; mapBindings finds them through their binding tags, which the constructor then
     * clears.
     */
    private final RelativeLayout dealLayout;
    private final ImageView dealBannerImage;
    private final Button dealButton;
    private final RelativeLayout newProductsLayout;
    private final ImageView newProductsBannerImage;
    private final Button promoButton;
    private final LinearLayout headerLayout;
    private final TextView headerTitle;
    private final View headerDivider;
    private final CardView cardView;
    private final TextView titleSignatures;
    private final View dividerSignatures;
    private final TextView titlePromotions;
    private final View dividerPromotions;
    private final TextView titleFeatured;
    private final View dividerFeatured;
    private final ImageView signatureBannerImage;
    private final ImageView promoBannerImage;
    private final Button recentButton;
    private final RelativeLayout recentLayout;
    private final ImageView featuredBannerImage;
    /**
     * One listener per clickable view, each forwarding to onItemClick with its own id: 1 for
     * recentButton, 2 for dealButton, 3 for promoButton and 4 for titleFeatured, as attached in
     * executeBindings.
     */
    private final View.OnClickListener clickCallback4;
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;

    // Bit flags of the bindings that still have to be executed.
    private long dirtyFlags = -1;

    static {
        // Registers the two include tags under slot 16 by layout name, binding-array index and
        // layout resource, so mapBindings creates child bindings for them at indexes 27 and 28.
        includedLayouts = new ViewDataBinding.IncludedLayouts(57);
        includedLayouts.layouts[16] = new String[]{"nav_drawer_extras_item", "item_marketplace"};
        includedLayouts.indexes[16] = new int[]{27, 28};
        includedLayouts.layoutIds[16] = new int[]{R.layout.nav_drawer_extras_item, R.layout.item_marketplace};
        viewsById = new SparseIntArray();
        viewsById.put(R.id.toolbar, 29);
        viewsById.put(R.id.swipeRefresh, 30);
        viewsById.put(R.id.scroll_view, 31);
        viewsById.put(R.id.featured_categories_rv, 32);
        viewsById.put(R.id.layout_signature, 33);
        viewsById.put(R.id.title_signatures, 34);
        viewsById.put(R.id.signatures_products_rv, 35);
        viewsById.put(R.id.layout_promotions, 36);
        viewsById.put(R.id.title_promotions, 37);
        viewsById.put(R.id.promotions_rv, 38);
        viewsById.put(R.id.title_feature_product, 39);
        viewsById.put(R.id.featured_products_rv, 40);
        viewsById.put(R.id.title_hot_deals, 41);
        viewsById.put(R.id.hot_deals_rv, 42);
        viewsById.put(R.id.new_products_rv, 43);
        viewsById.put(R.id.recently_viewed_products, 44);
        viewsById.put(R.id.recent_products_heading, 45);
        viewsById.put(R.id.recent_products_rv, 46);
        viewsById.put(R.id.search_view, 47);
        viewsById.put(R.id.nav_view_start, 48);
        viewsById.put(R.id.nav_start_scroll_view, 49);
        viewsById.put(R.id.nav_drawer_start_search_recycler_view, 50);
        viewsById.put(R.id.nav_drawer_start_currency_recycler_view, 51);
        viewsById.put(R.id.nav_drawer_start_extras_recycler_view, 52);
        viewsById.put(R.id.nav_drawer_start_cms_recycler_view, 53);
        viewsById.put(R.id.nav_view_end, 54);
        viewsById.put(R.id.login_layout, 55);
        viewsById.put(R.id.nav_drawer_end_recycler_view, 56);
    }

    /**
     * mapBindings walks the inflated view tree once and fills a 57-entry array, tagged views by
     * their tag index and the ids in viewsById by their mapped slot, which the private constructor
     * then consumes.
     */
    public HomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, includedLayouts, viewsById));
    }
    private HomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match both the layout's tags and the superclass parameter order; an
        // index that points at a view of another type fails here with ClassCastException.
        super(bindingComponent, root, (TabLayout) bindings[4]
            , (ViewPager) bindings[3]
            , (NavDrawerItemBinding3) bindings[27]
            , (DrawerLayout) bindings[0]
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[40]
            , (RecyclerView) bindings[42]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[33]
            , (LinearLayout) bindings[55]
            , (NavDrawerItemBaseBinding2) bindings[28]
            , (RecyclerView) bindings[56]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[53]
            , (RecyclerView) bindings[51]
            , (RecyclerView) bindings[52]
            , (RecyclerView) bindings[50]
            , (RecyclerView) bindings[24]
            , (NestedScrollView) bindings[49]
            , (NavigationView) bindings[54]
            , (NavigationView) bindings[48]
            , (RecyclerView) bindings[43]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[38]
            , (LinearLayout) bindings[45]
            , (RecyclerView) bindings[46]
            , (RelativeLayout) bindings[44]
            , (NestedScrollView) bindings[31]
            , (MaterialSearchView) bindings[47]
            , (RecyclerView) bindings[35]
            , (SwipeRefreshLayout) bindings[30]
            , (TextView) bindings[39]
            , (TextView) bindings[41]
            , (TextView) bindings[37]
            , (TextView) bindings[34]
            , (Toolbar) bindings[29]
            );
        // Binding tags are cleared once mapBindings has used them, so the views no longer carry
        // binding tags after construction.
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.drawerLayout.setTag(null);
        // Views not exposed by the superclass are assigned only after super returns, which is why
        // they are final fields set here rather than passed up.
        this.dealLayout = (RelativeLayout) bindings[10];
        this.dealLayout.setTag(null);
        this.dealBannerImage = (ImageView) bindings[11];
        this.dealBannerImage.setTag(null);
        this.dealButton = (Button) bindings[12];
        this.dealButton.setTag(null);
        this.newProductsLayout = (RelativeLayout) bindings[13];
        this.newProductsLayout.setTag(null);
        this.newProductsBannerImage = (ImageView) bindings[14];
        this.newProductsBannerImage.setTag(null);
        this.promoButton = (Button) bindings[15];
        this.promoButton.setTag(null);
        this.headerLayout = (LinearLayout) bindings[16];
        this.headerLayout.setTag(null);
        this.headerTitle = (TextView) bindings[17];
        this.headerTitle.setTag(null);
        this.headerDivider = (View) bindings[18];
        this.headerDivider.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.titleSignatures = (TextView) bindings[20];
        this.titleSignatures.setTag(null);
        this.dividerSignatures = (View) bindings[21];
        this.dividerSignatures.setTag(null);
        this.titlePromotions = (TextView) bindings[22];
        this.titlePromotions.setTag(null);
        this.dividerPromotions = (View) bindings[23];
        this.dividerPromotions.setTag(null);
        this.titleFeatured = (TextView) bindings[25];
        this.titleFeatured.setTag(null);
        this.dividerFeatured = (View) bindings[26];
        this.dividerFeatured.setTag(null);
        this.signatureBannerImage = (ImageView) bindings[5];
        this.signatureBannerImage.setTag(null);
        this.promoBannerImage = (ImageView) bindings[6];
        this.promoBannerImage.setTag(null);
        this.recentButton = (Button) bindings[7];
        this.recentButton.setTag(null);
        this.recentLayout = (RelativeLayout) bindings[8];
        this.recentLayout.setTag(null);
        this.featuredBannerImage = (ImageView) bindings[9];
        this.featuredBannerImage.setTag(null);
        this.bestSellersList.setTag(null);
        this.wishlistList.setTag(null);
        this.emptyMessage.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // The ids 1 to 4 given here are the cases handled in onItemClick.
        clickCallback4 = new com.lorvilia.mobikul.click.ClickListener(this, 4);
        clickCallback2 = new com.lorvilia.mobikul.click.ClickListener(this, 2);
        clickCallback3 = new com.lorvilia.mobikul.click.ClickListener(this, 3);
        clickCallback1 = new com.lorvilia.mobikul.click.ClickListener(this, 1);
        // Called last so the first pass sees every field assigned; it replaces the initial -1 with
        // bit 0x10 alone, which selects the full first binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, dropping any pending bits; 0x10 on its own already makes
        // executeBindings recompute every data-driven view and attach the listeners.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately before a
        // rebind is requested.
        headerView.invalidateAll();
        promoBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's bits under the lock first, then each include; returns true if any
        // of the three still has work.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (promoBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setHandler(CollectionLauncher Handler) {
        // handler is read only when a click reaches onItemClick, so storing it is enough for
        // clicks; bit 0x8 and the rebind request follow.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setHomePageData(HomePageResponseData HomePageData) {
        // Registers the new object as observable field 1, replacing any listener on the previous
        // object, so its whole-object change notices reach onChangeHomePageData; a null value only
        // unregisters.
        updateRegistration(1, HomePageData);
        this.homePageData = HomePageData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homePageData);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and homePageData is the one
        // registered in this class, as id 1; returning true makes ViewDataBinding request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField(fieldId);
            case 1 :
                return onChangeHomePageData(fieldId);
            case 2 :
                return onChangeThirdField(fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeFirstField(int fieldId) {
        // Only whole-object changes (BR._all) count; a notice for a single property returns false
        // and schedules no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomePageData(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 is half of the 0x12 mask that executeBindings uses to recompute every
                // data-driven view.
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdField(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Marks bit 0x4 for field id 2 under the same lock as the other flag writers.
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every lookup in this pass uses the same object even if
        // setHomePageData runs meanwhile.
        HomePageResponseData homePageData = this.homePageData;
        // Nonzero when the data changed (0x2) or everything was invalidated (0x10).
        long homePageDataDirty = dirtyFlags & 0x12L;
        // Starts true and is cleared by each failing store test below, so it ends true only when
        // stores may be shown, store data exists and the first group holds more than one store.
        boolean hasMultipleStores = true;
        boolean canDisplayCurrency;
        DefaultCategoryData defaultCategory;
        boolean canDisplayStores;
        boolean hasDefaultCategory;
        int featuredProductsVisibility;
        int bannerVisibility;
        int featuredCategoriesVisibility;
        int partnerVisibility;
        String newProductsBanner;
        String featuredProductsBanner;
        int hotDealsVisibility;
        int bannerTabsVisibility;
        String dealProductsBanner;
        String partnerName;
        int newProductsVisibility;
        int cmsVisibility;
        // All data-derived values are computed in this block; the view updates below are guarded
        // by the same 0x12 mask, so they never see the else-branch defaults.
        if (homePageDataDirty != 0L) {
            ArrayList<ProductData> featuredProductDatas;
            ArrayList<ProductData> newProducts;
            List<FeaturedCategory> featuredCategories;
            List<BannerImage> bannerImages;
            int partner;
            List<CMSPageData> cmsData;
            ArrayList<ProductData> hotDeals;
            // A null data object is treated as empty: every list size becomes 0 and every flag
            // false, so each section below ends up GONE.
            if (homePageData != null) {
                canDisplayCurrency = homePageData.canDisplayCurrency();
                featuredProductDatas = homePageData.getFeaturedProductDatas();
                newProducts = homePageData.getNewProducts();
                featuredCategories = homePageData.getFeaturedCategories();
                bannerImages = homePageData.getBannerImages();
                newProductsBanner = homePageData.getNewProductsBanner();
                featuredProductsBanner = homePageData.getFeaturedProductsBanner();
                partner = homePageData.getPartner();
                cmsData = homePageData.getCmsData();
                defaultCategory = homePageData.getDefaultCategory();
                dealProductsBanner = homePageData.getDealProductsBanner();
                partnerName = homePageData.getPartnerName();
                hotDeals = homePageData.getHotDeals();
                canDisplayStores = homePageData.canDisplayStores();
            } else {
                canDisplayCurrency = false;
                featuredProductDatas = null;
                newProducts = null;
                featuredCategories = null;
                bannerImages = null;
                newProductsBanner = null;
                featuredProductsBanner = null;
                partner = 0;
                cmsData = null;
                defaultCategory = null;
                dealProductsBanner = null;
                partnerName = null;
                hotDeals = null;
                canDisplayStores = false;
            }
            if (homePageDataDirty != 0L) {
                // Each branch pair below records one test result as a local bit; 0x1000 (currency
                // allowed), 0x100 (default category present) and 0x100000 (stores allowed) gate
                // the extra lookups that follow this block.
                if (canDisplayCurrency) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (canDisplayStores) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Sizes default to 0 for null lists, so a missing list and an empty one hide a section
            // alike.
            int featuredProductsSize = featuredProductDatas != null ? featuredProductDatas.size() : 0;
            int newProductsSize = newProducts != null ? newProducts.size() : 0;
            int featuredCategoriesSize = featuredCategories != null ? featuredCategories.size() : 0;
            int bannerImagesSize;
            if (bannerImages != null) {
                bannerImagesSize = bannerImages.size();
            } else {
                bannerImagesSize = 0;
            }
            // Partner text is shown only for a positive partner value; for example partner 0 or -1
            // leaves emptyMessage GONE.
            boolean hasPartner = partner > 0;
            hasDefaultCategory = defaultCategory != null;
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasPartner) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasDefaultCategory) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            int cmsDataSize = cmsData != null ? cmsData.size() : 0;
            int hotDealsSize = hotDeals != null ? hotDeals.size() : 0;
            boolean noFeaturedProducts = featuredProductsSize == 0;
            boolean noNewProducts = newProductsSize == 0;
            boolean hasFeaturedCategories = featuredCategoriesSize > 0;
            // Banner example: 1 image gives hasBanners true and hasMultipleBanners false, so
            // viewPager shows and tabLayout hides; 3 images show both; 0 hides both.
            boolean hasMultipleBanners = bannerImagesSize > 1;
            boolean hasBanners = bannerImagesSize > 0;
            partnerVisibility = hasPartner ? View.VISIBLE : View.GONE;
            boolean noCmsData = cmsDataSize == 0;
            boolean noHotDeals = hotDealsSize == 0;
            if ((dirtyFlags & 0x12L) != 0L) {
                if (noFeaturedProducts) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (noNewProducts) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasFeaturedCategories) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasMultipleBanners) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasBanners) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (noCmsData) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (noHotDeals) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            // Each section is VISIBLE for a non-empty list and GONE for an empty one, e.g. 2 hot
            // deals show dealLayout while 0 hides it.
            featuredProductsVisibility = noFeaturedProducts ? View.GONE : View.VISIBLE;
            bannerVisibility = hasBanners ? View.VISIBLE : View.GONE;
            featuredCategoriesVisibility = hasFeaturedCategories ? View.VISIBLE : View.GONE;
            hotDealsVisibility = noHotDeals ? View.GONE : View.VISIBLE;
            bannerTabsVisibility = hasMultipleBanners ? View.VISIBLE : View.GONE;
            newProductsVisibility = noNewProducts ? View.GONE : View.VISIBLE;
            cmsVisibility = noCmsData ? View.GONE : View.VISIBLE;
        } else {
            // View.VISIBLE is 0, so these defaults read as visible, but they are only placeholders
            // for a pass without data bits, whose view updates are skipped.
            hotDealsVisibility = 0;
            cmsVisibility = 0;
            canDisplayCurrency = false;
            newProductsVisibility = 0;
            hasDefaultCategory = false;
            defaultCategory = null;
            canDisplayStores = false;
            dealProductsBanner = null;
            partnerName = null;
            partnerVisibility = 0;
            bannerTabsVisibility = 0;
            bannerVisibility = 0;
            featuredCategoriesVisibility = 0;
            newProductsBanner = null;
            featuredProductsBanner = null;
            featuredProductsVisibility = 0;
        }
        boolean hasMultipleCurrencies;
        // Currencies are fetched only when canDisplayCurrency set bit 0x1000; two or more allowed
        // currencies, e.g. 2, make hasMultipleCurrencies true, while 1 or none keep it false.
        if ((0x1000L & dirtyFlags) != 0L) {
            List<String> allowedCurrencies;
            if (homePageData != null) {
                allowedCurrencies = homePageData.getAllowedCurrencies();
            } else {
                allowedCurrencies = null;
            }
            hasMultipleCurrencies = (allowedCurrencies != null ? allowedCurrencies.size() : 0) > 1;
        } else {
            hasMultipleCurrencies = false;
        }
        boolean hasCategories;
        // Bit 0x100 means defaultCategory is non-null, so its category list is read only then; any
        // non-empty list counts.
        if ((dirtyFlags & 0x100L) != 0L) {
            List<CategoriesData> categoriesData;
            if (defaultCategory != null) {
                categoriesData = defaultCategory.getCategoriesData();
            } else {
                categoriesData = null;
            }
            hasCategories = (categoriesData != null ? categoriesData.size() : 0) > 0;
        } else {
            hasCategories = false;
        }
        List<StoreData> storeData;
        boolean hasStoreData;
        // Bit 0x100000 means canDisplayStores was true; hasStoreData then needs at least one store
        // group in the list.
        if ((0x100000L & dirtyFlags) != 0L) {
            if (homePageData != null) {
                storeData = homePageData.getStoreData();
            } else {
                storeData = null;
            }
            hasStoreData = (storeData != null ? storeData.size() : 0) > 0;
        } else {
            storeData = null;
            hasStoreData = false;
        }
        // Re-applies each gate so a result can only turn views on when its condition held:
        // categories need a default category, currencies need canDisplayCurrency, stores need
        // canDisplayStores.
        long visibilityDirty = dirtyFlags & 0x12L;
        int categoryVisibility;
        int currencyVisibility;
        if (visibilityDirty != 0L) {
            if (!hasDefaultCategory) {
                hasCategories = false;
            }
            if (!canDisplayCurrency) {
                hasMultipleCurrencies = false;
            }
            if (!canDisplayStores) {
                hasStoreData = false;
            }
            if (visibilityDirty != 0L) {
                if (hasCategories) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasMultipleCurrencies) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasStoreData) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // Example: a default category with 4 categories makes headerTitle, headerDivider and
            // bestSellersList VISIBLE; no default category or 0 categories makes them GONE.
            categoryVisibility = hasCategories ? View.VISIBLE : View.GONE;
            // Example: canDisplayCurrency true with 3 allowed currencies shows headerView's root,
            // titleSignatures and dividerSignatures; with 1 currency they are GONE.
            currencyVisibility = hasMultipleCurrencies ? View.VISIBLE : View.GONE;
        } else {
            categoryVisibility = 0;
            hasStoreData = false;
            currencyVisibility = 0;
        }
        int storeVisibility;
        // The store list is only shown when the first store group offers more than one store.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            // Bit 0x4000000 is set only when hasStoreData was true in this pass, so the re-read
            // list is non-empty and get(0) has an element.
            if (homePageData != null) {
                storeData = homePageData.getStoreData();
            }
            StoreData firstStoreData;
            if (storeData != null) {
                // Both branches leave storeVisibility at 0 (VISIBLE); the later check switches it
                // to GONE unless hasMultipleStores survives.
                storeVisibility = 0;
                firstStoreData = storeData.get(0);
            } else {
                storeVisibility = 0;
                firstStoreData = null;
            }
            List<Store> stores;
            if (firstStoreData != null) {
                stores = firstStoreData.getStores();
            } else {
                stores = null;
            }
            // Example: a first group with 2 stores keeps hasMultipleStores true; 1 store or a null
            // store list clears it.
            if ((stores != null ? stores.size() : 0) <= 1) {
                hasMultipleStores = false;
            }
        } else {
            storeVisibility = 0;
            hasMultipleStores = false;
        }
        long storeDirty = dirtyFlags & 0x12L;
        if (storeDirty != 0L) {
            if (!hasStoreData) {
                hasMultipleStores = false;
            }
            if (storeDirty != 0L) {
                if (hasMultipleStores) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // Example: canDisplayStores true and one group of 3 stores leave titlePromotions,
            // dividerPromotions and wishlistList VISIBLE; empty store data or canDisplayStores
            // false makes them GONE.
            if (!hasMultipleStores) {
                storeVisibility = View.GONE;
            }
        }
        // Data-driven updates run for bits 0x2 or 0x10, so every view below is rewritten on each
        // data change, not only the ones whose value moved.
        if((0x12L & dirtyFlags) != 0) {

            this.tabLayout.setVisibility(bannerTabsVisibility);
            this.viewPager.setVisibility(bannerVisibility);
            this.headerView.getRoot().setVisibility(currencyVisibility);
            this.dealLayout.setVisibility(hotDealsVisibility);
            // Each data banner image is given the URL from the data, null when the data is
            // missing, together with a bundled drawable, through ImageLoader.loadImage.
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.dealBannerImage, dealProductsBanner, getDrawableFromResource(this.dealBannerImage, R.drawable.promocoes), null);
            this.newProductsLayout.setVisibility(newProductsVisibility);
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.newProductsBannerImage, newProductsBanner, getDrawableFromResource(this.newProductsBannerImage, R.drawable.new_carousel_placeholder_banner), null);
            this.headerTitle.setVisibility(categoryVisibility);
            this.headerDivider.setVisibility(categoryVisibility);
            // cardView follows the featured categories: visible for one or more, GONE for none.
            this.cardView.setVisibility(featuredCategoriesVisibility);
            this.titleSignatures.setVisibility(currencyVisibility);
            this.dividerSignatures.setVisibility(currencyVisibility);
            this.titlePromotions.setVisibility(storeVisibility);
            this.dividerPromotions.setVisibility(storeVisibility);
            this.titleFeatured.setVisibility(cmsVisibility);
            this.dividerFeatured.setVisibility(cmsVisibility);
            // recentLayout follows the featured products list, while titleFeatured and
            // dividerFeatured above follow the CMS page list.
            this.recentLayout.setVisibility(featuredProductsVisibility);
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.featuredBannerImage, featuredProductsBanner, getDrawableFromResource(this.featuredBannerImage, R.drawable.assinatura), null);
            this.bestSellersList.setVisibility(categoryVisibility);
            this.wishlistList.setVisibility(storeVisibility);
            // partnerName is set as text even when null; emptyMessage's visibility follows the
            // partner value, not whether the text is present.
            TextViewBindingAdapter.setText(this.emptyMessage, partnerName);
            this.emptyMessage.setVisibility(partnerVisibility);
        }
        // Runs only for bit 0x10, that is the first pass and later invalidateAll calls, for setup
        // that does not depend on the data.
        if ((dirtyFlags & 0x10L) != 0) {

            // Sets the banner pager height to half the screen width using integer division, e.g.
            // 540 for a screen 1080 wide.
            com.lorvilia.mobikul.helper.ViewStyler.setViewHeight(this.viewPager, com.lorvilia.mobikul.helper.DeviceHelper.getScreenWidth() / 2);
            // Listeners are attached only on full invalidation, since their source ids do not
            // depend on the data.
            this.dealButton.setOnClickListener(clickCallback2);
            this.promoButton.setOnClickListener(clickCallback3);
            this.titleFeatured.setOnClickListener(clickCallback4);
            // These two images always get a null URL with a bundled drawable, so they do not
            // change with the data.
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.signatureBannerImage, null, getDrawableFromResource(this.signatureBannerImage, R.drawable.assinatura), null);
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.promoBannerImage, null, getDrawableFromResource(this.promoBannerImage, R.drawable.promocoes), null);
            this.recentButton.setOnClickListener(clickCallback1);
        }
        // Included bindings run on every pass, after this binding's own views, whether or not this
        // binding had bits set.
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.promoBanner);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case acts only when a handler has been set, so a click before setHandler is
        // ignored; openCollection is static and the handler object is not passed to it.
        switch(sourceId) {
            case 1: {
                if (handler != null) {
                    // The collection key is read from the clicked button's own resources, so no
                    // separate Context is needed.
                    CollectionLauncher.openCollection(callbackArg_0, this.recentButton.getResources().getString(R.string.category_hot_deals_identifier));
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    CollectionLauncher.openCollection(callbackArg_0, this.dealButton.getResources().getString(R.string.category_hot_deals_identifier));
                    return;
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    // The promo button opens the collection under the fixed key recent.
                    CollectionLauncher.openCollection(callbackArg_0, "recent");
                    return;
                }
                break;
            }
            case 4: {
                CollectionLauncher Handler = handler;
                // Needs the clicked view's context to be a HomeActivity; any other context makes
                // these casts throw ClassCastException.
                if (Handler != null) {
                    // Toggles the CMS page list in the start navigation drawer.
                    if (((HomeActivity) callbackArg_0.getContext()).binding.trendingList.getVisibility() == View.VISIBLE) {
                        ((HomeActivity) callbackArg_0.getContext()).binding.trendingList.setVisibility(View.GONE);
                        return;
                    }
                    ((HomeActivity) callbackArg_0.getContext()).binding.trendingList.setVisibility(View.VISIBLE);
                    // After showing the list, CollectionLauncher$1 is run 100 ms later on the
                    // Timer's own background thread, not the UI thread.
                    final Timer timer = new Timer();
                    final TimerTask launchTask = new CollectionLauncher$1(Handler, callbackArg_0);
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // launchTask runs inside the wrapper rather than being scheduled
                                // itself, so the wrapper's finally cancels the timer and ends its
                                // thread even if the task throws.
                                launchTask.run();
                            } finally {
                                timer.cancel();
                            }
                        }
                    }, 100L);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than handler and homePageData, telling the
        // caller the variable was not applied.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CollectionLauncher) variable);
        } else if (com.lorvilia.mobikul.BR.homePageData == variableId) {
            setHomePageData((HomePageResponseData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
