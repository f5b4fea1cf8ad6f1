/*
 * Base for a seller search screen binding. It exposes the result list, the search card and the
 * search view as public final fields, and keeps a SellerData and a nullable Boolean flag for a
 * subclass to bind.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.lorvilia.mobikulmp.model.chat.SellerData;

public abstract class SellerSearchBaseBinding extends ViewDataBinding {

  public final RecyclerView sellerList;

  public final CardView searchCardView;

  public final SearchView searchView;

  protected SellerData seller;

  /**
   * A Boolean rather than a boolean, so it can be null; the subclass unboxes null as false.
   */
  protected Boolean searchEnabled;

  protected SellerSearchBaseBinding(DataBindingComponent bindingComponent, View root
    , RecyclerView sellerList, CardView searchCardView, SearchView searchView) {
    // One local field, matching the single id 0 handled by SellerSearchBinding.onFieldChange.
    super(bindingComponent, root, 1);
    this.sellerList = sellerList;
    this.searchCardView = searchCardView;
    this.searchView = searchView;
  }

  public abstract void setSeller(SellerData seller);
  public abstract void setSearchEnabled(Boolean SearchEnabled);

}
