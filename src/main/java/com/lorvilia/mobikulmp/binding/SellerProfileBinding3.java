/*
 * Binds a LandingPageResponse and a BecomeSellerHandler2 onto a fixed tree of 61 views on a seller
 * profile screen, and sends five clickable views back to that handler. setModel and setHandler
 * store the value, set a bit in mDirtyFlags under the object lock and schedule a rebind.
 * executeBindings later copies and clears those bits, reads the model once into locals, and turns
 * its strings, booleans, list size and account type into texts, image loads and visibilities that
 * it writes to the views. Click listeners and underline flags are applied only on a full rebind,
 * which the constructor requests. Each click reaches onItemClick with a fixed id and reads the
 * handler at that moment, so the handler may be set before or after the first binding. Property
 * changes reported by the model come back through onFieldChange via the registration made in
 * setModel.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.activity.SellerListActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.landing.ItemList;
import com.lorvilia.mobikulmp.model.landing.LandingPageResponse;
import com.lorvilia.mobikulmp.model.landing.SellerInfo;
import com.lorvilia.mobikulmp.model.landing.SellerStats;
import com.lorvilia.mobikulmp.model.landing.ShopInfo;
import com.lorvilia.mobikulmp.seller.BecomeSellerHandler2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Extends ShimmerListBinding, which receives ten of the views through its constructor and provides
 * the imageLeft, imageCenter, imageRight, recyclerView, title and subtitle fields used below, as
 * well as the handler and model fields the setters write. It implements PositionClickCallback so
 * that this one object handles the clicks of all five listeners.
 */
public final class SellerProfileBinding3 extends ShimmerListBinding implements PositionClickListener.PositionClickCallback {

    /**
     * There are no included sub-layouts, so mapBindings has nothing to resolve through includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots in the bindings array. Those four views, slots 57 to 60, are
     * found by id, while every other slot is found through the binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The private constructor casts slots 57, 58 and 60 to ShimmerFrameLayout and slot 59 to
        // LinearLayout. These slot numbers must stay in step with those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.youclub.app.R.id.shimmer_container, 57);
        sViewsWithIds.put(com.youclub.app.R.id.shimmer_container_2, 58);
        sViewsWithIds.put(com.youclub.app.R.id.layout2_middle_layout, 59);
        sViewsWithIds.put(com.youclub.app.R.id.shimmer_container_3, 60);
    }

    // bit 1: model, bit 2: handler, bit 4: rebind everything
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mboundView0;
    /**
     * Each view field is assigned once in the private constructor from a fixed slot and is written
     * only in executeBindings. socialIcon and socialSubLayout4Report never receive data, only
     * click listeners.
     */
    private final NestedScrollView aboutScrollView;
    private final LinearLayout sellerInfoLayout;
    private final CircleImageView sellerImage;
    private final TextView sellerName;
    private final CircleImageView sellerSocialLinks1;
    private final TextView sellerSocialLinks1Name;
    private final CircleImageView sellerSocialLinks2;
    private final TextView sellerSocialLinks2Name;
    private final CircleImageView sellerSocialLinks3;
    private final TextView sellerSocialLinks3Name;
    private final TextView sellerSocialLinks4Name;
    private final LinearLayout socialHeaderLayout;
    private final Button socialIcon;
    private final TextView socialInfo;
    private final CardView socialInfoWebCardView;
    private final WebView socialInfoWebView;
    private final NestedScrollView socialInfoWebViewScrollView;
    private final LinearLayout socialLinksLayout;
    private final FrameLayout socialMap;
    private final FrameLayout socialMediaLayout;
    private final TextView socialOverallRatings;
    private final TextView socialRecentReviewsHeading;
    private final Button socialRecentReviewsLink;
    private final NestedScrollView socialRecentReviewsScrollView;
    private final LinearLayout socialRecentReviewsSubLayout;
    private final FrameLayout socialReviews;
    private final TextView socialShopAddress;
    private final CardView socialShopAddressCardView;
    private final LinearLayout socialShopPolicyLayout;
    private final TextView socialShopPolicyText;
    private final LinearLayout socialSubLayout;
    private final CircleImageView socialSubLayout1Product1;
    private final TextView socialSubLayout1Product1Name;
    private final CircleImageView socialSubLayout1Product2;
    private final TextView socialSubLayout1Product2Name;
    private final CircleImageView socialSubLayout1Product3;
    private final TextView socialSubLayout1Product3Name;
    private final CircleImageView socialSubLayout1Product4;
    private final TextView socialSubLayout3;
    private final TextView socialSubLayout3SubLayout;
    private final CircleImageView socialSubLayout3SubLayoutAboutShopLogo;
    private final TextView socialSubLayout3SubLayoutAboutShopPhone;
    private final TextView socialSubLayout3SubLayoutAboutShopPhoneFax;
    private final TextView socialSubLayout3SubLayoutAboutWebsite;
    private final Button socialSubLayout4Report;
    private final ProgressBar socialSubLayoutProgressBar;
    private final TextView subTitle;
    private final Button subTitle100;
    private final LinearLayout subTitleLayout;
    private final TextView subTitleLayoutTextView;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;

