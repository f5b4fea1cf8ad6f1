/*
 * Adapts a list of TrackingDetail objects into carrier rows inflated from item_tracking_carrier.
 * Every row binds its TrackingDetail as orderDetail. Only the first row also gets a name and
 * email, taken from that item's heading and value. All other rows have both cleared.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.OrderDetailBaseBinding3;
import com.lorvilia.mobikulmp.model2.TrackingDetail;
import com.youclub.app.R;

import java.util.ArrayList;

public final class TrackingCarrierAdapter extends RecyclerView.Adapter {

    private final ArrayList<TrackingDetail> items;
    private final Context context;

    public TrackingCarrierAdapter(Context context, ArrayList<TrackingDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CarrierHolder(inflater.inflate(R.layout.item_tracking_carrier, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarrierHolder productHolder = (CarrierHolder) holder;
        TrackingDetail item = items.get(position);

        // For example, in a list of three items, position 0 shows its heading and value as name
        // and email, while positions 1 and 2 show neither.
        if (position == 0) {
            productHolder.binding.setName(item.heading);
            productHolder.binding.setEmail(item.value);
        } else {
            // These are cleared explicitly because holders are recycled. A holder last bound at
            // position 0 would otherwise keep the first item's name and email.
            productHolder.binding.setName(null);
            productHolder.binding.setEmail(null);
        }
        productHolder.binding.setOrderDetail(item);
        // Applies all three variables at once, so the row is complete before layout.
        productHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CarrierHolder extends RecyclerView.ViewHolder {
        private OrderDetailBaseBinding3 binding;

        private CarrierHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
