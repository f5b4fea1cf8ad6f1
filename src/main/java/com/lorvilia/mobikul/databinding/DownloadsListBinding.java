/*
 * Binds one row of a customer's downloadable products: product name, order id, order date,
 * remaining downloads, message, status and two clickable views. Setting the item or the handler
 * marks a dirty bit and requests a rebind. executeBindings() then formats the item's values into
 * string resources and writes them. The download icon sends a download request with the item's
 * hash and hands the result to DownloadHandler$1. The view-order text opens OrderDetailActivity
 * with the order's increment id and reorder flag.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.handler.DownloadHandler;
import com.lorvilia.mobikul.handler.DownloadHandler$1;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DownloadsListBinding extends DownloadsListBaseBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView downloadButton;
    private final TextView productNameText;
    private final TextView orderDateText;
    private final TextView remainingDownloadsText;
    private final TextView messageText;
    private final TextView statusText;
    private final TextView viewOrderButton;
    /**
     * Dirty bits: 1 = handler, 2 = item, 4 = listener setup. 0x8/0x10 are markers set only in
     * executeBindings()'s local copy.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final View.OnClickListener viewOrderListener;
    private final View.OnClickListener downloadListener;

    public DownloadsListBinding(DataBindingComponent dataBindingComponent, View root) {
        // 9 view slots, all found by binding tag, since there is no id table.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DownloadsListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 1 is the order id view, kept as a public field of the base class; the other slots
        // are kept here.
        super(dataBindingComponent, root, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.downloadButton = (ImageView) bindings[2];
        this.downloadButton.setTag(null);
        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);
        this.orderDateText = (TextView) bindings[4];
        this.orderDateText.setTag(null);
        this.remainingDownloadsText = (TextView) bindings[5];
        this.remainingDownloadsText.setTag(null);
        this.messageText = (TextView) bindings[6];
        this.messageText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.viewOrderButton = (TextView) bindings[8];
        this.viewOrderButton.setTag(null);
        this.orderIdText.setTag(null);
        this.setRootTag(root);
        // Source ids 1 and 2 select the download case and the view-order case in onItemClick.
        this.viewOrderListener = new ClickListener(this, 2);
        this.downloadListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the setup bit is set. The 0x6 masks include it, so the next pass rewrites the
            // texts and also attaches the listeners.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setHandler(com.lorvilia.mobikul.handler.DownloadHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // No branch in executeBindings() tests bit 1. Both click cases read the handler when the click
            // happens.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setItem(DownloadsList item) {
        // The item is not registered as observable, so later changes inside it show only after
        // another setItem or invalidateAll.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so bits set by a setter during this
            // pass stay pending.
            this.mDirtyFlags = 0;
        }
        DownloadsList item = this.item;
        int isOrderExistInt = 0;
        String isOrderExistString = null;
        String orderIdText = null;
        String orderDateText = null;
        String remainingDownloadsText = null;
        String messageText = null;
        String isOrderExistText = null;
        String statusText = null;
        String status = null;
        boolean isOrderExist = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // With no item, every value stays null and isOrderExist stays false. The resources are
            // then formatted with null arguments, and the message shows.
            if (item != null) {
                // read item.isOrderExist
                isOrderExist = item.getIsOrderExist();
                // The locals are reused for other values. The name goes to productNameText and the
                // increment id to the order id view. The date goes to the order date view and the
                // remaining count to the remaining-downloads view. The state drives the status
                // style, and the status becomes the status text.
                isOrderExistText = item.getProName();
                isOrderExistString = item.getIncrementId();
                messageText = item.getMessage();
                remainingDownloadsText = item.getDate();
                statusText = item.getState();
                status = item.getStatus();
                orderIdText = item.getRemainingDownloads();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isOrderExist) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // 8 is View.GONE: the message hides when the order exists and shows when it does not.
            isOrderExistInt = isOrderExist ? 8 : 0;
            // Each raw value is formatted into its resource string here, using the resources of
            // the view that will show it.
            isOrderExistString = this.orderIdText.getResources().getString(R2.Strings.heading_order_id_X, isOrderExistString);
            remainingDownloadsText = this.orderDateText.getResources().getString(R2.Strings.placed_on_Xdate, remainingDownloadsText);
            orderDateText = this.remainingDownloadsText.getResources().getString(R2.Strings.remaining_downloads_Xamount, orderIdText);
            // After formatting, orderIdText is reassigned to the product name, and productNameText
            // receives that value.
            orderIdText = isOrderExistText;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both click listeners are attached only on passes that carry bit 4.
            this.downloadButton.setOnClickListener(this.downloadListener);
            this.viewOrderButton.setOnClickListener(this.viewOrderListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.productNameText, orderIdText);
            TextViewBindingAdapter.setText(this.orderDateText, remainingDownloadsText);
            TextViewBindingAdapter.setText(this.remainingDownloadsText, orderDateText);
            TextViewBindingAdapter.setText(this.messageText, messageText);
            this.messageText.setVisibility(isOrderExistInt);
            TextViewBindingAdapter.setText(this.statusText, status);
            // ViewStyler styles the status view from getState, separately from the getStatus text
            // set just above.
            com.lorvilia.mobikul.helper.ViewStyler.setOrderStatusStyle(this.statusText, statusText);
            TextViewBindingAdapter.setText(this.orderIdText, isOrderExistString);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                DownloadHandler handler = this.handler;
                DownloadsList item = this.item;

                boolean handlerJavaLangObjectNull = (handler) != (null);
                boolean itemJavaLangObjectNull = (item) != (null);

                // Needs both a handler and an item; otherwise the click is ignored.
                if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {
                    String hash = item.getHash();

                    // Progress is shown before the request. The request runs on the io scheduler
                    // and delivers to DownloadHandler$1 on the main thread.
                    AlertHelper.showProgress(handler.context);

                    // Customer and store ids come from the session kept for the handler's context,
                    // and the store id is sent as a string.
                    int customerId = SessionHelper.getCustomerId(handler.context);
                    String storeId = String.valueOf(SessionHelper.getStoreId(handler.context));
                    // A new ApiInterface is created from ApiClient's client on every click.
                    ApiClient.getClient().create(ApiInterface.class)
                            .downloadProduct(0, 0, customerId, storeId, hash)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DownloadHandler$1(handler, handler.context));
                }
                break;
            }
            case 2: {
                DownloadHandler handler = this.handler;
                DownloadsList item = this.item;

                boolean handlerJavaLangObjectNull = (handler) != (null);

                boolean itemJavaLangObjectNull = (item) != (null);

                if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {

                    String incrementId = item.getIncrementId();
                    Boolean isCanReorder = item.isCanReorder();

                    // Uses the clicked view's context, not the handler's, to start
                    // OrderDetailActivity.
                    Intent intent = new Intent(callbackArg_0.getContext(), OrderDetailActivity.class);
                    // The extras under the keys incrementId and canReorder carry the row's
                    // increment id and reorder flag to the opened activity.
                    intent.putExtra("incrementId", incrementId);
                    intent.putExtra("canReorder", isCanReorder);
                    callbackArg_0.getContext().startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a property change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the handler id to setHandler and the item id to setItem; any other id returns
        // false.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((com.lorvilia.mobikul.handler.DownloadHandler) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((DownloadsList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
