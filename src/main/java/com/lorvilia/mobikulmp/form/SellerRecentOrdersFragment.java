package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.adapter.SellerOrderAdapter;
import com.lorvilia.mobikulmp.binding.ReviewItemBinding;
import com.lorvilia.mobikulmp.model2.OrderModel;
import com.youclub.app.R;

import java.util.ArrayList;

/**
 * Fragment for displaying list of recent orders for specified seller
 */
public class SellerRecentOrdersFragment extends Fragment {

    // binding for loading views
    private ReviewItemBinding binding;

    // may or may not be having list of those orders
    private ArrayList<OrderModel> sellerOrders;

    /**
     * @param sellerOrderList arraylist containing orders
     * @return fragment containing list of orders for requested seller
     * @see Fragment
     */
    public static SellerRecentOrdersFragment newInstance(ArrayList<OrderModel> sellerOrderList) {
        // Orders travel as a parcelable list in the arguments, so OrderModel must be Parcelable
        // and the whole list is carried in the bundle.
        SellerRecentOrdersFragment fragment = new SellerRecentOrdersFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("sellerOrderData", sellerOrderList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_recent_orders_list, container, false);
        // The list is read here so sellerOrders is set before onActivityCreated uses it.
        sellerOrders = getArguments().getParcelableArrayList("sellerOrderData");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.activity_title_seller_order);
        // selected starts false and is raised only when there is at least one order. With an empty
        // list no adapter is set.
        binding.setSelected(false);
        if (sellerOrders.size() > 0) {
            binding.setSelected(true);
            binding.recyclerView.setAdapter(new SellerOrderAdapter(getContext(), sellerOrders));
        }
    }
}
