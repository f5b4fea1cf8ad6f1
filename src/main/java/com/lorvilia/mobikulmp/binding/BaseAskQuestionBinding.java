/*
 * Holds the model, handler and the two edit fields of the question form, while the concrete
 * binding supplies the abstract setters. Passing 1 to ViewDataBinding reserves one observed local
 * field, which AskQuestionBinding fills with the model.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseAskQuestionBinding extends ViewDataBinding {

    protected com.lorvilia.mobikulmp.model.FormViewModel model;

    public final android.support.v7.widget.AppCompatEditText descriptionEdit;

    public final android.support.v7.widget.AppCompatEditText subjectEdit;

    protected com.lorvilia.mobikulmp.seller.QuerySubmitHandler handler;

    /**
     * Edits arrive in (description, subject) order; callers must keep that order.
     */
    protected BaseAskQuestionBinding(DataBindingComponent bindingComponent, View root, android.support.v7.widget.AppCompatEditText descriptionEdit, android.support.v7.widget.AppCompatEditText subjectEdit) {
        super(bindingComponent, root, 1);
        this.descriptionEdit = descriptionEdit;
        this.subjectEdit = subjectEdit;
    }
    public abstract void setHandler(com.lorvilia.mobikulmp.seller.QuerySubmitHandler handler);

    public abstract void setModel(com.lorvilia.mobikulmp.model.FormViewModel model);

    public com.lorvilia.mobikulmp.model.FormViewModel getModel() {
        return model;
    }
}
