package com.lorvilia.mobikulmp.model.chat;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikulmp.binding.ItemHeaderBinding;

/**
 * Holder of one chat message row (layout chat_message), keeping its binding.
 */
public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    public final ItemHeaderBinding binding;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
