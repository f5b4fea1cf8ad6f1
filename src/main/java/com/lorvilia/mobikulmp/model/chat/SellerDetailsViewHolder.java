package com.lorvilia.mobikulmp.model.chat;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikulmp.binding.ItemProfileBinding;

/**
 * Holder of one seller row in the admin's chat list (layout chat_seller_details), keeping its
 * binding.
 */
public final class SellerDetailsViewHolder extends RecyclerView.ViewHolder {

    public final ItemProfileBinding binding;

    public SellerDetailsViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
