/*
 * Declares the abstract binding base for a layout with an app bar, root coordinator layout, search
 * field, list, shimmer container and toolbar, plus two bound variables: a banner model and a
 * launcher view model. A subclass passes the six views to the constructor, which stores them in
 * final fields, and implements both setters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikulmp.model.SellerBanner;
import com.lorvilia.mobikulmp.seller.BecomeSellerLauncher;

public abstract class ShimmerToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout rootLayout;
    public final EditText searchInput;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;
    public final Toolbar toolbar;
    /**
     * Protected and without a getter, so only a subclass can read what its setters stored; both
     * variables stay null until set.
     */
    protected SellerBanner listModel;
    protected BecomeSellerLauncher listViewModel;

    protected ShimmerToolbarBinding(DataBindingComponent bindingComponent, View root_, AppBarLayout appBar, CoordinatorLayout rootLayout,
      EditText searchInput, RecyclerView recyclerList, ShimmerFrameLayout shimmerLayout, Toolbar toolbar) {
        // Reserves one observable slot for a subclass to register a variable through.
        super(bindingComponent, root_, 1);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.recyclerList = recyclerList;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }

    /**
     * Abstract: storing the argument into listViewModel is left to the subclass.
     */
    public abstract void setListViewModel(BecomeSellerLauncher listViewModel);

    public abstract void setListModel(SellerBanner listModel);

}
