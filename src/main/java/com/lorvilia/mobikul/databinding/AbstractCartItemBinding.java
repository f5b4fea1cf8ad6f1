/*
 * Declares the shared shape of a cart-row binding. The constructor receives each row view, already
 * located by a subclass, and keeps it in a public final field. Four protected variables
 * (quantity-controls flag, cart item, handler and row position) are left for subclasses to store
 * through the abstract setters and to read when binding views or handling clicks. CartItemBinding
 * below is the concrete subclass that fills them.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.CartItemHandler;
import com.lorvilia.mobikul.model.cart.Item;

public abstract class AbstractCartItemBinding extends ViewDataBinding {
    public final ImageView productImage;
    public final Button decrementButton;
    public final View divider;
    public final ImageView editButton;
    public final ImageView editImage;
    public final TextView itemFreq;
    public final LinearLayout itemNameContainer;
    public final TableLayout table;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextInputEditText qtyEdit;
    protected boolean showQtyControls;
    protected Item item;
    protected CartItemHandler handler;
    /**
     * Boxed, so it stays null until setPosition is called.
     */
    protected Integer position;

    protected AbstractCartItemBinding(DataBindingComponent bindingComponent, View root, ImageView productImage,
                                      Button decrementButton, View divider, ImageView editButton, ImageView editImage,
                                      TextView itemFreq, LinearLayout itemNameContainer, TableLayout table,
                                      ShimmerFrameLayout shimmerLayout, TextInputEditText qtyEdit) {
        // The 0 passed on is the count of observable local fields, so no field changes are tracked
        // and subclasses rebind only through their setters.
        super(bindingComponent, root, 0);
        this.productImage = productImage;
        this.decrementButton = decrementButton;
        this.divider = divider;
        this.editButton = editButton;
        this.editImage = editImage;
        this.itemFreq = itemFreq;
        this.itemNameContainer = itemNameContainer;
        this.table = table;
        this.shimmerLayout = shimmerLayout;
        this.qtyEdit = qtyEdit;
    }

    public abstract void setShowQtyControls(boolean showQtyControls);

    public abstract void setItem(Item item);

    public abstract void setHandler(CartItemHandler handler);

    public abstract void setPosition(Integer position);
}
