/*
 * Declares the views and variables shared by a featured-category item binding: an image and a name
 * view fixed at construction, plus a handler and a category that a subclass stores and rebinds
 * through the two abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.EmptyHandlerTwo;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

public abstract class FeaturedCategoryBindingBase extends ViewDataBinding {
    public final ImageView mImage;
    public final TextView mName;
    protected EmptyHandlerTwo mHandler;
    protected FeaturedCategory mFeaturedCategory;

    protected FeaturedCategoryBindingBase(DataBindingComponent bindingComponent, View root, ImageView mImage, TextView mName) {
        // Zero observable fields are registered, so no field-change callbacks arrive.
        super(bindingComponent, root, 0);
        this.mImage = mImage;
        this.mName = mName;
    }

    public abstract void setHandler(EmptyHandlerTwo handler);

    public abstract void setFeaturedCategory(FeaturedCategory featuredCategory);
}
