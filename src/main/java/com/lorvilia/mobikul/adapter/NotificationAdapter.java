/*
 * Lists notifications in a RecyclerView and marks each row as read or unread. A notification
 * counts as read when its id appears in the id list held by AppDatabaseHelper. That helper is
 * created once per adapter and queried on every bind. Each row also gets a ContextModelHolder that
 * holds both the context and the row's own binding.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.NotificationListBaseBinding;
import com.lorvilia.mobikul.handler.ContextModelHolder;
import com.lorvilia.mobikul.helper.AppDatabaseHelper;
import com.lorvilia.mobikul.model.notification.NotificationList;

import java.util.List;

public final
class NotificationAdapter
        extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    static final
    class NotificationViewHolder
            extends RecyclerView.ViewHolder {

        private NotificationListBaseBinding binding;

        NotificationViewHolder(final View itemView) {
            super(itemView);
            binding = (NotificationListBaseBinding) DataBindingUtil.bind(itemView);
        }
    }

    private final Context mContext;
    private final List<NotificationList> notifications;
    /**
     * Created in the constructor from the same context, and used only to read the stored
     * notification ids.
     */
    private AppDatabaseHelper idStore;

    public
    NotificationAdapter(final Context context, final List<NotificationList> notifications) {
        mContext = context;
        this.notifications = notifications;
        this.idStore = new AppDatabaseHelper(mContext);
    }


    @Override
    public
    int getItemCount() {
        return notifications.size();
    }

    @Override
    public
    NotificationViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new NotificationViewHolder(inflater.inflate(R2.Layout.item_notification_list, parent, false));
    }

    @Override
    public
    void onBindViewHolder(NotificationViewHolder h, int position) {
        NotificationList item = notifications.get(position);
        h.binding.setItem(item);
        // The handler receives the binding itself, so it can reach this row's views and variables.
        h.binding.setHandler(new ContextModelHolder(mContext, h.binding));
        // Fetches the stored ids again on every bind and matches them against the item's id with
        // contains. A stored id means the row is shown as read, and an absent id means unread.
        if (idStore.getNotificationIds().contains(item.getId())) {
            h.binding.setReadFlag(true);
        } else {
            h.binding.setReadFlag(false);
        }
        h.binding.executePendingBindings();
    }
}
