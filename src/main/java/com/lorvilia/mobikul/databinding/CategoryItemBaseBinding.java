/*
 * Holds the views and values shared by the category row binding: a container, an image view and a
 * text view, plus the image URL, image title and category. Subclasses store these values through
 * the abstract setters before rebinding.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.model.catalog.CategoriesData;

public abstract class CategoryItemBaseBinding extends ViewDataBinding {
    protected String imageTitle;
    public final LinearLayout container;
    protected String imageUrl;
    protected CategoriesData category;
    public final ImageView imageView;
    public final TextView arrowView;

    protected CategoryItemBaseBinding(DataBindingComponent bindingComponent, View root
            , LinearLayout container
            , ImageView imageView
            , TextView arrowView
            ) {
        // The 0 declares no observable fields to watch, which matches a subclass whose
        // onFieldChange() returns false.
        super(bindingComponent, root, 0);
        this.container = container;
        this.imageView = imageView;
        this.arrowView = arrowView;
    }

    public abstract void setImageUrl(String imageUrl);

    public abstract void setTitle(String imageTitle);

    public abstract void setCategory(CategoriesData category);

}
