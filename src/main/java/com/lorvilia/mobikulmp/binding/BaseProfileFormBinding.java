/*
 * Holds the state a contact form binding shares with its concrete class: four public edit fields
 * for first name, last name, email and phone, an EmailFormViewModel model and a
 * ContactSellerRequest handler, both set through abstract setters. The 1 given to ViewDataBinding
 * reserves a single observed local field.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseProfileFormBinding extends ViewDataBinding {

    protected com.lorvilia.mobikulmp.model.EmailFormViewModel model;

    public final android.support.v7.widget.AppCompatEditText firstNameEdit;

    public final android.support.v7.widget.AppCompatEditText lastNameEdit;

    public final android.support.v7.widget.AppCompatEditText emailEdit;

    public final android.support.v7.widget.AppCompatEditText phoneEdit;

    protected com.lorvilia.mobikulmp.seller.ContactSellerRequest handler;

    /**
     * The four edits must be passed in first name, last name, email, phone order to land in the
     * matching fields.
     */
    protected BaseProfileFormBinding(DataBindingComponent bindingComponent, View root, android.support.v7.widget.AppCompatEditText firstNameEdit, android.support.v7.widget.AppCompatEditText lastNameEdit, android.support.v7.widget.AppCompatEditText emailEdit, android.support.v7.widget.AppCompatEditText phoneEdit) {
        super(bindingComponent, root, 1);
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
    }
    public abstract void setHandler(com.lorvilia.mobikulmp.seller.ContactSellerRequest handler);

    public abstract void setModel(com.lorvilia.mobikulmp.model.EmailFormViewModel model);

    public com.lorvilia.mobikulmp.model.EmailFormViewModel getModel() {
        return model;
    }
}
