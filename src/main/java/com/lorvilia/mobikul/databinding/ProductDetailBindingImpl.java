/*
 * Binds a product detail screen. It keeps the views found in the inflated layout, turns the fields
 * of a CatalogSingleProductData into text, visibility, colours and backgrounds, and routes taps
 * and long presses to code that works through a ProductPageListener. The setters for the four
 * variables (product, loading, handler, productName) store the value, mark a bit in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. Each listener is a ClickListener or LongClickListener
 * built with a fixed source id, and onItemClick and onItemLongClick switch on that id. The
 * quantity field is two-way: typing writes into the product, and a BR.qty notification from the
 * product refreshes the field.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.firebase.AnalyticsLogger;
import com.lorvilia.mobikul.fragment2.CreateReviewFragment;
import com.lorvilia.mobikul.fragment2.ProductEmailFragment;
import com.lorvilia.mobikul.fragment2.ProductReviewsFragment;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.click.LongClickListener;
import com.lorvilia.mobikul.handler.ProductPageListener;
import com.lorvilia.mobikul.handler.ProductPageListener$11;
import com.lorvilia.mobikul.handler.ProductPageListener$12;
import com.lorvilia.mobikul.handler.ProductPageListener$5;
import com.lorvilia.mobikul.handler.ProductPageListener$6;
import com.lorvilia.mobikul.handler.ProductPageListener$7;
import com.lorvilia.mobikul.handler.ProductPageListener$8;
import com.lorvilia.mobikul.handler.ProductPageListener$9;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The binding implements both callback interfaces itself. Each listener object holds this binding
 * and an int source id, so one switch per interface serves every view, and the handler and product
 * are read at the moment of the tap.
 */
public final class ProductDetailBindingImpl extends CatalogProductBinding2

