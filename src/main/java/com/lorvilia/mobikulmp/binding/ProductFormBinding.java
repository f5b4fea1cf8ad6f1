/*
 * Base binding for a form with a submit button, a text input and a status label. It holds two
 * bound variables, a handler and a FilterState, which subclasses store through the abstract
 * setters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model.FilterState;
import com.lorvilia.mobikulmp.seller.BecomeSellerHandler;

public abstract class ProductFormBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText searchInput;

  public final TextView statusText;

  protected BecomeSellerHandler viewModel;

  protected FilterState product;

  protected ProductFormBinding(DataBindingComponent _bindingComponent, View _root,
      Button submitButton, EditText searchInput, TextView statusText) {
    // Zero reserves no observable slots, so changes inside the bound FilterState cannot trigger a
    // rebind on their own.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.searchInput = searchInput;
    this.statusText = statusText;
  }

  public abstract void setViewModel(BecomeSellerHandler viewModel);

  public abstract void setProduct(FilterState product);
}
