/*
 * Binds one NotificationList entry to a list row: the title and a read-state bell icon on
 * messageText, the content text, and a banner image sized to half the screen width. The three
 * setters mark bits 0x1 (read flag), 0x2 (handler) and 0x4 (item) in mDirtyFlags, and
 * invalidateAll marks 0x8. executeBindings updates only the views whose mask meets the snapshot of
 * those bits. A click on the row goes through ClickListener to onItemClick, which uses the handler
 * and item set earlier to clear the read state, drop the stored notification id and open a screen
 * chosen by the notification type.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.OtherNotificationActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ContextModelHolder;
import com.lorvilia.mobikul.helper.AppDatabaseHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.notification.NotificationList;

public final class NotificationItemBindingImpl extends NotificationListBaseBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root row; it receives the click listener on a full rebind.
     */
    private final LinearLayout rootLayout;

    private final TextView contentView;

    /**
     * Banner image whose height is set on a full rebind and whose picture is reloaded whenever the
     * item changes.
     */
    private final ImageView bannerView;

    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so the first executeBindings() pass binds all views.
     */
    private long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[1] is handed to the base class and is used below as messageText.
        super(bindingComponent, root, (TextView) views[1]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) views[2];
        this.contentView.setTag(null);
        this.bannerView = (ImageView) views[3];
        this.bannerView.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one registered, and onItemClick does not look at it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is in every mask in executeBindings(), so this forces a full rebind. It assigns rather than
            // ORs, and drops pending bits that 0x8 already covers.
            mDirtyFlags = 0x8L;
        }
        
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setReadFlag(Boolean readFlag) {
        // Marks bit 0x1, which only the 0x9 mask in executeBindings reads, so only the bell
        // drawable is recomputed.
        this.readFlag = readFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.readFlag);
        super.requestRebind();
    }

    @Override
    public final void setHandler(ContextModelHolder handler) {
        // Bit 0x2 is in no mask in executeBindings(). The handler is only read at click time, so changing it
        // redraws nothing.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setItem(NotificationList item) {
        // Marks bit 0x4, so the next pass refreshes the title, content and banner but not the bell
        // drawable.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot-and-clear under the lock: a setter running during the pass keeps its bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean readFlag = this.readFlag;
        java.lang.String contentItemContent = null;
        NotificationList item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemBanner = null;
        boolean readFlagBoolean = false;
        Drawable readFlagBooleanBellWrapperTextViewGetCompoundDrawablesMTopDrawableReadFlagMessageTextBinderAdapterAGetDrawableMessageTextGetContextImplGetResourcesGetDrawableBellOutlineWrapper = null;
        java.lang.String itemDominantColor = null;

        // Mask 0x9 combines the read-flag bit and the full-rebind bit. safeUnbox turns a null
        // readFlag into false, so an unset flag shows the outline bell.
        if ((dirtyFlags & 0x9L) != 0) {
            readFlagBoolean = ViewDataBinding.safeUnbox(readFlag);
            if ((dirtyFlags & 0x9L) != 0) {
                if(readFlagBoolean) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if(readFlagBoolean) {
                readFlagBooleanBellWrapperTextViewGetCompoundDrawablesMTopDrawableReadFlagMessageTextBinderAdapterAGetDrawableMessageTextGetContextImplGetResourcesGetDrawableBellOutlineWrapper = getDrawableFromResource(messageText, R.drawable.ic_vector_notification_item_bell_wrapper);
            }
            else {
                readFlagBooleanBellWrapperTextViewGetCompoundDrawablesMTopDrawableReadFlagMessageTextBinderAdapterAGetDrawableMessageTextGetContextImplGetResourcesGetDrawableBellOutlineWrapper = getDrawableFromResource(messageText, R.drawable.ic_vector_notification_item_bell_outline_wrapper);
            }
        }
        // Mask 0xc covers item changes and full rebinds. A null item leaves all four strings null,
        // so the texts are cleared and loadImage gets null for both the URL and the color.
        if ((dirtyFlags & 0xcL) != 0) {
            if (item != null) {
                contentItemContent = item.getContent();
                itemTitle = item.getTitle();
                itemBanner = item.getBanner();
                itemDominantColor = item.getDominantColor();
            }
        }
        // The listener and the banner height depend on no variable, so they are set only on a full
        // rebind. The height is half the screen width; for example, a width of 1080 gives a height
        // of 540.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            ViewStyler.setViewHeight(bannerView, DeviceHelper.getScreenWidth() / 2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(contentView, contentItemContent);
            ImageLoader.loadImage(bannerView, itemBanner, null, itemDominantColor);
            TextViewBindingAdapter.setText(messageText, itemTitle);
        }
        // The same drawable is set as both the end and the right compound drawable of messageText.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(messageText, readFlagBooleanBellWrapperTextViewGetCompoundDrawablesMTopDrawableReadFlagMessageTextBinderAdapterAGetDrawableMessageTextGetContextImplGetResourcesGetDrawableBellOutlineWrapper);
            TextViewBindingAdapter.setDrawableRight(messageText, readFlagBooleanBellWrapperTextViewGetCompoundDrawablesMTopDrawableReadFlagMessageTextBinderAdapterAGetDrawableMessageTextGetContextImplGetResourcesGetDrawableBellOutlineWrapper);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The current handler and item fields are read at click time, so the latest setHandler and
        // setItem values are used without a rebind.
        ContextModelHolder handler = this.handler;
        NotificationList item = this.item;
        boolean androidDatabindingViewDataBindingSafeUnboxObservableField = false;
        java.lang.String itemCategoryName = null;
        java.lang.String itemCategoryId1 = null;

        androidDatabindingViewDataBindingSafeUnboxObservableField = handler != null;
        // Nothing happens when no handler is set. When a handler is set, item must be non-null,
        // because its id and type are read without a check.
        if(androidDatabindingViewDataBindingSafeUnboxObservableField) {
            // Clears the read flag on the handler's model, then removes the item's id (as a
            // string) from the app database and closes the helper before navigating.
            handler.model.setReadFlag(false);
            AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(handler.context);
            appDatabaseHelper.removeNotificationId(String.valueOf(item.getId()));

            appDatabaseHelper.close();

            DeviceHelper.hideKeyboard(handler.context);
            java.lang.String itemNotificationType = item.getNotificationType();
            // Each known type starts a different activity. Any other type starts none, though the
            // read flag and the stored id have already been cleared above.
            switch (itemNotificationType) {
                case "product": {
                    Intent intent = new Intent(handler.context, NewProductActivity.class);
                    intent.putExtra("productId", item.getProductId());
                    intent.putExtra("productName", item.getProductName());
                    handler.context.startActivity(intent);
                    break;
                }
                case "category": {
                    // The target class comes from the application object, which must be a
                    // MobikulApplication for this cast to succeed.
                    Intent intent = new Intent( handler.context, ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogProductActivityClass());
                    intent.putExtra("categoryId", item.getCategoryId());
                    intent.putExtra("categoryName", item.getCategoryName());
                    itemCategoryId1 = "onClickNotification: " + item.getCategoryId();
                    itemCategoryName = "onClickNotification: " + item.getCategoryName();
                    handler.context.startActivity(intent);
                    break;
                }
                case "custom": {
                    // Same activity as in the category case, but only the notification id is
                    // passed.
                    Intent intent = new Intent( handler.context, ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogProductActivityClass());
                    intent.putExtra("notificationId", item.getId());
                    handler.context.startActivity(intent);
                    break;
                }
                case "others": {
                    Intent intent = new Intent( handler.context, OtherNotificationActivity.class);
                    intent.putExtra("notificationId", item.getId());
                    handler.context.startActivity(intent);
                    break;
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three variable ids are accepted, and each is forwarded to its setter with a cast; any
        // other id returns false.
        if (com.lorvilia.mobikul.BR.readFlag == variableId) {
            setReadFlag((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextModelHolder) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((NotificationList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
