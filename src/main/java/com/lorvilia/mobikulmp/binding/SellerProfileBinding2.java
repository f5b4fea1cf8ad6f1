/*
 * Binds a SellerSummary to a seller card with a logo, shop title, product count and a contact
 * button. setSeller and setPresenter set dirty bits and request a rebind. executeBindings
 * snapshots and clears the bits, loads the logo with a placeholder and fills two text views; it
 * attaches the click listeners only on a full refresh. Clicks go through onItemClick by position:
 * 1, from the root layout, opens the seller profile, and 2, from the button, opens the catalog
 * screen for that seller. Both need a presenter, whose context starts the activity.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.SellerSummary;
import com.lorvilia.mobikulmp.seller.ContextHolder;
import com.youclub.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SellerProfileBinding2 extends SellerBaseBinding implements PositionClickListener.PositionClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so mapBindings resolves none of the 5 views by resource id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener contactListener;

  private final View.OnClickListener profileListener;

  /**
   * Bit 0x1 marks a presenter change, 0x2 a seller change, and 0x4 is set by invalidateAll(). The presenter is
   * read only at click time, so setting it alone redraws no view.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final Button contactButton;

  private final CircleImageView avatarView;

  private final TextView nameView;

  private final TextView locationView;

  public SellerProfileBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SellerProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarView = (CircleImageView) bindings[1];
    this.avatarView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    this.locationView = (TextView) bindings[3];
    this.locationView.setTag(null);
    this.contactButton = (Button) bindings[4];
    this.contactButton.setTag(null);
    setRootTag(root);
    // listeners
    this.contactListener = new PositionClickListener(this,2);
    this.profileListener = new PositionClickListener(this,1);
    // Leaves only 0x4 set, so the first bind loads the logo, fills the text views and attaches
    // both listeners.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x1 from setPresenter, which schedules a pass
        // that updates no view.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void setPresenter(ContextHolder Presenter) {

    this.presenter = Presenter;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public final void setSeller(SellerSummary Seller) {

    this.seller = Seller;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock keeps setter calls made during binding as new
        // pending work.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    SellerSummary seller = this.seller;
    java.lang.String sellerShopTitle = null;
    java.lang.String sellerProductCount = null;
    java.lang.String sellerLogo = null;

    // Mask 0x6 covers a new seller or a call to invalidateAll(). With a null seller, the name, count and logo
    // are all bound as null.
    if ((dirtyFlags & 0x6L) != 0) {
        if(seller != null) {
            // read seller.shopTitle
            sellerShopTitle = seller.shopTitle;
            // read seller.logo
            sellerLogo = seller.logo;
            // read seller.productCount
            sellerProductCount = seller.productCount;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The placeholder drawable is resolved through the avatar view and passed along with the
        // logo string, which is null when no seller is set.
        com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.avatarView, sellerLogo, getDrawableFromResource(this.avatarView, R.drawable.placeholder), null);
        TextViewBindingAdapter.setText(this.nameView, sellerShopTitle);
        // The view held in locationView shows the seller's product count string as is.
        TextViewBindingAdapter.setText(this.locationView, sellerProductCount);
    }
    // The click listeners are attached only on the first pass or after invalidateAll().
    if ((dirtyFlags & 0x4L) != 0) {

        this.rootLayout.setOnClickListener(this.profileListener);
        this.contactButton.setOnClickListener(this.contactListener);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int position, View v) {
    // Read once, so the null check and the intent use the same presenter and seller.
    ContextHolder presenter = this.presenter;
    SellerSummary seller = this.seller;
    // localize variables for thread safety
    // seller.shopTitle
    java.lang.String sellerShopTitle = null;
    // seller.sellerId
    int sellerSellerId = 0;



    switch(position) {
        case 1: {
            // Without a presenter or a seller the click does nothing.
            if(presenter != null && seller != null) {


                sellerSellerId = seller.sellerId;


                Intent intent = new Intent(presenter.context, SellerProfileActivity.class);
                // The seller id is put as an int extra under "sellerId".
                intent.putExtra("sellerId", sellerSellerId);
                presenter.context.startActivity(intent);
            }
            break;
        }
        case 2: {
            if(presenter != null && seller != null) {


                sellerSellerId = seller.sellerId;
                sellerShopTitle = seller.shopTitle;


                // The catalog activity class comes from the application object. If that object is
                // not a MobikulApplication, this cast throws ClassCastException.
                Intent intent = new Intent(presenter.context, ((MobikulApplication) presenter.context.getApplicationContext()).getCatalogProductActivityClass());
                // The catalog screen receives the seller id and, under the "categoryName" key, the
                // shop title.
                intent.putExtra("sellerId", sellerSellerId);
                intent.putExtra("categoryName", sellerShopTitle);
                presenter.context.startActivity(intent);
                // Returning here ends the method just as the break below would.
                return;
            }
            break;
        }
        default:
            break;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so false is always returned.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes presenter and seller ids to their setters; other ids return false, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((ContextHolder) variable);
        } else if (com.lorvilia.mobikul.BR.seller == variableId) {
            setSeller((SellerSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