    /**
     * Public entry point. mapBindings walks the inflated root once and returns 61 slots, one for
     * each bound or id-mapped view, which the private constructor then casts.
     */
    public SellerProfileBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled slot array. A cast throws ClassCastException if the layout puts a different
     * view type at a slot, so slot numbers and view types must match the layout exactly.
     */
    private SellerProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes ten slots to the superclass. Slot 59 and the three shimmer slots come from the id
        // map above, and the rest come from tagged views.
        super(bindingComponent, root, (ImageView) bindings[4]
                , (ImageView) bindings[29]
                , (ImageView) bindings[37]
                , (RecyclerView) bindings[20]
                , (LinearLayout) bindings[59]
                , (TextView) bindings[31]
                , (ShimmerFrameLayout) bindings[57]
                , (ShimmerFrameLayout) bindings[58]
                , (ShimmerFrameLayout) bindings[60]
                , (TextView) bindings[21]
        );
        // Clearing each tag removes the binding marker once mapBindings has located the view. The
        // same step is repeated for every bound view below.
        this.imageLeft.setTag(null);
        this.imageCenter.setTag(null);
        this.imageRight.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        // Slot 0 is the root FrameLayout itself. It receives no data and is kept only so its tag
        // can be cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.aboutScrollView = (NestedScrollView) bindings[1];
        this.aboutScrollView.setTag(null);
        this.sellerInfoLayout = (LinearLayout) bindings[10];
        this.sellerInfoLayout.setTag(null);
        this.sellerImage = (CircleImageView) bindings[11];
        this.sellerImage.setTag(null);
        this.sellerName = (TextView) bindings[12];
        this.sellerName.setTag(null);
        this.sellerSocialLinks1 = (CircleImageView) bindings[13];
        this.sellerSocialLinks1.setTag(null);
        this.sellerSocialLinks1Name = (TextView) bindings[14];
        this.sellerSocialLinks1Name.setTag(null);
        this.sellerSocialLinks2 = (CircleImageView) bindings[15];
        this.sellerSocialLinks2.setTag(null);
        this.sellerSocialLinks2Name = (TextView) bindings[16];
        this.sellerSocialLinks2Name.setTag(null);
        this.sellerSocialLinks3 = (CircleImageView) bindings[17];
        this.sellerSocialLinks3.setTag(null);
        this.sellerSocialLinks3Name = (TextView) bindings[18];
        this.sellerSocialLinks3Name.setTag(null);
        this.sellerSocialLinks4Name = (TextView) bindings[19];
        this.sellerSocialLinks4Name.setTag(null);
        this.socialHeaderLayout = (LinearLayout) bindings[2];
        this.socialHeaderLayout.setTag(null);
        this.socialIcon = (Button) bindings[22];
        this.socialIcon.setTag(null);
        this.socialInfo = (TextView) bindings[23];
        this.socialInfo.setTag(null);
        this.socialInfoWebCardView = (CardView) bindings[24];
        this.socialInfoWebCardView.setTag(null);
        this.socialInfoWebView = (WebView) bindings[25];
        this.socialInfoWebView.setTag(null);
        this.socialInfoWebViewScrollView = (NestedScrollView) bindings[26];
        this.socialInfoWebViewScrollView.setTag(null);
        this.socialLinksLayout = (LinearLayout) bindings[27];
        this.socialLinksLayout.setTag(null);
        this.socialMap = (FrameLayout) bindings[28];
        this.socialMap.setTag(null);
        this.socialMediaLayout = (FrameLayout) bindings[3];
        this.socialMediaLayout.setTag(null);
        this.socialOverallRatings = (TextView) bindings[30];
        this.socialOverallRatings.setTag(null);
        this.socialRecentReviewsHeading = (TextView) bindings[32];
        this.socialRecentReviewsHeading.setTag(null);
        this.socialRecentReviewsLink = (Button) bindings[33];
        this.socialRecentReviewsLink.setTag(null);
        this.socialRecentReviewsScrollView = (NestedScrollView) bindings[34];
        this.socialRecentReviewsScrollView.setTag(null);
        this.socialRecentReviewsSubLayout = (LinearLayout) bindings[35];
        this.socialRecentReviewsSubLayout.setTag(null);
        this.socialReviews = (FrameLayout) bindings[36];
        this.socialReviews.setTag(null);
        this.socialShopAddress = (TextView) bindings[38];
        this.socialShopAddress.setTag(null);
        this.socialShopAddressCardView = (CardView) bindings[39];
        this.socialShopAddressCardView.setTag(null);
        this.socialShopPolicyLayout = (LinearLayout) bindings[40];
        this.socialShopPolicyLayout.setTag(null);
        this.socialShopPolicyText = (TextView) bindings[41];
        this.socialShopPolicyText.setTag(null);
        this.socialSubLayout = (LinearLayout) bindings[42];
        this.socialSubLayout.setTag(null);
        this.socialSubLayout1Product1 = (CircleImageView) bindings[43];
        this.socialSubLayout1Product1.setTag(null);
        this.socialSubLayout1Product1Name = (TextView) bindings[44];
        this.socialSubLayout1Product1Name.setTag(null);
        this.socialSubLayout1Product2 = (CircleImageView) bindings[45];
        this.socialSubLayout1Product2.setTag(null);
        this.socialSubLayout1Product2Name = (TextView) bindings[46];
        this.socialSubLayout1Product2Name.setTag(null);
        this.socialSubLayout1Product3 = (CircleImageView) bindings[47];
        this.socialSubLayout1Product3.setTag(null);
        this.socialSubLayout1Product3Name = (TextView) bindings[48];
        this.socialSubLayout1Product3Name.setTag(null);
        this.socialSubLayout1Product4 = (CircleImageView) bindings[49];
        this.socialSubLayout1Product4.setTag(null);
        this.socialSubLayout3 = (TextView) bindings[5];
        this.socialSubLayout3.setTag(null);
        this.socialSubLayout3SubLayout = (TextView) bindings[50];
        this.socialSubLayout3SubLayout.setTag(null);
        this.socialSubLayout3SubLayoutAboutShopLogo = (CircleImageView) bindings[51];
        this.socialSubLayout3SubLayoutAboutShopLogo.setTag(null);
        this.socialSubLayout3SubLayoutAboutShopPhone = (TextView) bindings[52];
        this.socialSubLayout3SubLayoutAboutShopPhone.setTag(null);
        this.socialSubLayout3SubLayoutAboutShopPhoneFax = (TextView) bindings[53];
        this.socialSubLayout3SubLayoutAboutShopPhoneFax.setTag(null);
        this.socialSubLayout3SubLayoutAboutWebsite = (TextView) bindings[54];
        this.socialSubLayout3SubLayoutAboutWebsite.setTag(null);
        this.socialSubLayout4Report = (Button) bindings[55];
        this.socialSubLayout4Report.setTag(null);
        this.socialSubLayoutProgressBar = (ProgressBar) bindings[56];
        this.socialSubLayoutProgressBar.setTag(null);
        this.subTitle = (TextView) bindings[6];
        this.subTitle.setTag(null);
        this.subTitle100 = (Button) bindings[7];
        this.subTitle100.setTag(null);
        this.subTitleLayout = (LinearLayout) bindings[8];
        this.subTitleLayout.setTag(null);
        this.subTitleLayoutTextView = (TextView) bindings[9];
        this.subTitleLayoutTextView.setTag(null);
        this.subtitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        // Listener ids match the cases in onItemClick, as wired in executeBindings: 1 is
        // subTitle100, 2 is socialIcon, 3 is title, 4 is socialRecentReviewsLink and 5 is
        // socialSubLayout4Report.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        // Replaces the starting value of -1 in mDirtyFlags with just the full-rebind bit and
        // schedules the first executeBindings pass. That pass attaches the listeners and binds
        // whatever model is set by then.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing into them. The value 4 alone already makes
     * executeBindings redo the model block (4 & 5 is non-zero) and the listener block (4 & 4 is
     * non-zero), so any model or handler bit set earlier adds nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // requestRebind defers the work, so several setter or invalidate calls before the next
        // frame lead to a single executeBindings pass.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the handler bit. That bit on its own makes
     * executeBindings update no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the inherited handler field and then sets bit 2. No view depends on the handler, so
     * the rebind requested here changes nothing on screen. Clicks still pick up the new handler,
     * because onItemClick reads the field at click time.
     */
    @Override
    public final void setHandler(BecomeSellerHandler2 Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Listeners registered on this binding are told of the change before the rebind is
        // scheduled. The views themselves update on the later pass, not inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The order matters here. updateRegistration moves the observation at slot 0 from the previous
     * model to the new one before the field is written, so later property events from the old
     * model no longer reach onFieldChange.
     */
    @Override
    public final void setModel(LandingPageResponse Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Sets only the model bit. executeBindings then redoes every view write (mask 5) but
            // skips the listener block (mask 4), so a new model never re-attaches listeners.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Only slot 0, the model, is
     * registered, so any other slot returns false and triggers no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPendingChange(fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the caller that a rebind is needed.
     */
    private boolean onPendingChange(int fieldId) {
        // 0 means that every property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        // A change to one named property, meaning any non-zero fieldId, is ignored here. The views
        // refresh only when the model reports that all of its properties changed, or when setModel
        // runs again.
        return false;
    }

    /**
     * One pass does four things in order: copy and clear the flags, compute every value from the
     * model into locals when the model or full-rebind bit is set, write those values to the views,
     * and attach listeners only on a full rebind. For example, right after construction the flags
     * are 4, so both blocks run. After a later setModel the flags are 1: 1 & 5 is non-zero, so the
     * views refresh, while 1 & 4 is zero, so the listeners stay as they are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit that survives into the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once so the whole pass works from a single model, even if setModel
        // replaces the field partway through.
        LandingPageResponse model = this.model;
        // Keeps bit 1 (model) and bit 4 (full rebind) and masks out the handler bit 2.
        long modelDirtyFlags = dirtyFlags & 5L;
        String modelSellerInfoName;
        String modelSellerInfoAvatarUrl;
        String modelSellerStatsTitle1;
        int layoutThreeVisibility;
        int layoutTwoVisibility;
        String modelShopInfoProductImage4Url;
        String modelShopInfoProductName2Value;
        int sellerVisibleVisibility;
        String modelSellerInfoRating;
        String modelShopInfoPolicyValue;
        int progressBarVisibility;
        int layoutOneVisibility;
        int hasReviewsVisibility;
        int noScrollVisibility;
        String modelShopInfoLogoUrl;
        String modelShopInfoProductName1Value;
        String modelShopInfoProductImage3Url;
        String modelShopInfoAddressValue;
        String modelShopInfoProductName3Value;
        String modelShopInfoProductImage1Url;
        String modelShopInfoProductImage2Url;
        String modelShopInfoWebsiteValue;
        String modelShopInfoPhoneValue;
        String modelShopInfoFaxValue;
        int subTitleVisibility;
        int policyValueVisibility;
        String modelShopInfoEmailValue;
        String modelShopInfoBannerUrl;
        String modelSellerStatsFacebook;
        int websiteValueVisibility;
        int productNameVVisibility;
        String modelSellerStatsProductNameV;
        String modelSellerStatsSellerImage;
        String modelSellerStatsProductNameTitle;
        String modelSellerStatsName2;
        String modelSellerStatsSellerName;
        String modelSellerStatsContent2;
        String modelSellerStatsImage2;
        int faxValueVisibility;
        String modelSellerStatsName1;
        String modelSellerStatsImage1;
        String modelSellerStatsContent1;
        String modelSellerStatsProductImage2;
        String modelSellerStatsImageSrc;
        int productNameTitleVisibility;
        int name1Visibility;
        int productImage2Visibility;
        int imageSrcVisibility;
        String modelSellerStatsName5;
        int memberShipListVisibility;
        int successVisibility;
        int hasPolicyVisibility;
        String modelSellerStatsProductNameCustom;
        // Every local declared above is assigned on both branches below. This keeps all of them
        // definitely assigned for the view block.
        if (modelDirtyFlags != 0L) {
            SellerInfo modelSellerInfo;
            ShopInfo modelShopInfo;
            boolean modelSuccess;
            SellerStats modelSellerStats;
            int modelAccountTypeInt;
            // Integer.parseInt accepts only an optionally signed decimal integer with no
            // surrounding spaces. "3" gives 3, while a null, empty, spaced or non-numeric
            // accountType throws NumberFormatException out of this pass before any view is
            // written.
            if (model != null) {
                // read model.sellerInfo
                modelSellerInfo = model.sellerInfo;
                // read model.shopInfo
                modelShopInfo = model.shopInfo;
                // read model.success
                modelSuccess = model.getSuccess();
                // read model.sellerStats
                modelSellerStats = model.sellerStats;
                // read Integer.parseInt(model.accountType)
                modelAccountTypeInt = Integer.parseInt(model.accountType);
            } else {
                // With no model, accountType counts as 0, which matches none of 1, 2 or 3, and
                // success is false. As a result the progress bar shows, the success group and all
                // three account-type panels are hidden, and every text is set to null.
                modelAccountTypeInt = 0;
                modelSellerInfo = null;
                modelSellerStats = null;
                modelShopInfo = null;
                modelSuccess = false;
            }
            if (modelDirtyFlags != 0L) {
                if (modelSuccess) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            boolean modelSellerInfoSellerVisible;
            // A missing sellerInfo gives sellerVisible false, which hides socialMap, and a null
            // name, rating and avatar URL.
            if (modelSellerInfo != null) {
                // read model.sellerInfo.sellerVisible
                modelSellerInfoSellerVisible = modelSellerInfo.sellerVisible;
                // read model.sellerInfo.rating
                modelSellerInfoRating = modelSellerInfo.rating;
                // read model.sellerInfo.name
                modelSellerInfoName = modelSellerInfo.name;
                // read model.sellerInfo.avatarUrl
                modelSellerInfoAvatarUrl = modelSellerInfo.avatarUrl;
            } else {
                modelSellerInfoSellerVisible = false;
                modelSellerInfoRating = null;
                modelSellerInfoAvatarUrl = null;
                modelSellerInfoName = null;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerInfoSellerVisible) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
            boolean modelShopInfoHasReviews;
            boolean modelShopInfoHasPolicy;
            // shopInfo supplies the address, policy, contact, logo, banner and four product slots.
            // Its two booleans, hasReviews and hasPolicy, drive socialReviews and the two
            // policy-dependent views.
            if (modelShopInfo != null) {
                // read model.shopInfo.emailValue
                modelShopInfoEmailValue = modelShopInfo.emailValue;
                // read model.shopInfo.logoUrl
                modelShopInfoLogoUrl = modelShopInfo.logoUrl;
                // read model.shopInfo.bannerUrl
                modelShopInfoBannerUrl = modelShopInfo.bannerUrl;
                // read model.shopInfo.productImage4Url
                modelShopInfoProductImage4Url = modelShopInfo.productImage4Url;
                // read model.shopInfo.policyValue
                modelShopInfoPolicyValue = modelShopInfo.policyValue;
                // read model.shopInfo.productName1Value
                modelShopInfoProductName1Value = modelShopInfo.productName1Value;
                // read model.shopInfo.productImage3Url
                modelShopInfoProductImage3Url = modelShopInfo.productImage3Url;
                // read model.shopInfo.addressValue
                modelShopInfoAddressValue = modelShopInfo.addressValue;
                // read model.shopInfo.productName3Value
                modelShopInfoProductName3Value = modelShopInfo.productName3Value;
                // read model.shopInfo.productImage1Url
                modelShopInfoProductImage1Url = modelShopInfo.productImage1Url;
                // read model.shopInfo.hasReviews
                modelShopInfoHasReviews = modelShopInfo.hasReviews;
                // read model.shopInfo.productImage2Url
                modelShopInfoProductImage2Url = modelShopInfo.productImage2Url;
                // read model.shopInfo.websiteValue
                modelShopInfoWebsiteValue = modelShopInfo.websiteValue;
                // read model.shopInfo.phoneValue
                modelShopInfoPhoneValue = modelShopInfo.phoneValue;
                // read model.shopInfo.faxValue
                modelShopInfoFaxValue = modelShopInfo.faxValue;
                // read model.shopInfo.productName2Value
                modelShopInfoProductName2Value = modelShopInfo.productName2Value;
                // read model.shopInfo.hasPolicy
                modelShopInfoHasPolicy = modelShopInfo.hasPolicy;
            } else {
                // With no shopInfo, both booleans are false, which hides socialReviews,
                // socialShopAddressCardView and socialSubLayout. The null strings still leave the
                // policy, website and fax views visible, because of the isEmpty checks further
                // down.
                modelShopInfoEmailValue = null;
                modelShopInfoBannerUrl = null;
                modelShopInfoProductImage4Url = null;
                modelShopInfoProductName2Value = null;
                modelShopInfoPolicyValue = null;
                modelShopInfoHasPolicy = false;
                modelShopInfoLogoUrl = null;
                modelShopInfoProductName1Value = null;
                modelShopInfoProductImage3Url = null;
                modelShopInfoAddressValue = null;
                modelShopInfoProductName3Value = null;
                modelShopInfoProductImage1Url = null;
                modelShopInfoHasReviews = false;
                modelShopInfoProductImage2Url = null;
                modelShopInfoWebsiteValue = null;
                modelShopInfoPhoneValue = null;
                modelShopInfoFaxValue = null;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelShopInfoHasReviews) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelShopInfoHasPolicy) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // read model.success ? View.VISIBLE : View.GONE
            successVisibility = modelSuccess ? View.VISIBLE : View.GONE;
            // read model.success ? View.GONE : View.VISIBLE
            progressBarVisibility = modelSuccess ? View.GONE : View.VISIBLE;
            // read modelAccountTypeInt == 2
            boolean modelAccountTypeIs2 = modelAccountTypeInt == 2;
            // read modelAccountTypeInt == 1
            boolean modelAccountTypeIs1 = modelAccountTypeInt == 1;
            // read modelAccountTypeInt == 3
            boolean modelAccountTypeIs3 = modelAccountTypeInt == 3;
            if ((dirtyFlags & 5) != 0) {
                if (modelAccountTypeIs2) {
                    dirtyFlags |= 17179869184L;
                } else {
                    dirtyFlags |= 8589934592L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelAccountTypeIs1) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelAccountTypeIs3) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            boolean modelSellerStatsNoScroll;
            List<ItemList> modelSellerStatsMemberShipList;
            boolean modelSellerStatsSubTitle;
            // sellerStats supplies most of the seller texts and images. Its booleans noScroll and
            // subTitle drive sellerInfoLayout and socialMediaLayout, and memberShipList drives
            // recyclerView.
            if (modelSellerStats != null) {
                // read model.sellerStats.facebook
                modelSellerStatsFacebook = modelSellerStats.facebook;
                // read model.sellerStats.noScroll
                modelSellerStatsNoScroll = modelSellerStats.noScroll;
                // read model.sellerStats.memberShipList
                modelSellerStatsMemberShipList = modelSellerStats.memberShipList;
                // read model.sellerStats.productNameV
                modelSellerStatsProductNameV = modelSellerStats.productNameV;
                // read model.sellerStats.sellerImage
                modelSellerStatsSellerImage = modelSellerStats.sellerImage;
                // read model.sellerStats.productNameTitle
                modelSellerStatsProductNameTitle = modelSellerStats.productNameTitle;
                // read model.sellerStats.name2
                modelSellerStatsName2 = modelSellerStats.name2;
                // read model.sellerStats.productNameCustom
                modelSellerStatsProductNameCustom = modelSellerStats.productNameCustom;
                // read model.sellerStats.sellerName
                modelSellerStatsSellerName = modelSellerStats.sellerName;
                // read model.sellerStats.content2
                modelSellerStatsContent2 = modelSellerStats.content2;
                // read model.sellerStats.image2
                modelSellerStatsImage2 = modelSellerStats.image2;
                // read model.sellerStats.subTitle
                modelSellerStatsSubTitle = modelSellerStats.subTitle;
                // read model.sellerStats.name1
                modelSellerStatsName1 = modelSellerStats.name1;
                // read model.sellerStats.image1
                modelSellerStatsImage1 = modelSellerStats.image1;
                // read model.sellerStats.content1
                modelSellerStatsContent1 = modelSellerStats.content1;
                // read model.sellerStats.productImage2
                modelSellerStatsProductImage2 = modelSellerStats.productImage2;
                // read model.sellerStats.imageSrc
                modelSellerStatsImageSrc = modelSellerStats.imageSrc;
                // read model.sellerStats.name5
                modelSellerStatsName5 = modelSellerStats.name5;
                // read model.sellerStats.title1
                modelSellerStatsTitle1 = modelSellerStats.title1;
            } else {
                // With no sellerStats, memberShipList is null, so its size counts as 0 and
                // recyclerView is hidden.
                modelSellerStatsName5 = null;
                modelSellerStatsTitle1 = null;
                modelSellerStatsFacebook = null;
                modelSellerStatsNoScroll = false;
                modelSellerStatsMemberShipList = null;
                modelSellerStatsProductNameV = null;
                modelSellerStatsSellerImage = null;
                modelSellerStatsProductNameTitle = null;
                modelSellerStatsName2 = null;
                modelSellerStatsProductNameCustom = null;
                modelSellerStatsSellerName = null;
                modelSellerStatsContent2 = null;
                modelSellerStatsImage2 = null;
                modelSellerStatsSubTitle = false;
                modelSellerStatsName1 = null;
                modelSellerStatsImage1 = null;
                modelSellerStatsContent1 = null;
                modelSellerStatsProductImage2 = null;
                modelSellerStatsImageSrc = null;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsNoScroll) {
                    dirtyFlags |= 68719476736L;
                } else {
                    dirtyFlags |= 34359738368L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsSubTitle) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
            // Each flag maps true to VISIBLE and false to GONE, never INVISIBLE, so a hidden view
            // also gives up its space in the layout.
            sellerVisibleVisibility = modelSellerInfoSellerVisible ? View.VISIBLE : View.GONE;
            hasReviewsVisibility = modelShopInfoHasReviews ? View.VISIBLE : View.GONE;
            hasPolicyVisibility = modelShopInfoHasPolicy ? View.VISIBLE : View.GONE;
            // At most one of the three account-type panels can be visible. For example,
            // accountType 2 gives layoutTwo VISIBLE and layouts one and three GONE, while any
            // value outside 1 to 3 hides all three.
            layoutTwoVisibility = modelAccountTypeIs2 ? View.VISIBLE : View.GONE;
            layoutOneVisibility = modelAccountTypeIs1 ? View.VISIBLE : View.GONE;
            layoutThreeVisibility = modelAccountTypeIs3 ? View.VISIBLE : View.GONE;
            // noScroll true shows sellerInfoLayout, and subTitle true shows socialMediaLayout.
            // Both are false when sellerStats is missing.
            noScrollVisibility = modelSellerStatsNoScroll ? View.VISIBLE : View.GONE;
            subTitleVisibility = modelSellerStatsSubTitle ? View.VISIBLE : View.GONE;
            // read model.shopInfo.policyValue.isEmpty()
            boolean modelShopInfoPolicyValueIsEmpty;
            // The null check makes a null string count as not empty, so only an actual empty
            // string hides the matching view. For example, a null policyValue gives VISIBLE, an
            // empty one gives GONE, and "x" gives VISIBLE. The same rule applies to website, fax,
            // productNameV, productNameTitle, name1, productImage2 and imageSrc.
            if (modelShopInfoPolicyValue != null) {
                modelShopInfoPolicyValueIsEmpty = modelShopInfoPolicyValue.isEmpty();
            } else {
                modelShopInfoPolicyValueIsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelShopInfoPolicyValueIsEmpty) {
                    dirtyFlags |= 1099511627776L;
                } else {
                    dirtyFlags |= 549755813888L;
                }
            }
            // read model.shopInfo.websiteValue.isEmpty()
            boolean modelShopInfoWebsiteValueIsEmpty;
            if (modelShopInfoWebsiteValue != null) {
                modelShopInfoWebsiteValueIsEmpty = modelShopInfoWebsiteValue.isEmpty();
            } else {
                modelShopInfoWebsiteValueIsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelShopInfoWebsiteValueIsEmpty) {
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 134217728L;
                }
            }
            // read model.shopInfo.faxValue.isEmpty()
            boolean modelShopInfoFaxValueIsEmpty;
            if (modelShopInfoFaxValue != null) {
                modelShopInfoFaxValueIsEmpty = modelShopInfoFaxValue.isEmpty();
            } else {
                modelShopInfoFaxValueIsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelShopInfoFaxValueIsEmpty) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            // read model.sellerStats.memberShipList.size()
            int modelSellerStatsMemberShipListSize = modelSellerStatsMemberShipList != null ? modelSellerStatsMemberShipList.size() : 0;
            // read model.sellerStats.productNameV.isEmpty()
            boolean modelSellerStatsProductNameVIsEmpty;
            if (modelSellerStatsProductNameV != null) {
                modelSellerStatsProductNameVIsEmpty = modelSellerStatsProductNameV.isEmpty();
            } else {
                modelSellerStatsProductNameVIsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsProductNameVIsEmpty) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }
            // read model.sellerStats.productNameTitle.isEmpty()
            boolean modelSellerStatsProductNameTitleIsEmpty;
            if (modelSellerStatsProductNameTitle != null) {
                modelSellerStatsProductNameTitleIsEmpty = modelSellerStatsProductNameTitle.isEmpty();
            } else {
                modelSellerStatsProductNameTitleIsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsProductNameTitleIsEmpty) {
                    dirtyFlags |= 274877906944L;
                } else {
                    dirtyFlags |= 137438953472L;
                }
            }
            // read model.sellerStats.name1.isEmpty()
            boolean modelSellerStatsName1IsEmpty;
            if (modelSellerStatsName1 != null) {
                modelSellerStatsName1IsEmpty = modelSellerStatsName1.isEmpty();
            } else {
                modelSellerStatsName1IsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsName1IsEmpty) {
                    dirtyFlags |= 4294967296L;
                } else {
                    dirtyFlags |= 2147483648L;
                }
            }
            // read model.sellerStats.productImage2.isEmpty()
            boolean modelSellerStatsProductImage2IsEmpty;
            if (modelSellerStatsProductImage2 != null) {
                modelSellerStatsProductImage2IsEmpty = modelSellerStatsProductImage2.isEmpty();
            } else {
                modelSellerStatsProductImage2IsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsProductImage2IsEmpty) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            // read model.sellerStats.imageSrc.isEmpty()
            boolean modelSellerStatsImageSrcIsEmpty;
            if (modelSellerStatsImageSrc != null) {
                modelSellerStatsImageSrcIsEmpty = modelSellerStatsImageSrc.isEmpty();
            } else {
                modelSellerStatsImageSrcIsEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsImageSrcIsEmpty) {
                    dirtyFlags |= 1073741824L;
                } else {
                    dirtyFlags |= 536870912L;
                }
            }
            // These mappings are inverted compared with the flag mappings above: an empty string
            // gives GONE, and anything else, including null, gives VISIBLE.
            policyValueVisibility = modelShopInfoPolicyValueIsEmpty ? View.GONE : View.VISIBLE;
            websiteValueVisibility = modelShopInfoWebsiteValueIsEmpty ? View.GONE : View.VISIBLE;
            faxValueVisibility = modelShopInfoFaxValueIsEmpty ? View.GONE : View.VISIBLE;
            // read model.sellerStats.memberShipList.size() > 0
            boolean modelSellerStatsHasMembers = modelSellerStatsMemberShipListSize > 0;
            productNameVVisibility = modelSellerStatsProductNameVIsEmpty ? View.GONE : View.VISIBLE;
            productNameTitleVisibility = modelSellerStatsProductNameTitleIsEmpty ? View.GONE : View.VISIBLE;
            name1Visibility = modelSellerStatsName1IsEmpty ? View.GONE : View.VISIBLE;
            productImage2Visibility = modelSellerStatsProductImage2IsEmpty ? View.GONE : View.VISIBLE;
            imageSrcVisibility = modelSellerStatsImageSrcIsEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 5) != 0) {
                if (modelSellerStatsHasMembers) {
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 33554432L;
                }
            }
            // recyclerView is visible only for a non-empty list. A null list or size 0 gives GONE,
            // and a list of three items gives VISIBLE.
            memberShipListVisibility = modelSellerStatsHasMembers ? View.VISIBLE : View.GONE;
        } else {
            // Reached only when neither the model bit nor the full-rebind bit is set. These
            // defaults are never written to views, because the view block below tests the same
            // mask. The 0 values happen to equal View.VISIBLE.
            modelSellerStatsImage1 = null;
            modelShopInfoBannerUrl = null;
            memberShipListVisibility = 0;
            layoutOneVisibility = 0;
            noScrollVisibility = 0;
            modelSellerStatsSellerImage = null;
            modelSellerStatsName5 = null;
            modelSellerInfoAvatarUrl = null;
            modelSellerInfoName = null;
            modelSellerStatsContent2 = null;
            modelSellerStatsTitle1 = null;
            modelSellerStatsFacebook = null;
            modelSellerStatsContent1 = null;
            modelSellerStatsImage2 = null;
            modelSellerStatsName2 = null;
            modelSellerStatsProductNameV = null;
            productNameVVisibility = 0;
            successVisibility = 0;
            modelSellerStatsProductNameTitle = null;
            productNameTitleVisibility = 0;
            productImage2Visibility = 0;
            modelSellerStatsProductImage2 = null;
            layoutTwoVisibility = 0;
            sellerVisibleVisibility = 0;
            subTitleVisibility = 0;
            modelSellerInfoRating = null;
            layoutThreeVisibility = 0;
            hasReviewsVisibility = 0;
            modelShopInfoAddressValue = null;
            hasPolicyVisibility = 0;
            policyValueVisibility = 0;
            modelShopInfoPolicyValue = null;
            modelShopInfoProductImage1Url = null;
            modelShopInfoProductName1Value = null;
            modelShopInfoProductImage2Url = null;
            modelShopInfoProductName2Value = null;
            modelShopInfoProductImage3Url = null;
            modelShopInfoProductName3Value = null;
            modelShopInfoProductImage4Url = null;
            modelSellerStatsProductNameCustom = null;
            modelShopInfoEmailValue = null;
            modelShopInfoLogoUrl = null;
            modelShopInfoPhoneValue = null;
            modelShopInfoFaxValue = null;
            faxValueVisibility = 0;
            modelShopInfoWebsiteValue = null;
            websiteValueVisibility = 0;
            progressBarVisibility = 0;
            modelSellerStatsSellerName = null;
            name1Visibility = 0;
            modelSellerStatsName1 = null;
            modelSellerStatsImageSrc = null;
            imageSrcVisibility = 0;
        }
        // Uses the same mask as the computation block, so views are written only with values
        // computed in this same pass.
        if ((dirtyFlags & 5L) != 0L) {
            // These three superclass images load with a null placeholder, whereas the seller,
            // social-link, product and shop-logo images below pass the placeholder drawable.
            ImageLoader.loadImage(this.imageLeft, modelSellerStatsImage1, null, null);
            ImageLoader.loadImage(this.imageCenter, modelSellerInfoAvatarUrl, null, null);
            ImageLoader.loadImage(this.imageRight, modelShopInfoBannerUrl, null, null);
            // Only the visibility of recyclerView is changed here. This binding sets no items or
            // adapter on it.
            this.recyclerView.setVisibility(memberShipListVisibility);
            TextViewBindingAdapter.setText(this.title, modelSellerInfoName);
            // aboutScrollView is the panel for account type 1.
            this.aboutScrollView.setVisibility(layoutOneVisibility);
            this.sellerInfoLayout.setVisibility(noScrollVisibility);
            // The placeholder drawable is looked up again on every pass for each image that uses
            // it.
            ImageLoader.loadImage(this.sellerImage, modelSellerStatsSellerImage, getDrawableFromResource(sellerImage, com.youclub.app.R.drawable.placeholder), null);
            // Texts are taken from sellerStats as the fields stand: title1 goes to sellerName,
            // then content2, content1 and name2 go to the three social-link captions.
            TextViewBindingAdapter.setText(this.sellerName, modelSellerStatsTitle1);
            ImageLoader.loadImage(this.sellerSocialLinks1, modelSellerStatsName5, getDrawableFromResource(sellerSocialLinks1, com.youclub.app.R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.sellerSocialLinks1Name, modelSellerStatsContent2);
            ImageLoader.loadImage(this.sellerSocialLinks2, modelSellerStatsFacebook, getDrawableFromResource(sellerSocialLinks2, com.youclub.app.R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.sellerSocialLinks2Name, modelSellerStatsContent1);
            ImageLoader.loadImage(this.sellerSocialLinks3, modelSellerStatsImage2, getDrawableFromResource(sellerSocialLinks3, com.youclub.app.R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.sellerSocialLinks3Name, modelSellerStatsName2);
            TextViewBindingAdapter.setText(this.sellerSocialLinks4Name, modelSellerStatsProductNameV);
            // The fourth caption shows productNameV and hides only when that string is empty.
            this.sellerSocialLinks4Name.setVisibility(productNameVVisibility);
            // One visibility is shared by socialHeaderLayout, socialLinksLayout and the three
            // recent-review views, and the progress bar takes the opposite value. While success is
            // false, only the progress bar of this group shows.
            this.socialHeaderLayout.setVisibility(successVisibility);
            TextViewBindingAdapter.setText(this.socialInfo, modelSellerStatsProductNameTitle);
            this.socialInfo.setVisibility(productNameTitleVisibility);
            this.socialInfoWebCardView.setVisibility(productImage2Visibility);
            // The string in productImage2 is loaded as HTML content into the web view. The card
            // around it hides when that string is empty.
            ViewStyler.loadHtmlContent(this.socialInfoWebView, modelSellerStatsProductImage2);
            // socialInfoWebViewScrollView is the panel for account type 2.
            this.socialInfoWebViewScrollView.setVisibility(layoutTwoVisibility);
            this.socialLinksLayout.setVisibility(successVisibility);
            // socialMap follows sellerInfo.sellerVisible, and socialMediaLayout follows
            // sellerStats.subTitle.
            this.socialMap.setVisibility(sellerVisibleVisibility);
            this.socialMediaLayout.setVisibility(subTitleVisibility);
            // The rating goes through ViewStyler.setFormattedText rather than the plain setText
            // adapter, as do the shop address and subTitle further down.
            ViewStyler.setFormattedText(this.socialOverallRatings, modelSellerInfoRating);
            this.socialRecentReviewsHeading.setVisibility(successVisibility);
            this.socialRecentReviewsLink.setVisibility(successVisibility);
            // socialRecentReviewsScrollView is the panel for account type 3.
            this.socialRecentReviewsScrollView.setVisibility(layoutThreeVisibility);
            this.socialRecentReviewsSubLayout.setVisibility(successVisibility);
            // socialReviews follows shopInfo.hasReviews.
            this.socialReviews.setVisibility(hasReviewsVisibility);
            ViewStyler.setFormattedText(this.socialShopAddress, modelShopInfoAddressValue);
            // socialShopAddressCardView and socialSubLayout both follow hasPolicy, while
            // socialShopPolicyLayout follows whether policyValue is empty. So a shop with
            // hasPolicy false and a non-empty policyValue hides the card but shows the policy
            // layout.
            this.socialShopAddressCardView.setVisibility(hasPolicyVisibility);
            this.socialShopPolicyLayout.setVisibility(policyValueVisibility);
            TextViewBindingAdapter.setText(this.socialShopPolicyText, modelShopInfoPolicyValue);
            this.socialSubLayout.setVisibility(hasPolicyVisibility);
            ImageLoader.loadImage(this.socialSubLayout1Product1, modelShopInfoProductImage1Url, getDrawableFromResource(socialSubLayout1Product1, com.youclub.app.R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.socialSubLayout1Product1Name, modelShopInfoProductName1Value);
            ImageLoader.loadImage(this.socialSubLayout1Product2, modelShopInfoProductImage2Url, getDrawableFromResource(socialSubLayout1Product2, com.youclub.app.R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.socialSubLayout1Product2Name, modelShopInfoProductName2Value);
            ImageLoader.loadImage(this.socialSubLayout1Product3, modelShopInfoProductImage3Url, getDrawableFromResource(socialSubLayout1Product3, com.youclub.app.R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.socialSubLayout1Product3Name, modelShopInfoProductName3Value);
            ImageLoader.loadImage(this.socialSubLayout1Product4, modelShopInfoProductImage4Url, getDrawableFromResource(socialSubLayout1Product4, com.youclub.app.R.drawable.placeholder), null);
            // productNameCustom is written to two views: socialSubLayout3 and the subTitle100
            // button.
            TextViewBindingAdapter.setText(this.socialSubLayout3, modelSellerStatsProductNameCustom);
            TextViewBindingAdapter.setText(this.socialSubLayout3SubLayout, modelShopInfoEmailValue);
            ImageLoader.loadImage(this.socialSubLayout3SubLayoutAboutShopLogo, modelShopInfoLogoUrl, getDrawableFromResource(socialSubLayout3SubLayoutAboutShopLogo, com.youclub.app.R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.socialSubLayout3SubLayoutAboutShopPhone, modelShopInfoPhoneValue);
            TextViewBindingAdapter.setText(this.socialSubLayout3SubLayoutAboutShopPhoneFax, modelShopInfoFaxValue);
            // Fax and website each hide only when their string is empty. Phone and email have no
            // visibility rule here.
            this.socialSubLayout3SubLayoutAboutShopPhoneFax.setVisibility(faxValueVisibility);
            TextViewBindingAdapter.setText(this.socialSubLayout3SubLayoutAboutWebsite, modelShopInfoWebsiteValue);
            this.socialSubLayout3SubLayoutAboutWebsite.setVisibility(websiteValueVisibility);
            // Shown while success is false and hidden once it is true. This is the inverse of the
            // success group above.
            this.socialSubLayoutProgressBar.setVisibility(progressBarVisibility);
            ViewStyler.setFormattedText(this.subTitle, modelSellerStatsSellerName);
            TextViewBindingAdapter.setText(this.subTitle100, modelSellerStatsProductNameCustom);
            // subTitleLayout hides when name1 is empty, and subTitleLayoutTextView receives the
            // same name1 text.
            this.subTitleLayout.setVisibility(name1Visibility);
            TextViewBindingAdapter.setText(this.subTitleLayoutTextView, modelSellerStatsName1);
            // subtitle is a superclass view. It shows imageSrc as text and hides when imageSrc is
            // empty.
            TextViewBindingAdapter.setText(this.subtitle, modelSellerStatsImageSrc);
            this.subtitle.setVisibility(imageSrcVisibility);
        }
        // Runs only when bit 4 is set, which happens through invalidateAll, including the call in
        // the constructor. Listeners and underline flags are therefore applied once per full
        // rebind rather than on every model change.
        if ((dirtyFlags & 4L) != 0L) {
            this.title.setOnClickListener(mCallback3);
            // underline
            this.title.setPaintFlags(8);
            // socialIcon receives no data, only this listener, and socialInfo only gets its paint
            // flags here. Its text and visibility come from the model block above.
            this.socialIcon.setOnClickListener(mCallback2);
            this.socialInfo.setPaintFlags(8);
            this.socialRecentReviewsLink.setOnClickListener(mCallback4);
            // socialSubLayout4Report and subTitle100 share the same becomeSeller behaviour through
            // ids 5 and 1.
            this.socialSubLayout4Report.setOnClickListener(mCallback5);
            this.subTitle100.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case reads the handler field at click time and does nothing while it is still null,
        // so clicks made before setHandler are dropped silently. Ids 1, 3, 4 and 5 all call
        // becomeSeller. Only id 2 does something different.
        switch (sourceId) {
            case 1: {
                BecomeSellerHandler2 handler = this.handler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.becomeSeller();
                }
                break;
            }
            case 2: {
                BecomeSellerHandler2 handler = this.handler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Opens SellerListActivity with an explicit Intent built from the handler's
                    // own context, passing no extras.
                    handler.context.startActivity(new Intent(handler.context, SellerListActivity.class));
                }
                break;
            }
            case 3: {
                BecomeSellerHandler2 handler = this.handler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.becomeSeller();
                }
                break;
            }
            case 5: {
                BecomeSellerHandler2 handler = this.handler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.becomeSeller();
                }
                break;
            }
            case 4: {
                BecomeSellerHandler2 handler = this.handler;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.becomeSeller();
                }
                break;
            }
            // Ids other than 1 to 5 are ignored.
            default:
                break;
        }
    }

    /**
     * Generic entry that sets a variable by its id. It returns false for an id this binding does
     * not declare, so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The casts throw ClassCastException when a value of another type is passed for handler or
        // model. A null value passes the cast and clears that variable.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((BecomeSellerHandler2) variable);
        } else if (com.lorvilia.mobikul.BR.model == variableId) {
            setModel((LandingPageResponse) variable);
        } else {
            // Any unknown id leaves the handler, the model and the flags untouched.
            variableSet = false;
        }
        return variableSet;
    }
}
