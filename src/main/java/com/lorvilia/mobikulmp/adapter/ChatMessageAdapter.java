/*
 * Renders chat messages as bubbles, one chat_message row per MessageItem. The side depends on two
 * facts: whether SellerPreferences reports the current user as admin, and whether the sender
 * equals the localized admin string, ignoring case. When both are true or both are false the right
 * bubble is used; when they differ the left bubble with avatar is used. Every branch sets the
 * bubble, the avatar visibility and, where supported, the header direction, so a recycled row
 * never keeps the previous message's layout.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.helper.SellerPreferences;
import com.lorvilia.mobikulmp.model.chat.ChatMessageViewHolder;
import com.lorvilia.mobikulmp.model.chat.MessageItem;
import com.youclub.app.R;

import java.util.List;

public final class ChatMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MessageItem> messages;

    public ChatMessageAdapter(Context context, List<MessageItem> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.chat_message, parent, false);
        return new ChatMessageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ChatMessageViewHolder viewHolder = (ChatMessageViewHolder) holder;
        MessageItem messageItem = messages.get(position);

        // Own messages are drawn on the right, the other party's on the left with an avatar
        if (SellerPreferences.isAdmin(context)) {
            // Example: an admin viewer and sender "ADMIN" match the admin string ignoring case and
            // get the right bubble. The sender is compared with a string resource, so its
            // localized value decides the match, and sender must be non-null.
            if (messageItem.sender.equalsIgnoreCase(context.getString(R.string.admin))) {
                // setLayoutDirection exists only from API 17, so on older devices the header keeps
                // its XML direction and only the bubble and avatar change.
                if (Build.VERSION.SDK_INT >= 17)
                    viewHolder.binding.headerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                viewHolder.binding.msgContainer.setBackgroundResource(R.drawable.bubble_right);
                viewHolder.binding.avatar.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= 17)
                    viewHolder.binding.headerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                viewHolder.binding.msgContainer.setBackgroundResource(R.drawable.bubble_left);
                viewHolder.binding.avatar.setVisibility(View.VISIBLE);
            }

        } else {
            if (messageItem.sender.equalsIgnoreCase(context.getString(R.string.admin))) {
                if (Build.VERSION.SDK_INT >= 17)
                    viewHolder.binding.headerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                viewHolder.binding.msgContainer.setBackgroundResource(R.drawable.bubble_left);
                viewHolder.binding.avatar.setVisibility(View.VISIBLE);
            } else {
                if (Build.VERSION.SDK_INT >= 17)
                    viewHolder.binding.headerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                viewHolder.binding.msgContainer.setBackgroundResource(R.drawable.bubble_right);
                viewHolder.binding.avatar.setVisibility(View.GONE);
            }
        }

        // The item is bound after the layout choice, and executePendingBindings applies it now so
        // the row is complete before it is drawn.
        viewHolder.binding.setItem(messageItem);
        viewHolder.binding.executePendingBindings();
    }

}
