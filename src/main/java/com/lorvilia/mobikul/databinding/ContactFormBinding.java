/*
 * Holds the contact form's name, email, phone and message inputs and the message error text as
 * public fields, so screen code can read the entries and show a validation message directly. The
 * constructor passes zero observable fields to the parent, since nothing is observed.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ContactFormBinding extends android.databinding.ViewDataBinding {

    public final EditText emailField;
    public final EditText messageField;
    public final TextView messageErrorView;
    public final EditText nameField;
    public final EditText phoneField;

    protected ContactFormBinding(DataBindingComponent bindingComponent, View root
        , EditText emailField
        , EditText messageField
        , TextView messageErrorView
        , EditText nameField
        , EditText phoneField
    ) {
        super(bindingComponent, root, 0);
        this.emailField = emailField;
        this.messageField = messageField;
        this.messageErrorView = messageErrorView;
        this.nameField = nameField;
        this.phoneField = phoneField;
    }
}
