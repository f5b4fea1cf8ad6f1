/*
 * Declares the arrow image, the label and the TreeNode item shared by arrow row bindings, and
 * leaves setItem to subclasses, which mark the item dirty and rebind; the zero passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.TreeNode;

public abstract class ArrowItemBaseBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final TextView label;

    protected TreeNode item;

    protected ArrowItemBaseBinding(final DataBindingComponent bindingComponent, final View root, ImageView arrowImage, TextView label) {
        super(bindingComponent, root, 0);
        this.arrowImage = arrowImage;
        this.label = label;
    }

    public abstract void setItem(TreeNode item);
}
