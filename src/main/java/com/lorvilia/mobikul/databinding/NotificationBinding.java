/*
 * Binds an OtherNotificationResponseData to the WebView of the notification layout. The public
 * constructor maps the root's views into two slots, hands the WebView to NotificationBindingBase
 * and schedules a full rebind. setNotification, or setVariable with the notification id, stores
 * the value and sets dirty bit 0x1, while invalidateAll sets 0x2. Each of these requests a rebind.
 * executeBindings then takes and clears the flags under the lock and passes the notification's
 * content to ViewStyler.loadHtmlContent.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

/**
 * Generated-style binding of activity_other_notification. Slot 0 is the root view; the other views are found through
 * their ids.
 */
public final class NotificationBinding extends NotificationBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only one view is looked up by id: web_view goes into slot 1, which the private
        // constructor casts to WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 for the root view and slot 1 for the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them, so a pending 0x1 is dropped.
            // That is harmless, since 0x2 alone still makes executeBindings reload the content.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout. A value of another type fails the cast with ClassCastException.
        if (BR.notification == variableId) {
            setNotification((OtherNotificationResponseData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(OtherNotificationResponseData notification) {
        this.mNotification = notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }

    // No observed fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared inside the lock, a setNotification that
            // runs during this bind sets its bit again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherNotificationResponseData notification = mNotification;
        String notificationContent = null;
        // Notification (bit 0x1) or a full rebind (0x2): the notification's HTML goes into the
        // WebView. A null notification or content leaves the WebView as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                notificationContent = notification.getContent();
            }
            ViewStyler.loadHtmlContent(this.webView, notificationContent);
        }
    }
}
