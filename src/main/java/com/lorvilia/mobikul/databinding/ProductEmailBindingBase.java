/*
 * Declares what the product-email layout binding exposes: a ratings RecyclerView and three
 * EditText fields for callers, plus productEmail and handler variables that a subclass stores and
 * binds through the two abstract setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.handler.CartItemsHandler;
import com.lorvilia.mobikul.model.product.ProductEmailData;

public abstract class ProductEmailBindingBase extends ViewDataBinding {

    public final RecyclerView ratingsRecyclerView;
    public final EditText nickNameField;
    public final EditText summaryField;
    public final EditText commentField;
    protected ProductEmailData productEmail;
    protected CartItemsHandler handler;
    protected ProductEmailBindingBase(DataBindingComponent bindingComponent, View root,
            RecyclerView ratingsRecyclerView, EditText nickNameField, EditText summaryField,
            EditText commentField) {
        // 0 local fields means nothing observable is tracked, so changes inside productEmail never
        // reach the binding by themselves.
        super(bindingComponent, root, 0);
        this.ratingsRecyclerView = ratingsRecyclerView;
        this.nickNameField = nickNameField;
        this.summaryField = summaryField;
        this.commentField = commentField;
    }
    public abstract void setProductEmail(ProductEmailData productEmail);
    public abstract void setHandler(CartItemsHandler handler);
}
