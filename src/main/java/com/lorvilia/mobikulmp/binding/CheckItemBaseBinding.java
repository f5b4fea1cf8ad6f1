/*
 * Holds the label view and the TreeNode item shared by check row bindings; subclasses implement
 * setItem, and the zero passed up means no observable fields are tracked.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.TreeNode;

public abstract class CheckItemBaseBinding extends ViewDataBinding {
    public final TextView label;

    protected TreeNode item;

    protected CheckItemBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }
    public abstract void setItem(TreeNode item);

}
