/*
 * Shows the items of the seller order held by the host SellerOrderDetailActivity, without making a
 * request of its own. onActivityCreated binds the host's orderDetails, an OrderActionHandler for
 * its increment id and an item adapter, so the host must have loaded those details first.
 */
package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.adapter.SellerOrderedItemAdapter;
import com.lorvilia.mobikulmp.binding.OrderDetailBaseBinding;
import com.lorvilia.mobikulmp.seller.OrderActionHandler;
import com.youclub.app.R;

/**
 * displays items ordered for a particular seller
 */
public final class ItemsOrderedFragment extends Fragment {

    // data binder holding view layout
    public OrderDetailBaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_items_ordered, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setOrder(((SellerOrderDetailActivity) getContext()).orderDetails);
        binding.setPresenter(new OrderActionHandler(this, ((SellerOrderDetailActivity) getContext()).incrementId));
        binding.itemsRecyclerView.setAdapter(new SellerOrderedItemAdapter(getContext(), ((SellerOrderDetailActivity) getContext()).orderDetails.itemList));
        // With nested scrolling off, the item list scrolls together with the layout around it.
        binding.itemsRecyclerView.setNestedScrollingEnabled(false);
    }
}
