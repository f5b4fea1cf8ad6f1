package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.form.ContactSellerFragment;
import com.lorvilia.mobikulmp.form.SellerReviewFragment;
import com.lorvilia.mobikulmp.model.SellerProfile;
import com.lorvilia.mobikulmp.seller.MapFragmentLauncher;
import com.youclub.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of activity_seller_profile. Until the seller's profile is set the shimmer placeholder
 * runs; then the shop title, address, rating, banner, logo and description are shown. The map
 * opens full screen through the launcher; the two buttons open the seller's reviews and the form
 * for a message to the seller over the profile. Dirty bits: 0x1 customer, 0x2 home view model,
 * 0x4 full rebind.
 */
public final class SellerProfileBinding extends HomeLoadingBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven views of the base are found by id. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seller_avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.seller_reviews_rv, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.recent_products_rv, 5);
        sViewsWithIds.put(R.id.shimmer_layout, 6);
        sViewsWithIds.put(R.id.web_view, 7);
        sViewsWithIds.put(R.id.location, 8);
        sViewsWithIds.put(R.id.rating, 9);
        sViewsWithIds.put(R.id.map, 10);
        sViewsWithIds.put(R.id.view_all_reviews, 11);
        sViewsWithIds.put(R.id.contact_seller, 12);
    }

    private final TextView location;
    private final TextView rating;
    private final View map;
    private final View allReviews;
    private final View contactSeller;

    /**
     * Starts with every bit set; the constructor narrows it to the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public SellerProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SellerProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3],
                (CircleImageView) bindings[4], (RecyclerView) bindings[5], (ShimmerFrameLayout) bindings[6],
                (WebView) bindings[7]);
        this.location = (TextView) bindings[8];
        this.rating = (TextView) bindings[9];
        this.map = (View) bindings[10];
        this.allReviews = (View) bindings[11];
        this.contactSeller = (View) bindings[12];
        setRootTag(root);
        this.map.setOnClickListener(new PositionClickListener(this, 1));
        this.allReviews.setOnClickListener(new PositionClickListener(this, 2));
        this.contactSeller.setOnClickListener(new PositionClickListener(this, 3));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setCustomer(SellerProfile customer) {
        this.mCustomer = customer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.customer);
        super.requestRebind();
    }

    /**
     * The launcher is only held for the map button of the layout; no view of the base reads it.
     */
    @Override
    public void setHomeViewModel(MapFragmentLauncher homeViewModel) {
        this.mHomeViewModel = homeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SellerProfile customer = this.mCustomer;
        if ((dirtyFlags & 0x5L) != 0) {
            String shopTitle = null;
            String bannerImage = null;
            String profileImageUrl = null;
            String description = null;
            String address = null;
            String averageRating = null;
            if (customer != null) {
                shopTitle = customer.shopTitle;
                bannerImage = customer.bannerImage;
                profileImageUrl = customer.profileImage;
                description = customer.description;
                address = customer.location;
                averageRating = customer.averageRating + "/5 (" + customer.feedbackCount + ")";
            }
            // The placeholder shimmers only while no profile is set.
            if (shimmer != null) {
                if (customer == null) {
                    shimmer.setVisibility(View.VISIBLE);
                    shimmer.startShimmer();
                } else {
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                }
            }
            if (name != null) {
                android.databinding.adapters.TextViewBindingAdapter.setText(name, shopTitle);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(location, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(rating, averageRating);
            if (avatar != null) {
                ImageLoader.loadImage(avatar, bannerImage, getDrawableFromResource(avatar, R.drawable.placeholder), null);
            }
            if (profileImage != null) {
                ImageLoader.loadImage(profileImage, profileImageUrl, getDrawableFromResource(profileImage, R.drawable.placeholder), null);
            }
            if (webView != null && description != null) {
                ViewStyler.loadHtmlContent(webView, description);
            }
        }
    }

    /**
     * 1: the map full screen; 2: all the seller's reviews; 3: a message to the seller about the
     * shop (product 0). Both forms go over the profile, tagged with their class's simple name,
     * and Back returns to the profile. Nothing happens before the profile and launcher are set.
     */
    @Override
    public void onItemClick(int position, View view) {
        MapFragmentLauncher launcher = this.mHomeViewModel;
        SellerProfile profile = this.mCustomer;
        if (launcher == null || profile == null) {
            return;
        }
        Fragment form;
        if (position == 1) {
            launcher.showMapFragment();
            return;
        } else if (position == 2) {
            form = SellerReviewFragment.newInstance(profile.sellerId, profile.shopUrl);
        } else {
            form = ContactSellerFragment.newInstance(profile.sellerId, 0);
        }
        String tag = form.getClass().getSimpleName();
        ((AppCompatActivity) launcher.context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, form, tag).addToBackStack(tag + "backstack").commit();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.customer == variableId) {
            setCustomer((SellerProfile) variable);
        } else if (com.lorvilia.mobikul.BR.homeViewModel == variableId) {
            setHomeViewModel((MapFragmentLauncher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