implements ClickListener.ClickCallback, LongClickListener.LongClickCallback {
    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps the ids of views that have an id but no binding expression to the fixed slots 52
     * to 63 of the bindings array. Slots 0 to 51 are filled from views that the layout tags for
     * binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes that the private constructor reads from the
        // bindings array, for example slot 63 is passed as the add-to-cart view.
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.scroll_view, 52);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.activity_product, 53);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.product_slider_view_pager, 54);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.product_tabs_layout, 55);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.product_slider_dots_tab_layout, 56);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.price_ll, 57);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.downloadable_product_sample_ll, 58);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.downloadable_product_sample_title_tv, 59);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.recently_viewed_products, 60);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.recent_products_heading, 61);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.recent_products_rv, 62);
        sViewsWithIds.put(com.lorvilia.mobikul.R2.Id.btn_add_to_cart, 63);
    }
    // views
    private final android.widget.TextView mboundView10;
    /**
     * Each mboundViewN field is a bound view that the base class does not expose, so it is kept
     * here for executeBindings to update. Its number is the slot it was read from in the bindings
     * array.
     */
    private final android.widget.RelativeLayout mboundView11;
    private final android.support.design.widget.TextInputEditText mboundView23;
    private final android.support.v7.widget.CardView mboundView30;
    private final android.widget.LinearLayout mboundView31;
    private final android.widget.TextView mboundView32;
    private final android.widget.TextView mboundView33;
    private final android.widget.TextView mboundView34;
    private final android.widget.TextView mboundView36;
    private final android.widget.RelativeLayout mboundView38;
    private final android.widget.LinearLayout mboundView42;
    private final android.widget.ImageView mboundView43;
    private final android.widget.TextView mboundView44;
    private final android.widget.TextView mboundView46;
    private final android.widget.ProgressBar mboundView51;
    private final android.widget.TextView mboundView8;
    // click listeners
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Each listener is created once in the constructor and never replaced. The number in a field's
     * name does not match the source id it was built with, for example mCallback44 carries id 10,
     * so check the constructor before changing a case in onItemClick or onItemLongClick.
     */
    private final android.view.View.OnLongClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnLongClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Bits of mDirtyFlags: 0x1 is the product, 0x2 loading, 0x4 handler, 0x8 productName, 0x10 the
     * product's qty field, and 0x20 a full rebind. The constructor calls invalidateAll, which
     * replaces the starting -1 with 0x20 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * executeBindings copies and clears this along with mDirtyFlags. The intermediate bits it
     * derives are kept only in its local dirtyFlags2 copy.
     */
    private long mDirtyFlags2 = -1L;
    // two-way binding of the quantity field
    private InverseBindingListener
            qtyAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // This reads the field's current text as a String and passes it on unparsed, so "",
            // "2" and "abc" all reach setQty as they are.
            java.lang.String somethingChange = TextViewBindingAdapter.getTextString(mboundView23);
            // localize variables for thread safety
            // product
            com.lorvilia.mobikul.model.catalog.CatalogSingleProductData product = ProductDetailBindingImpl.this.product;
            // product != null
            boolean productJavaLangObjectNull = (product) != (null);
            // Until a product is bound, typed text is not stored anywhere and stays only in the
            // view.
            if (productJavaLangObjectNull) {
                // If the product then notifies BR.qty, onChangeProduct sets bit 0x10 and the next
                // pass writes qty back into the same field. TextViewBindingAdapter.setText returns
                // early when the text has not changed, so this round trip does not loop or move
                // the cursor.
                product.setQty(somethingChange);
            }
        }
    };

    /**
     * mapBindings walks the root view tree once and fills a 64-slot array. Tagged views go to
     * their own indexes and id-only views go to the slots listed in sViewsWithIds.
     */
    public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives its views by slot. Each cast must match the view type at that
        // slot in the layout, otherwise construction fails with a ClassCastException.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[53], (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[49], (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[40], (android.support.v7.widget.RecyclerView) bindings[41]
            , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[63]
            , (android.widget.Button) bindings[50], (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22], (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[58], (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[48]
            , (android.widget.ImageView) bindings[24], (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[26], (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[57], (android.widget.LinearLayout) bindings[25]
            , (android.webkit.WebView) bindings[39], (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[7]
            , (android.widget.RatingBar) bindings[9], (android.support.design.widget.TabLayout) bindings[56]
            , (android.support.v4.view.ViewPager) bindings[54], (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[55], (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[61], (android.support.v7.widget.RecyclerView) bindings[62]
            , (android.widget.RelativeLayout) bindings[60], (android.support.v7.widget.RecyclerView) bindings[45]
            , (android.support.v4.widget.NestedScrollView) bindings[52], (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[28]
            , (android.widget.Button) bindings[29], (android.widget.LinearLayout) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[20], (android.support.v7.widget.RecyclerView) bindings[47]
            );
        // Clearing the tags drops the binding markers that mapBindings used to find these views,
        // so the tags are no longer left on the views.
        this.priceText.setTag(null);
        this.addToCartLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        this.titleText.setTag(null);
        this.mediaRecycler.setTag(null);
        this.wishlistIcon.setTag(null);
        this.buyButton.setTag(null);
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.cartIcon.setTag(null);
        this.reviewLayout.setTag(null);
        this.compareIcon.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView23 = (android.support.design.widget.TextInputEditText) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView30 = (android.support.v7.widget.CardView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.RelativeLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView51 = (android.widget.ProgressBar) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.oldPriceText.setTag(null);
        this.specialPriceText.setTag(null);
        this.ratingLayout.setTag(null);
        this.ratingCountText.setTag(null);
        this.descriptionLayout.setTag(null);
        this.descriptionWebView.setTag(null);
        this.skuText.setTag(null);
        this.weightText.setTag(null);
        this.availabilityText.setTag(null);
        this.dateText.setTag(null);
        this.tagText.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewCountText.setTag(null);
        this.optionsContainer.setTag(null);
        this.upsellRecycler.setTag(null);
        this.crossSellRecycler.setTag(null);
        this.zoomIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.addReviewButton.setTag(null);
        this.footerLayout.setTag(null);
        this.galleryRecycler.setTag(null);
        this.thumbRecycler.setTag(null);
        // This stores the binding on the root view so it can be fetched again from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback44 = new ClickListener(this, 10);
        // The source id chosen here decides the case that runs. Click ids: 1 wishlist, 2 share, 3
        // email, 4 compare, 5 write review, 6 price alert, 7 stock alert, 8 quantity minus one, 10
        // quantity plus one, 12, 13, 17 and 18 add to cart, 14 seller profile, 15 seller reviews,
        // 16 review list. Long-press ids: 9 repeat decrease, 11 repeat increase.
        mCallback45 = new LongClickListener(this, 11);
        mCallback42 = new ClickListener(this, 8);
        mCallback43 = new LongClickListener(this, 9);
        mCallback40 = new ClickListener(this, 2);
        mCallback46 = new ClickListener(this, 14);
        mCallback47 = new ClickListener(this, 15);
        mCallback41 = new ClickListener(this, 3);
        mCallback38 = new ClickListener(this, 12);
        mCallback39 = new ClickListener(this, 13);
        mCallback35 = new ClickListener(this, 1);
        mCallback36 = new ClickListener(this, 6);
        mCallback37 = new ClickListener(this, 7);
        mCallback48 = new ClickListener(this, 4);
        mCallback32 = new ClickListener(this, 16);
        mCallback33 = new ClickListener(this, 17);
        mCallback49 = new ClickListener(this, 5);
        mCallback34 = new ClickListener(this, 18);
        // This schedules the first full bind. Listeners are attached only on that pass, because
        // they depend on bit 0x20.
        invalidateAll();
    }
    /**
     * Sets only bit 0x20 for a full rebind. Every mask that executeBindings tests (0x20, 0x21,
     * 0x22, 0x28 and 0x31) includes that bit, so this one bit refreshes every view and re-attaches
     * the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending bits are replaced. Nothing is lost, because
            // 0x20 covers each of them.
            mDirtyFlags = 0x20L;
            mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports whether any bit is still waiting in either flag word. The check runs under the same
     * lock the setters use, so a bit set on another thread is seen.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x2. Loading affects only the visibility of the progress bar in mboundView51,
     * through mask 0x22.
     */
    @Override
    public final void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    /**
     * The handler is kept only for the callbacks to read at click time.
     */
    @Override
    public final void setHandler(ProductPageListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No view binding reads the handler, so this bit triggers no view update. The
            // callbacks read the handler when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Swaps the observed object to the new product as local field 0, so its property notifications
     * reach onFieldChange with localFieldId 0. Bit 0x1 then recomputes every product-derived view
     * through mask 0x21.
     */
    @Override
    public final void setProduct(CatalogSingleProductData Product) {
        updateRegistration(0, Product);
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which updates only tagText through mask 0x28.
     */
    @Override
    public final void setProductName(String ProductName) {
        this.productName = ProductName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.productName);
        super.requestRebind();
    }

    /**
     * The product is the only registered observable, at local field id 0. Notifications from any
     * other id are ignored, and the false result asks for no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProduct(fieldId);
    }
    /**
     * Returning true tells the base class to request a rebind. The bit chosen here decides how
     * much of executeBindings runs.
     */
    private boolean onChangeProduct(int fieldId) {
        // A BR.address notification marks bit 0x1, the same bit setProduct uses, so the whole
        // product-derived block runs again.
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BR.qty) {
            // A qty notification marks only 0x10. Under mask 0x31 that reads item.getQty() again
            // but skips the 0x21 block, so only mboundView23 is rewritten.
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // Any other property change of the product is ignored until the next setProduct or full
        // rebind.
        return false;
    }

    /**
     * Runs on the thread the base class uses for rebinds and applies pending changes in three
     * stages. It takes and clears the dirty bits, computes derived values only for the groups
     * whose bits are set, and then writes to the views that each mask selects.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // The bits are copied and zeroed together under the lock. A setter that runs after this
        // block sets its bit again for the next pass, so a change made during this pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // The variables are read after the lock is released. A value changed from here on marks a
        // new bit and is picked up by the next pass.
        boolean loading = this.loading;
        CatalogSingleProductData item = this.product;
        String productName = this.productName;
        int loadingVisibility = 0;
        // Mask 0x22 means loading changed or a full rebind is pending.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean safeLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x22L) != 0) {
                if (safeLoading) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // For example, loading true gives VISIBLE and false gives GONE for the progress bar.
            loadingVisibility = safeLoading ? View.VISIBLE : View.GONE;
        }
        // On a full rebind the language outcome is recorded as a bit. The arrow drawable itself is
        // chosen again further down, using the same language check.
        if ((dirtyFlags & 0x20L) != 0) {
            if (SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        // These defaults remain when the product block does not run or the item is null. For
        // example, priceVisibility stays 0, which equals View.VISIBLE, but it is only applied
        // inside the 0x21 block, where it is always reassigned.
        boolean displaySellerInfo = false;
        List<String> tierPrices = null;
        int sellerId = 0;
        boolean hasSpecialPrice = false;
        boolean itemNotAvailable = false;
        int availableVisibility = 0;
        boolean descriptionNull = false;
        boolean tierPricesNotNull = false;
        Drawable priceBackground = null;
        int productVisibility = 0;
        int sellerAverageRatingVisibility = 0;
        String sellerRatingText = null;
        int specialPriceVisibility = 0;
        String groupedPrice = null;
        int reviewDescriptionVisibility = 0;
        int arModelVisibility = 0;
        String formatedMaxPrice = null;
        int priceDropAlertVisibility = 0;
        int maxPriceVisibility = 0;
        String reviewDescription = null;
        String formatedMinPrice = null;
        int anyOptionsVisibility = 0;
        int partnerVisibility = 0;
        String shoptitle = null;
        int sellerRatingListVisibility = 0;
        int priceVisibility = 0;
        int customOptionsVisibility = 0;
        String partnerName = null;
        float rating = 0;
        int additionalInformationVisibility = 0;
        int groupedPriceVisibility = 0;
        String formatedFinalPrice = null;
        int reviewListVisibility = 0;
        String availability = null;
        int sellerVisibility = 0;
        String qty = null;
        int shoptitleVisibility = 0;
        int priceTextColor = 0;
        String description = null;
        int relatedProductsVisibility = 0;
        int upsellProductsVisibility = 0;
        int minPriceVisibility = 0;

        // Mask 0x31 covers a product change (0x1), a qty change (0x10) or a full rebind (0x20).
        // Mask 0x21 below excludes the qty-only case.
        if ((dirtyFlags & 0x31L) != 0) {
            // A qty-only change skips this whole block and only reaches the getQty read further
            // down.
            if ((dirtyFlags & 0x21L) != 0) {
                boolean isAvailable = false;
                String arModelUrl = null;
                boolean showPriceDropAlert = false;
                Double maxPrice = null;
                boolean hasAnyOptions = false;
                int partner = 0;
                List<ProductRatingData> sellerRating = null;
                boolean hasPrice = false;
                ArrayList<ProductData> upsellProductListData = null;
                List<ProductCustomOption> customOptions = null;
                Double minPrice = null;
                ArrayList<AdditionalInformationData> additionalInformation = null;
                boolean hasGroupedPrice = false;
                ArrayList<ProductReviewData> reviewList = null;
                ArrayList<ProductData> relatedProductListData = null;
                String sellerAverageRating = null;
                // With a null item every getter value stays at its default. isAvailable stays
                // false, so availableVisibility becomes GONE and itemNotAvailable becomes true,
                // and productVisibility becomes GONE.
                if (item != null) {
                    groupedPrice = item.getGroupedPrice();
                    sellerAverageRating = item.getSellerAverageRating();
                    displaySellerInfo = item.isDisplaySellerInfo();
                    formatedMaxPrice = item.getFormatedMaxPrice();
                    isAvailable = item.getIsAvailable();
                    arModelUrl = item.arModelUrl();
                    showPriceDropAlert = item.isShowPriceDropAlert();
                    reviewDescription = item.getReviewDescription();
                    description = item.getDescription();
                    formatedMinPrice = item.getFormatedMinPrice();
                    maxPrice = item.getMaxPrice();
                    hasAnyOptions = item.hasAnyOptions();
                    tierPrices = item.getTierPrices();
                    partner = item.getPartner();
                    shoptitle = item.getShoptitle();
                    sellerRating = item.getSellerRating();
                    sellerId = item.getSellerId();
                    hasPrice = item.hasPrice();
                    upsellProductListData = item.getUpsellProductListData();
                    customOptions = item.getCustomOptions();
                    minPrice = item.getMinPrice();
                    partnerName = item.getPartnerName();
                    rating = item.getRating();
                    additionalInformation = item.getAdditionalInformation();
                    hasGroupedPrice = item.hasGroupedPrice();
                    hasSpecialPrice = item.hasSpecialPrice();
                    formatedFinalPrice = item.getFormatedFinalPrice();
                    reviewList = item.getReviewList();
                    relatedProductListData = item.getRelatedProductListData();
                    availability = item.getAvailability();
                }
                // Each of these pairs records a boolean outcome as one of two bits. Only some bits
                // are read again later, to decide whether a value needs a further getter call.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (displaySellerInfo) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (isAvailable) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (showPriceDropAlert) {
                        dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (hasAnyOptions) {
                        dirtyFlags2 |= 0x200L;
                    }
                    else {
                        dirtyFlags2 |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (hasPrice) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (hasGroupedPrice) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    // The bit 0x2000000000000000 set here is what later allows
                    // item.getFormatedPrice() to be fetched, so that value is read only when a
                    // special price exists.
                    if (hasSpecialPrice) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L | 0x2000000000000L | 0x2000000000000000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L | 0x1000000000000L | 0x1000000000000000L;
                    }
                }
                boolean itemNull = item == null;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (itemNull) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // This joins the rating string with "/5", so "4.5" becomes "4.5/5". It is shown in
                // mboundView33.
                sellerRatingText = sellerAverageRating + "/5";
                // itemNotAvailable gates the back-in-stock check below through bit 0x20000000000.
                itemNotAvailable = !isAvailable;
                availableVisibility = isAvailable ? View.VISIBLE : View.GONE;
                boolean hasArModel = arModelUrl != null;
                priceDropAlertVisibility = showPriceDropAlert ? View.VISIBLE : View.GONE;
                descriptionNull = description == null;
                boolean maxPriceNull = maxPrice == null;
                anyOptionsVisibility = hasAnyOptions ? View.VISIBLE : View.GONE;
                tierPricesNotNull = tierPrices != null;
                // Only a positive partner value shows the partner name. Zero and negative values
                // hide it.
                boolean isPartner = partner > 0;
                // A sellerId of 0 hides mboundView36, which opens seller reviews when tapped, and
                // also blocks the seller card further down.
                boolean sellerIdZero = sellerId == 0;
                priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
                boolean minPriceNull = minPrice == null;
                groupedPriceVisibility = hasGroupedPrice ? View.VISIBLE : View.GONE;
                // Without a special price the background is set to null, which removes a
                // strikethrough left from an earlier bind of a product that had one.
                priceBackground = hasSpecialPrice ? getDrawableFromResource(this.priceText, R2.Drawable.bg_strikethrough) : null;
                specialPriceVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
                // struck-through grey price when a special price is shown
                priceTextColor = getColorFromResource(this.priceText, hasSpecialPrice ? R2.Color.grey_400 : R2.Color.dark_text_color);
                // productVisibility hides optionsContainer when no product is bound.
                productVisibility = itemNull ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (itemNotAvailable) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (hasArModel) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (descriptionNull) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (maxPriceNull) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (tierPricesNotNull) {
                        dirtyFlags2 |= 0x80L;
                    }
                    else {
                        dirtyFlags2 |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (isPartner) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (sellerIdZero) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (minPriceNull) {
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // A null string counts as not empty here, so it stays visible. Only "" hides the
                // view. For example, shoptitle null shows mboundView32 with no text, while
                // shoptitle "" hides it.
                boolean sellerAverageRatingEmpty = sellerAverageRating != null ? sellerAverageRating.isEmpty() : false;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (sellerAverageRatingEmpty) {
                        dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                boolean reviewDescriptionEmpty = reviewDescription != null ? reviewDescription.isEmpty() : false;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (reviewDescriptionEmpty) {
                        dirtyFlags2 |= 0x8L;
                    }
                    else {
                        dirtyFlags2 |= 0x4L;
                    }
                }
                boolean shoptitleEmpty = shoptitle != null ? shoptitle.isEmpty() : false;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (shoptitleEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // A null list counts as size 0, so a null list and an empty list both hide the
                // sections that depend on it.
                int sellerRatingSize = sellerRating != null ? sellerRating.size() : 0;
                int upsellSize = upsellProductListData != null ? upsellProductListData.size() : 0;
                int customOptionsSize = customOptions != null ? customOptions.size() : 0;
                int additionalInformationSize = additionalInformation != null ? additionalInformation.size() : 0;
                int reviewListSize = reviewList != null ? reviewList.size() : 0;
                int relatedSize = relatedProductListData != null ? relatedProductListData.size() : 0;
                arModelVisibility = hasArModel ? View.VISIBLE : View.GONE;
                maxPriceVisibility = maxPriceNull ? View.GONE : View.VISIBLE;
                partnerVisibility = isPartner ? View.VISIBLE : View.GONE;
                sellerVisibility = sellerIdZero ? View.GONE : View.VISIBLE;
                minPriceVisibility = minPriceNull ? View.GONE : View.VISIBLE;
                sellerAverageRatingVisibility = sellerAverageRatingEmpty ? View.GONE : View.VISIBLE;
                reviewDescriptionVisibility = reviewDescriptionEmpty ? View.GONE : View.VISIBLE;
                shoptitleVisibility = shoptitleEmpty ? View.GONE : View.VISIBLE;
                // Seller ratings show crossSellRecycler only when the list has at least one entry.
                boolean hasSellerRating = sellerRatingSize > 0;
                boolean upsellEmpty = upsellSize == 0;
                boolean customOptionsEmpty = customOptionsSize == 0;
                boolean additionalInformationEmpty = additionalInformationSize == 0;
                boolean reviewListEmpty = reviewListSize == 0;
                boolean relatedEmpty = relatedSize == 0;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (hasSellerRating) {
                        dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (upsellEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (customOptionsEmpty) {
                        dirtyFlags2 |= 0x20L;
                    }
                    else {
                        dirtyFlags2 |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (additionalInformationEmpty) {
                        dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (reviewListEmpty) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (relatedEmpty) {
                        dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                sellerRatingListVisibility = hasSellerRating ? View.VISIBLE : View.GONE;
                upsellProductsVisibility = upsellEmpty ? View.GONE : View.VISIBLE;
                customOptionsVisibility = customOptionsEmpty ? View.GONE : View.VISIBLE;
                additionalInformationVisibility = additionalInformationEmpty ? View.GONE : View.VISIBLE;
                reviewListVisibility = reviewListEmpty ? View.GONE : View.VISIBLE;
                relatedProductsVisibility = relatedEmpty ? View.GONE : View.VISIBLE;
            }
            // qty is read both for a qty-only change and for a full product change, because
            // mboundView23 is written under mask 0x31.
            if (item != null) {
                qty = item.getQty();
            }
        }
        // Each of these reads happens only when the matching bit was set above. For example,
        // isShowBackInStockAlert() is called only for an unavailable item, and getFormatedPrice()
        // only when a special price exists.
        boolean showBackInStockAlert = (dirtyFlags & 0x20000000000L) != 0 && item != null ? item.isShowBackInStockAlert() : false;
        // The bit here means description is not null. A null description is turned into "empty"
        // just below, so it hides both description views.
        boolean descriptionEmpty = (dirtyFlags & 0x4000000000000000L) != 0 && description != null ? description.isEmpty() : false;
        String formatedPrice = (dirtyFlags & 0x2000000000000000L) != 0 && item != null ? item.getFormatedPrice() : null;
        // hasTierPrices is true only for a non-null list with at least one entry, for example a
        // list of 2 gives true and an empty list gives false.
        boolean hasTierPrices = (dirtyFlags2 & 0x80L) != 0 && (tierPrices != null ? tierPrices.size() : 0) > 0;
        // The seller card needs both displaySellerInfo and a non-zero sellerId. For example,
        // displaySellerInfo true with sellerId 0 keeps mboundView30 GONE.
        boolean showSellerInfo = (dirtyFlags & 0x2000L) != 0 && sellerId != 0;
        int sellerInfoVisibility = 0;
        int backInStockVisibility = 0;
        int descriptionVisibility = 0;
        int tierPricesVisibility = 0;
        String displayedPrice = null;
        // This step only runs for a product change or a full rebind. It forces each combined flag
        // to false, or true for descriptionEmpty, when the condition that the lazy read depended
        // on was not met.
        if ((dirtyFlags & 0x21L) != 0) {
            if (!displaySellerInfo) {
                showSellerInfo = false;
            }
            if (!itemNotAvailable) {
                showBackInStockAlert = false;
            }
            // With a special price, priceText shows getFormatedPrice() struck through, and
            // reviewCountText becomes visible with getFormatedFinalPrice(). Without one, priceText
            // shows the final price and reviewCountText is hidden.
            displayedPrice = hasSpecialPrice ? formatedPrice : formatedFinalPrice;
            if (descriptionNull) {
                descriptionEmpty = true;
            }
            if (!tierPricesNotNull) {
                hasTierPrices = false;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (showSellerInfo) {
                    dirtyFlags |= 0x800000000000L;
                }
                else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (hasTierPrices) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // These four visibilities come from the combined flags, so each one is valid only for
            // a 0x21 pass. Outside that pass they keep their default and are not applied.
            sellerInfoVisibility = showSellerInfo ? View.VISIBLE : View.GONE;
            backInStockVisibility = showBackInStockAlert ? View.VISIBLE : View.GONE;
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            tierPricesVisibility = hasTierPrices ? View.VISIBLE : View.GONE;
        }
        // Every product-derived view is written in one pass, so a product change always updates
        // all of them together, even views whose own value did not change.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.priceText, priceBackground);
            TextViewBindingAdapter.setText(this.priceText, displayedPrice);
            this.priceText.setTextColor(priceTextColor);
            this.priceText.setVisibility(priceVisibility);
            // titleText and mediaRecycler both follow the additional information list, so a null
            // or empty list hides both.
            this.titleText.setVisibility(additionalInformationVisibility);
            this.mediaRecycler.setVisibility(additionalInformationVisibility);
            // wishlistIcon is shown only when arModelUrl() is not null. Its own tap handling is
            // not attached in this binding.
            this.wishlistIcon.setVisibility(arModelVisibility);
            this.descriptionText.setVisibility(descriptionVisibility);
            // reviewLayout and footerLayout both follow isAvailable and are hidden for an
            // unavailable item.
            this.reviewLayout.setVisibility(availableVisibility);
            this.mboundView11.setVisibility(priceVisibility);
            // mboundView30 holds the seller card, and a tap on mboundView31 inside it opens the
            // seller profile (id 14).
            this.mboundView30.setVisibility(sellerInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView32, shoptitle);
            this.mboundView32.setVisibility(shoptitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView33, sellerRatingText);
            this.mboundView33.setVisibility(sellerAverageRatingVisibility);
            TextViewBindingAdapter.setText(this.mboundView34, reviewDescription);
            this.mboundView34.setVisibility(reviewDescriptionVisibility);
            this.mboundView36.setVisibility(sellerVisibility);
            this.mboundView38.setVisibility(descriptionVisibility);
            this.mboundView42.setVisibility(reviewListVisibility);
            this.mboundView44.setVisibility(relatedProductsVisibility);
            this.mboundView46.setVisibility(upsellProductsVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, availability);
            // oldPriceText is visible only when price-drop alerts are offered, and tapping it
            // subscribes to a price alert (id 6).
            this.oldPriceText.setVisibility(priceDropAlertVisibility);
            // specialPriceText is visible only for an unavailable item that offers a back-in-stock
            // alert, and tapping it subscribes to a stock alert (id 7).
            this.specialPriceText.setVisibility(backInStockVisibility);
            this.ratingLayout.setVisibility(anyOptionsVisibility);
            TextViewBindingAdapter.setText(this.ratingCountText, partnerName);
            this.ratingCountText.setVisibility(partnerVisibility);
            // descriptionLayout follows the custom options list, so it is hidden when there are no
            // custom options.
            this.descriptionLayout.setVisibility(customOptionsVisibility);
            // The description HTML is handed to the web view on every product rebind, whether or
            // not the description views are visible.
            ViewStyler.loadHtmlContent(this.descriptionWebView, description);
            // skuText shows getGroupedPrice(), and only when hasGroupedPrice() is true.
            TextViewBindingAdapter.setText(this.skuText, groupedPrice);
            this.skuText.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(this.weightText, formatedMaxPrice);
            this.weightText.setVisibility(maxPriceVisibility);
            // availabilityText and dateText both appear only when getMinPrice() is not null.
            // weightText shows the formatted maximum price only when getMaxPrice() is not null.
            this.availabilityText.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.dateText, formatedMinPrice);
            this.dateText.setVisibility(minPriceVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            TextViewBindingAdapter.setText(this.reviewCountText, formatedFinalPrice);
            this.reviewCountText.setVisibility(specialPriceVisibility);
            // optionsContainer is hidden when no product is bound and shown once one is.
            this.optionsContainer.setVisibility(productVisibility);
            // upsellRecycler and mboundView44 follow the related products list. thumbRecycler and
            // mboundView46 follow the upsell list.
            this.upsellRecycler.setVisibility(relatedProductsVisibility);
            this.crossSellRecycler.setVisibility(sellerRatingListVisibility);
            this.footerLayout.setVisibility(availableVisibility);
            // galleryRecycler appears only when the product has at least one tier price.
            this.galleryRecycler.setVisibility(tierPricesVisibility);
            this.thumbRecycler.setVisibility(upsellProductsVisibility);
        }
        // Listeners are attached only on a full rebind. The callback objects are final, and they
        // read this.handler and this.product at click time, so later setHandler or setProduct calls need
        // no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {
            // Ids 17 and 18 on addToCartLayout and buyButton both call handler.addToCart, with
            // true and false as the second argument.
            this.addToCartLayout.setOnClickListener(mCallback33);
            this.loadingAnimation.setOnClickListener(mCallback35);
            this.buyButton.setOnClickListener(mCallback34);
            // backIcon carries id 4, which sends a compare request.
            this.backIcon.setOnClickListener(mCallback48);
            // shareIcon and compareIcon each carry a tap listener and a long-press listener. The
            // tap changes the quantity by one, and the long press starts the repeating change
            // through the handler.
            this.shareIcon.setOnClickListener(mCallback42);
            this.shareIcon.setOnLongClickListener(mCallback43);
            this.cartIcon.setOnClickListener(mCallback41);
            this.compareIcon.setOnClickListener(mCallback44);
            this.compareIcon.setOnLongClickListener(mCallback45);
            this.mboundView10.setOnClickListener(mCallback49);
            // Only the after-change slot is given, with qtyAttrChanged. The adapter replaces the
            // watcher it added on an earlier call, so re-running this on a later full rebind does
            // not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.mboundView23, null, null, null, qtyAttrChanged);
            this.mboundView31.setOnClickListener(mCallback46);
            this.mboundView36.setOnClickListener(mCallback47);
            this.mboundView42.setOnClickListener(mCallback32);
            // mirrored arrow for Arabic stores
            this.mboundView43.setImageDrawable(getDrawableFromResource(this.mboundView43,
                    SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                            ? R2.Drawable.ic_vector_side_arrow_arabic
                            : R2.Drawable.ic_vector_side_arrow));
            // The alert and review taps are attached once per full rebind. Their visibility is
            // controlled separately in the 0x21 block.
            this.oldPriceText.setOnClickListener(mCallback36);
            this.specialPriceText.setOnClickListener(mCallback37);
            this.zoomIcon.setOnClickListener(mCallback40);
            this.actionLayout.setOnClickListener(mCallback38);
            this.addReviewButton.setOnClickListener(mCallback39);
        }
        // This runs for a qty-only change, a product change or a full rebind. Together with
        // qtyAttrChanged it completes the two-way quantity binding.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, qty);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView51.setVisibility(loadingVisibility);
        }
        // Mask 0x28 means productName changed or a full rebind is pending.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, productName);
        }
    }
    // callback impls
    @Override
    public final boolean onItemLongClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 11 is the long press on compareIcon.
            case 11: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    // keep increasing the quantity while the button is held
                    try {
                        // The repeat starts from the product's current qty, parsed as an int. For
                        // example, "3" becomes 3. A blank or non-numeric qty makes parseInt throw,
                        // and the press is then not consumed.
                        handler.quantity = Integer.parseInt(item.getQty());
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    // isIncrement tells the shared repeatRunnable which direction to step in. Id 9
                    // below sets it to false.
                    handler.isIncrement = true;
                    // The touch listener is installed on the pressed view itself, so it sees the
                    // rest of this gesture.
                    callbackArg_0.setOnTouchListener(new ProductPageListener$6(handler));
                    // A delay of 0 queues the first step on repeatHandler at once, rather than
                    // running it inside this callback.
                    handler.repeatHandler.postDelayed(handler.repeatRunnable, 0L);
                    return true;
                }
                return false;
            }
            // Id 9 is the long press on shareIcon. It mirrors id 11 except for the direction flag
            // and the touch listener class.
            case 9: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    // keep decreasing the quantity while the button is held
                    try {
                        handler.quantity = Integer.parseInt(item.getQty());
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    handler.isIncrement = false;
                    callbackArg_0.setOnTouchListener(new ProductPageListener$5(handler));
                    handler.repeatHandler.postDelayed(handler.repeatRunnable, 0L);
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Handles every tap id. Most cases read handler and product into locals first and do
        // nothing when the handler is null.
        switch(sourceId) {
            case 10: {
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null) {
                    // This is a single tap on compareIcon and raises the quantity by exactly one.
                    // A qty that is not a whole number is left as it is.
                    try {
                        // For example, a qty of "3" is stored as "4". The field is updated only if
                        // the product then notifies BR.qty.
                        item.setQty(String.valueOf(Integer.parseInt(item.getQty()) + 1));
                    } catch (NumberFormatException ignored) {
                    }
                }
                break;
            }
            case 8: {
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null) {
                    // This is a single tap on shareIcon and lowers the quantity by exactly one.
                    // A qty that is not a whole number is left as it is.
                    try {
                        // For example, a qty of "3" is stored as "2".
                        item.setQty(String.valueOf(Integer.parseInt(item.getQty()) - 1));
                    } catch (NumberFormatException ignored) {
                    }
                }
                break;
            }
            // Id 2 is the tap on zoomIcon. It logs a share event and then offers the product URL
            // to other apps.
            case 2: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    String productUrl = item.getProductUrl();
                    int id = item.getId();
                    String name = item.getName();
                    Context context = handler.fragment.getContext();
                    // The FirebaseAnalytics instance is kept in a static field and created from
                    // the fragment's context on the first share.
                    if (AnalyticsLogger.mFirebaseAnalytics == null) {
                        AnalyticsLogger.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    }
                    Bundle bundle = new Bundle();
                    // The event carries the product id as "item_id" and the name as "item_name"
                    // under the event name "share".
                    bundle.putInt("item_id", id);
                    bundle.putString("item_name", name);
                    AnalyticsLogger.mFirebaseAnalytics.logEvent("share", bundle);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", productUrl);
                    intent.setType("text/plain");
                    // The three-argument createChooser overload, with a null IntentSender, needs
                    // API level 22. Earlier versions start the plain ACTION_SEND intent, so the
                    // system picks or asks for the target itself.
                    if (Build.VERSION.SDK_INT >= 22) {
                        context.startActivity(Intent.createChooser(intent, "Choose an Action:", null));
                    }
                    else {
                        context.startActivity(intent);
                    }
                }
                break;
            }
            // Id 14 is the tap on mboundView31 in the seller card. The seller profile activity
            // class comes from the application object, and the activity receives "sellerId" and
            // "sellerTitle" extras.
            case 14: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    int sellerId = item.getSellerId();
                    String shoptitle = item.getShoptitle();
                    Intent intent = new Intent(handler.fragment.getContext(),
                            ((MobikulApplication) callbackArg_0.getContext().getApplicationContext()).getSellerProfileActivity());
                    intent.putExtra("sellerId", sellerId);
                    intent.putExtra("sellerTitle", shoptitle);
                    handler.fragment.startActivity(intent);
                }
                break;
            }
            // Id 15 is the tap on mboundView36, which is shown only for a non-zero sellerId.
            case 15: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    int sellerId = item.getSellerId();
                    int id = item.getId();
                    ((MobikulApplication) callbackArg_0.getContext().getApplicationContext()).prepareSellerReviews();
                    FragmentTransaction transaction = handler.fragment.getFragmentManager().beginTransaction();
                    // The fragment is added over the whole content area, using its class's simple
                    // name as the tag and that name plus "backstack" as the back-stack entry. Back
                    // then removes it.
                    transaction.add(android.R.id.content,
                            ((MobikulApplication) callbackArg_0.getContext().getApplicationContext())
                                    .getSellerReviewFragment(sellerId, id),
                            ((MobikulApplication) callbackArg_0.getContext().getApplicationContext())
                                    .getSellerReviewFragmentClass().getSimpleName());
                    transaction.addToBackStack(((MobikulApplication) callbackArg_0.getContext().getApplicationContext())
                            .getSellerReviewFragmentClass().getSimpleName() + "backstack");
                    transaction.commit();
                }
                break;
            }
            // Id 3 is the tap on cartIcon. It opens ProductEmailFragment for the product id, but
            // only for a logged-in user.
            case 3: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    int id = item.getId();
                    if (SessionHelper.isLoggedIn(handler.fragment.getContext())) {
                        // The fragment's context is cast to NewProductActivity, so this path
                        // requires the fragment to be hosted by that activity.
                        FragmentTransaction transaction = ((NewProductActivity) handler.fragment.getContext())
                                .getSupportFragmentManager().beginTransaction();
                        // The four animations are, in order, enter, exit, pop-enter and pop-exit,
                        // so the screen slides in from the right and slides back out on Back.
                        transaction.setCustomAnimations(R2.Anim.enter_from_right, R2.Anim.exit_to_left,
                                R2.Anim.enter_from_left, R2.Anim.exit_to_right);
                        transaction.add(android.R.id.content, ProductEmailFragment.newInstance(id));
                        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
                        transaction.commit();
                    }
                    else {
                        handler.showLoginMessage(handler.fragment.getString(R2.String.please_login_to_email));
                    }
                }
                break;
            }
            // Ids 12 and 17 make the same addToCart call with true. Ids 13 and 18 make it with
            // false.
            case 12: {
                ProductPageListener handler = this.handler;
                if (handler != null) {
                    handler.addToCart(callbackArg_0, true);
                }
                break;
            }
            case 13: {
                ProductPageListener handler = this.handler;
                if (handler != null) {
                    handler.addToCart(callbackArg_0, false);
                }
                break;
            }
            // Id 1 is the tap on loadingAnimation and handles the wishlist.
            case 1: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    item.getId();
                    item.getName();
                    int wishlistItemId = item.getWishlistItemId();
                    // While handler.wishlistRequestRunning is true, taps are ignored, so a second
                    // tap cannot start another wishlist request.
                    if (!handler.wishlistRequestRunning) {
                        if (SessionHelper.isLoggedIn(handler.fragment.getContext())) {
                            // This reads the fragment's product rather than this.product, so the
                            // wishlist state comes from the fragment's copy.
                            if (handler.fragment.product.getIsInWishlist()) {
                                // already in the wishlist: offer adding another or removing it
                                View popupView = handler.fragment.getActivity().getLayoutInflater()
                                        .inflate(R2.Layout.popup_menu, null);
                                // Measuring with 0 and 0, which are UNSPECIFIED specs, lets the
                                // popup content take its natural size before the popup is shown.
                                popupView.measure(0, 0);
                                // -2 is WRAP_CONTENT for both width and height, and true makes the
                                // popup focusable so it takes key events and Back.
                                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                                popupWindow.setOutsideTouchable(true);
                                // ColorDrawable(0) is a fully transparent background, so only the
                                // inflated menu is visible.
                                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                                ((TextView) popupView.findViewById(R2.Id.add_another))
                                        .setOnClickListener(new ProductPageListener$8(handler, popupWindow, callbackArg_0));
                                ((TextView) popupView.findViewById(R2.Id.remove_from_wishlist))
                                        .setOnClickListener(new ProductPageListener$9(handler, popupWindow, callbackArg_0, wishlistItemId));
                                // The popup opens below the tapped view, offset 5 pixels right and
                                // 5 pixels down.
                                popupWindow.showAsDropDown(callbackArg_0, 5, 5);
                            }
                            else {
                                handler.addToWishlist(callbackArg_0);
                            }
                        }
                        else {
                            handler.showLoginMessage(handler.fragment.getString(R2.String.login_first));
                        }
                    }
                }
                break;
            }
            // Id 6 is the tap on oldPriceText, which is shown only when price-drop alerts are
            // offered. A logged-out user gets a login message instead.
            case 6: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    int id = item.getId();
                    if (SessionHelper.isLoggedIn(handler.fragment.getContext())) {
                        // The progress dialog is shown before the request is sent. Hiding it is
                        // left to the subscriber.
                        AlertHelper.showProgress(handler.fragment.getContext());
                        int storeId = SessionHelper.getStoreId(handler.fragment.getContext());
                        String customerToken = SessionHelper.getCustomerToken(handler.fragment.getContext());
                        // The request is subscribed on the io scheduler and its result is observed
                        // on the main thread, so the subscriber can update the UI directly.
                        ApiClient.getClient().create(ApiInterface.class)
                                .addPriceAlert(0, 0, storeId, customerToken, id).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProductPageListener$11(handler, handler.fragment.getContext()));
                    }
                    else {
                        handler.showLoginMessage(handler.fragment.getString(R2.String.login_to_subscribe));
                    }
                }
                break;
            }
            // Id 7 is the tap on specialPriceText for the back-in-stock alert. It follows the same
            // path as id 6 but calls addStockAlert and uses a different subscriber.
            case 7: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    int id = item.getId();
                    if (SessionHelper.isLoggedIn(handler.fragment.getContext())) {
                        AlertHelper.showProgress(handler.fragment.getContext());
                        int storeId = SessionHelper.getStoreId(handler.fragment.getContext());
                        String customerToken = SessionHelper.getCustomerToken(handler.fragment.getContext());
                        ApiClient.getClient().create(ApiInterface.class)
                                .addStockAlert(0, 0, storeId, customerToken, id).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProductPageListener$12(handler, handler.fragment.getContext()));
                    }
                    else {
                        handler.showLoginMessage(handler.fragment.getString(R2.String.login_to_subscribe));
                    }
                }
                break;
            }
            // Id 4 is the tap on backIcon and sends a compare request.
            case 4: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    item.getId();
                    item.getName();
                    AlertHelper.showProgress(handler.fragment.getContext());
                    // The store id comes from the fragment's context but the customer token from
                    // the tapped view's context, and the product id comes from the fragment's
                    // product, not this.product.
                    ApiRequests.addToCompare(SessionHelper.getStoreId(handler.fragment.getContext()),
                            SessionHelper.getCustomerToken(callbackArg_0.getContext()), handler.fragment.product.getId())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProductPageListener$7(handler, handler.fragment.getContext()));
                }
                break;
            }
            // Id 16 is the tap on mboundView42, which is shown only when the review list is
            // non-empty. It opens ProductReviewsFragment with the fragment product's review list.
            case 16: {
                ProductPageListener handler = this.handler;
                if (handler != null) {
                    FragmentTransaction transaction = ((NewProductActivity) handler.fragment.getContext())
                            .getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R2.Anim.enter_from_right, R2.Anim.exit_to_left,
                            R2.Anim.enter_from_left, R2.Anim.exit_to_right);
                    transaction.add(android.R.id.content,
                            ProductReviewsFragment.newInstance(handler.fragment.product.getReviewList()));
                    transaction.addToBackStack(ProductReviewsFragment.class.getSimpleName() + "backstack");
                    transaction.commit();
                }
                break;
            }
            case 17: {
                ProductPageListener handler = this.handler;
                if (handler != null) {
                    handler.addToCart(callbackArg_0, true);
                }
                break;
            }
            // Id 5 is the tap on mboundView10. Writing a review is allowed when guests may review
            // or the user is logged in, and anyone else gets a login message.
            case 5: {
                // localize variables for thread safety
                ProductPageListener handler = this.handler;
                CatalogSingleProductData item = this.product;
                if (handler != null && item != null) {
                    if (!item.getGuestCanReview() && !SessionHelper.isLoggedIn(handler.fragment.getContext())) {
                        handler.showLoginMessage(handler.fragment.getString(R2.String.please_login_to_write_reviews));
                    }
                    else {
                        FragmentTransaction transaction = ((NewProductActivity) handler.fragment.getContext())
                                .getSupportFragmentManager().beginTransaction();
                        // CreateReviewFragment gets the rating form data and the product id from
                        // the fragment's product. The back-stack name uses NewProductActivity's
                        // simple name.
                        transaction.add(android.R.id.content,
                                CreateReviewFragment.newInstance(handler.fragment.product.getRatingFormData(),
                                        handler.fragment.product.getId()),
                                CreateReviewFragment.class.getSimpleName());
                        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
                        transaction.commit();
                    }
                }
                break;
            }
            case 18: {
                ProductPageListener handler = this.handler;
                if (handler != null) {
                    handler.addToCart(callbackArg_0, false);
                }
                break;
            }
        }
    }

    /**
     * Routes a generic variable set to the typed setter by BR id. A false result tells the caller
     * that this binding has no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.loading == variableId) {
            // The value is cast to Boolean and unboxed into setLoading's primitive parameter.
            setLoading((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ProductPageListener) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((CatalogSingleProductData) variable);
        } else if (com.lorvilia.mobikul.BR.productName == variableId) {
            setProductName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
