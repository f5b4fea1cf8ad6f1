/*
 * Base binding for a filter layout. It keeps final references to five views: an icon, a period
 * spinner, a calendar icon, a date container and an apply button. It also holds three bound
 * variables, which concrete subclasses fill through the abstract setters. The item and the view
 * model have final getters that return whatever the last setter stored; the selected period has no
 * getter.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.lorvilia.mobikulmp.model2.SellerProfile;
import com.lorvilia.mobikulmp.seller.SellerProfileImageEditor;

public abstract class FilterBinding extends ViewDataBinding {
  public final ImageView icon;

  public final Spinner periodSpinner;

  public final ImageView calendarIcon;

  public final RelativeLayout dateLayout;

  public final Button applyButton;

  protected SellerProfile filterItem;

  protected SellerProfileImageEditor filterViewModel;

  protected String selectedPeriod;

  protected FilterBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView icon, Spinner periodSpinner, ImageView calendarIcon, RelativeLayout dateLayout,
      Button applyButton) {
    // The third argument reserves one observable slot, so a subclass may register one bound object
    // for change callbacks.
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.periodSpinner = periodSpinner;
    this.calendarIcon = calendarIcon;
    this.dateLayout = dateLayout;
    this.applyButton = applyButton;
  }

  public abstract void setFilterViewModel(SellerProfileImageEditor filterViewModel);

  public final SellerProfileImageEditor getFilterViewModel() {
    return filterViewModel;
  }

  public abstract void setFilterItem(SellerProfile filterItem);

  public final SellerProfile getFilterItem() {
    return filterItem;
  }

  public abstract void setSelectedPeriod(String selectedPeriod);
}
