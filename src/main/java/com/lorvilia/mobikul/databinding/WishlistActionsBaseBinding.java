/*
 * Declares the abstract binding for the wishlist action row, keeping the two text views a subclass
 * locates and passes in; it has no variables and tracks no observable fields.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class WishlistActionsBaseBinding extends ViewDataBinding {
    // views
    public final TextView addAnother;
    public final TextView removeFromWishlist;

    protected WishlistActionsBaseBinding(DataBindingComponent _bindingComponent, View _root,  TextView addAnother
, TextView removeFromWishlist
) {
        super(_bindingComponent, _root, 0);
        this.addAnother = addAnother;
        this.removeFromWishlist = removeFromWishlist;
    }

}
