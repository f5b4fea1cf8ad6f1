/*
 * Adapts a list of TrackingInfo objects into rows inflated from item_tracking_details. Each row
 * binds its item as the address along with a new AddressPresenter. The presenter is built from the
 * FragmentHost and from two values read off the host's context, which must be a
 * SellerOrderDetailActivity: its incrementId and orderDetails.buyerInfoHeading. The host's context
 * is also used for inflation, so the adapter relies on no other Context.
 */
package com.lorvilia.mobikulmp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.binding.AddressItemBaseBinding;
import com.lorvilia.mobikulmp.form.FragmentHost;
import com.lorvilia.mobikulmp.model2.TrackingInfo;
import com.lorvilia.mobikulmp.seller.AddressPresenter;
import com.youclub.app.R;

import java.util.ArrayList;

public final class TrackingDetailsAdapter extends RecyclerView.Adapter {

    private final ArrayList<TrackingInfo> items;
    private final FragmentHost host;

    public TrackingDetailsAdapter(FragmentHost host, ArrayList<TrackingInfo> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the host's context rather than the parent view's.
        LayoutInflater inflater = LayoutInflater.from(host.getContext());
        return new DetailsHolder(inflater.inflate(R.layout.item_tracking_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailsHolder productHolder = (DetailsHolder) holder;
        TrackingInfo item = items.get(position);
        productHolder.binding.setAddress(item);
        // Requires host.getContext() to be a SellerOrderDetailActivity with orderDetails already
        // loaded. Both values are read again on every bind, so each presenter sees the activity's
        // current order id and heading.
        productHolder.binding.setPresenter(new AddressPresenter(host, ((SellerOrderDetailActivity)host.getContext()).incrementId, ((SellerOrderDetailActivity)host.getContext()).orderDetails.buyerInfoHeading));
        // Applies the address and presenter at once, so a recycled row never briefly shows the
        // previous item.
        productHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class DetailsHolder extends RecyclerView.ViewHolder {
        private AddressItemBaseBinding binding;

        private DetailsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
