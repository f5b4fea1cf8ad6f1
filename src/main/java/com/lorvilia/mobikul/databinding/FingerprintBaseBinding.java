/*
 * Holds the four views of the fingerprint layout as public final fields: a root RelativeLayout,
 * two TextViews and an ImageView. The constructor sets each one once.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FingerprintBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final TextView statusText;

    protected FingerprintBaseBinding(DataBindingComponent component, View root, RelativeLayout rootLayout, TextView descriptionText, ImageView iconImage, TextView statusText) {
        // The 0 given to ViewDataBinding is the count of observable local fields, because this
        // layout observes none.
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.statusText = statusText;
    }
}
