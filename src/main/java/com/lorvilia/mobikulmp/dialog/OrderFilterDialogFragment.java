/*
 * Shows the seller's order filter dialog. The order item passed to newInstance goes through the
 * arguments as a Parcelable, is bound to the layout, and is handed to a date-range presenter along
 * with the context and this fragment.
 */
package com.lorvilia.mobikulmp.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.OrderDetailBinding;
import com.lorvilia.mobikulmp.model.OrderStatusItem;
import com.lorvilia.mobikulmp.seller.DateRangeListener;
import com.youclub.app.R;

public class OrderFilterDialogFragment extends android.support.v4.app.DialogFragment {

    private OrderDetailBinding binding;


    /**
     * The order must be Parcelable because it is stored in the argument Bundle, which lets it
     * survive recreation of the fragment.
     */
    public static OrderFilterDialogFragment newInstance(OrderStatusItem order) {
        OrderFilterDialogFragment fragment = new OrderFilterDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelable("seller_order_filter_data", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_seller_order_filter, container, false);
        // Reads back the object stored by newInstance. After recreation this may be a new instance
        // rebuilt from the parcel.
        binding.setOrder((OrderStatusItem) getArguments().getParcelable("seller_order_filter_data"));
        // The presenter gets the object already bound to the layout through getOrder(), so the
        // presenter and the layout share one instance.
        binding.setPresenter(new DateRangeListener(getContext(), this, binding.getOrder()));
        return binding.getRoot();
    }
}
