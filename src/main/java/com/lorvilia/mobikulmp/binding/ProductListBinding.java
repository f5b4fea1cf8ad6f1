/*
 * Base binding for a seller's product list screen: a floating action button, an empty-state layout
 * and a RecyclerView, with three bound variables set by subclasses. The enabled flag and the
 * product response have final getters that return the last stored value, which may be null; the
 * list holder has no getter.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvilia.mobikulmp.model2.SellerProductListResponse;
import com.lorvilia.mobikulmp.seller.ProductsListHolder;

public abstract class ProductListBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final RelativeLayout emptyLayout;

  public final RecyclerView productList;

  protected Boolean mEnabled;

  protected SellerProductListResponse mSeller;

  protected ProductsListHolder mProductsViewModel;

  protected ProductListBinding(DataBindingComponent _bindingComponent, View _root,
      FloatingActionButton fab, RelativeLayout emptyLayout, RecyclerView productList) {
    // One observable slot, which ProductListBindingImpl uses for the product response.
    super(_bindingComponent, _root, 1);
    this.fab = fab;
    this.emptyLayout = emptyLayout;
    this.productList = productList;
  }

  public abstract void setEnabled(Boolean enabled);

  public final Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setSeller(SellerProductListResponse seller);

  public final SellerProductListResponse getSeller() {
    return mSeller;
  }

  public abstract void setProductsViewModel(ProductsListHolder productsViewModel);
}
