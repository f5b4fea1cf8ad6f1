/*
 * Abstract data-binding base for a role row that holds the bound MediaEntry and exposes the role
 * container layout passed in by subclasses, which also implement setting the entry.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.model2.MediaEntry;

public abstract class AdditionalRoleBaseBinding extends ViewDataBinding {
	protected MediaEntry additionalRole;
	public final LinearLayout roleLayout;

	protected AdditionalRoleBaseBinding(DataBindingComponent bindingComponent, View view, LinearLayout roleLayout) {
		super(bindingComponent, view, 0);
		this.roleLayout = roleLayout;
	}

	public abstract void setAdditionalRole(MediaEntry object);
}
