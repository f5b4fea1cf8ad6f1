/*
 * Base binding for a home layout with an avatar, a name label, two RecyclerViews, a circular
 * profile image, a ShimmerFrameLayout placeholder and a WebView. Its two bound variables are
 * stored only by subclasses through the abstract setters. It offers no getters for them, so
 * callers must keep their own references.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikulmp.model.SellerProfile;
import com.lorvilia.mobikulmp.seller.MapFragmentLauncher;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeLoadingBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final TextView name;

  public final RecyclerView recentList;

  public final CircleImageView profileImage;

  public final RecyclerView categoryList;

  public final ShimmerFrameLayout shimmer;

  public final WebView webView;

  protected SellerProfile mCustomer;

  protected MapFragmentLauncher mHomeViewModel;

  protected HomeLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatar, TextView name, RecyclerView recentList, CircleImageView profileImage,
      RecyclerView categoryList, ShimmerFrameLayout shimmer, WebView webView) {
    // One observable slot is reserved for a bound object that a subclass may watch for changes.
    super(_bindingComponent, _root, 1);
    this.avatar = avatar;
    this.name = name;
    this.recentList = recentList;
    this.profileImage = profileImage;
    this.categoryList = categoryList;
    this.shimmer = shimmer;
    this.webView = webView;
  }

  public abstract void setCustomer(SellerProfile customer);

  public abstract void setHomeViewModel(MapFragmentLauncher homeViewModel);
}
