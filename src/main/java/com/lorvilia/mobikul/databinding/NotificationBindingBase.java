/*
 * Declares the shape of the notification binding: a final WebView that the constructor sets once,
 * and a notification field that subclasses fill through setNotification and that callers read back
 * through getNotification.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

/**
 * Binding for activity_other_notification: the WebView that shows an "other" notification.
 */
public abstract class NotificationBindingBase extends ViewDataBinding {
    public final WebView webView;

    /**
     * This stays null until setNotification runs, and getNotification returns it as it is.
     */
    protected OtherNotificationResponseData mNotification;

    protected NotificationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setNotification(OtherNotificationResponseData notification);

    public OtherNotificationResponseData getNotification() {
        return mNotification;
    }
}
