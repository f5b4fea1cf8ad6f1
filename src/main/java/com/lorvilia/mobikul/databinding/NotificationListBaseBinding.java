/*
 * Abstract binding base for a notification row, holding the NotificationList item, a
 * ContextModelHolder handler, a read flag and the message text view; subclasses implement the
 * three setters.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ContextModelHolder;
import com.lorvilia.mobikul.model.notification.NotificationList;

public abstract class NotificationListBaseBinding extends ViewDataBinding {

    protected NotificationList item;
    protected ContextModelHolder handler;
    protected Boolean readFlag;
    public final TextView messageText;

    protected NotificationListBaseBinding(DataBindingComponent dataBindingComponent, View root, TextView messageText) {
        // Zero observable slots, so none of the three values is watched for property changes here.
        super(dataBindingComponent, root, 0);
        this.messageText = (TextView) messageText;
    }

    public abstract void setItem(NotificationList item);

    public abstract void setHandler(ContextModelHolder handler);

    public abstract void setReadFlag(Boolean readFlag);
}
