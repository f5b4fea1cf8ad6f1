/*
 * Declares the binding type for a layout holding one Google Maps MapView, exposed as a public
 * final field. It reserves no observed-object slots and accepts no bound variables.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.gms.maps.MapView;

abstract public class MapBinding extends ViewDataBinding {
  public final MapView mapView;
  protected MapBinding(DataBindingComponent bindingComponent, View root, MapView mapView) {
    super(bindingComponent, root, 0);
    this.mapView = mapView;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
