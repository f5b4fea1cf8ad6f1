/*
 * Declares the views and variables of a banner item layout; the container and image views are
 * fixed at construction, while a concrete subclass stores the handler and banner through the two
 * abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.handler.EmptyHandlerThree;
import com.lorvilia.mobikul.model.catalog.BannerImage;

public abstract class BannerImageBinding extends ViewDataBinding {

    public final RelativeLayout bannerContainer;

    public final ImageView bannerImageView;

    protected EmptyHandlerThree handler;

    protected BannerImage bannerImage;

    protected BannerImageBinding(DataBindingComponent bindingComponent, View root, ImageView bannerImageView, RelativeLayout bannerContainer) {
        // The 0 tells the data binding base class that it tracks no observable fields.
        super(bindingComponent, root, 0);
        this.bannerImageView = bannerImageView;
        this.bannerContainer = bannerContainer;
    }

    public abstract void setHandler(EmptyHandlerThree handler);

    public abstract void setBannerImage(BannerImage bannerImage);
}
