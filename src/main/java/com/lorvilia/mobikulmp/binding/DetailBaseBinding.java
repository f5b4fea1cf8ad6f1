/*
 * Abstract base for a layout bound to a single OrderSummaryItem. It registers no observable slots
 * (0 is passed to the superclass) and leaves setDetail to the concrete binding.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.OrderSummaryItem;

public abstract class DetailBaseBinding extends ViewDataBinding {
	protected OrderSummaryItem detail;

	protected DetailBaseBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
	}

	public abstract void setDetail(OrderSummaryItem detail);
}
