package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.handler.ContextHandler;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;

/**
 * Binding for activity_product_catalog: the views CatalogProductActivity reaches directly and the
 * product list data and handler that CatalogProductBinding binds.
 */
public abstract class ProductListBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    /** Category banner at the top of the list. */
    public final ImageView logoImage;
    /** Horizontal list of the active filter criteria. */
    public final RecyclerView categoryRecyclerView;
    /** Footer holding the sort, filter and grid/list toggle controls. */
    public final LinearLayout filterContainer;
    public final RelativeLayout emptyLayout;
    public final RecyclerView productRecyclerView;
    public final TextView emptyText;
    public final Space spacer;
    public final MaterialSearchView searchView;
    /** Grid/list toggle. */
    public final ImageView backButton;

    protected CatalogProductData product;
    protected ContextHandler handler;

    protected ProductListBindingBase(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout,
            ImageView logoImage, RecyclerView categoryRecyclerView, LinearLayout filterContainer,
            RelativeLayout emptyLayout, RecyclerView productRecyclerView, TextView emptyText, Space spacer,
            MaterialSearchView searchView, ImageView backButton) {
        // One observed field: the product data registered in setProduct.
        super(bindingComponent, root, 1);
        this.appBarLayout = appBarLayout;
        this.logoImage = logoImage;
        this.categoryRecyclerView = categoryRecyclerView;
        this.filterContainer = filterContainer;
        this.emptyLayout = emptyLayout;
        this.productRecyclerView = productRecyclerView;
        this.emptyText = emptyText;
        this.spacer = spacer;
        this.searchView = searchView;
        this.backButton = backButton;
    }

    public abstract void setProduct(CatalogProductData product);

    public abstract void setHandler(ContextHandler handler);

    public CatalogProductData getProduct() {
        return product;
    }

    public ContextHandler getHandler() {
        return handler;
    }
}
