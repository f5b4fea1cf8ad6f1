/*
 * Abstract holder for a binding with three variables (a DownloadableLink named shipping, an
 * Integer selectedId and a ProductImagePicker named settings) and seven views: three LinearLayouts
 * and four RadioButtons, which the concrete binding finds and passes to the constructor. Every
 * setter is abstract, so storing a value and scheduling a rebind is left to the subclass.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorvilia.mobikulmp.model2.DownloadableLink;
import com.lorvilia.mobikulmp.seller.ProductImagePicker;

public abstract class ShippingMethodBinding extends ViewDataBinding {
  
  protected DownloadableLink shipping;
  public abstract void setShipping(DownloadableLink shipping);
  protected Integer selectedId;
  public abstract void setSelectedId(Integer selectedId);
  protected ProductImagePicker settings;
  public abstract void setSettings(ProductImagePicker settings);
  public final LinearLayout layoutOne;
  public final LinearLayout layoutTwo;
  public final RadioButton radioOne;
  public final RadioButton radioTwo;
  public final LinearLayout layoutThree;
  public final RadioButton radioThree;
  public final RadioButton radioFour;
  protected ShippingMethodBinding(DataBindingComponent bindingComponent, View root,
        LinearLayout layoutOne, LinearLayout layoutTwo, RadioButton radioOne,
        RadioButton radioTwo, LinearLayout layoutThree, RadioButton radioThree,
        RadioButton radioFour) {
    // The 3 reserves three observable slots for a subclass to register observables in.
    super(bindingComponent, root, 3);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.layoutThree = layoutThree;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
  }
}
