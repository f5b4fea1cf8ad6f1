/*
 * Abstract base for a thumbnail layout. It keeps the ImageView handed in by the subclass and holds
 * the image URL, position and SellerSelectionHolder that the subclass's setters fill and its
 * bindings read. No observable slots are registered.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.lorvilia.mobikulmp.seller.SellerSelectionHolder;

public abstract class MediaBaseBinding extends ViewDataBinding {
	public final ImageView thumbnail;
	protected String imageUrl;
	protected Integer position;
	protected SellerSelectionHolder stats;

	protected MediaBaseBinding(DataBindingComponent bindingComponent, View root, ImageView thumbnail) {
		super(bindingComponent, root, 0);
		this.thumbnail = thumbnail;
	}

	public abstract void setStats(SellerSelectionHolder stats);

	public abstract void setImageUrl(String imageUrl);

	public abstract void setPosition(Integer position);
}
