/*
 * Binds billing and shipping addresses to RecyclerView rows through data binding. Each row
 * receives its address, its list position and a new DeleteAddressHandler. That handler wraps the
 * single callback passed in by whoever built the adapter, so a delete started from any row reports
 * back to that owner. The constructor stores the list without copying it, and getItemCount reads
 * its size on every call, so the owner must notify the adapter after changing it.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.AddressItemBinding;
import com.lorvilia.mobikul.handler.DeleteAddressHandler;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

import java.util.List;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private final Context context;
    private final List<BillingShippingAddress> addresses;
    private final DeleteAddressHandler.DeleteCallback addressListener;

    public AddressAdapter(Context context, List<BillingShippingAddress> addresses, DeleteAddressHandler.DeleteCallback addressListener) {
        this.context = context;
        this.addresses = addresses;
        this.addressListener = addressListener;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private final AddressItemBinding binding;

        private ViewHolder(View view) {
            super(view);
            // The generated binding is attached to the inflated row once and kept in the holder,
            // so onBindViewHolder can set variables without looking views up again.
            binding = (AddressItemBinding) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        return addresses.size();
    }

    @Override
    public final AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new AddressAdapter.ViewHolder(inflater.inflate(R.layout.item_dashboard_address, parent, false));
    }

    @Override
    public final void onBindViewHolder(AddressAdapter.ViewHolder holder, int position) {
        BillingShippingAddress address = addresses.get(position);
        holder.binding.setAddress(address);
        // The position is captured at bind time for the row's layout expressions; it only changes
        // when the row is bound again.
        holder.binding.setAddressPosition(position);
        // Every bind creates a new handler, but each one wraps the same addressListener.
        holder.binding.setAddressHandler(new DeleteAddressHandler(context, addressListener));
        // Applies the variables immediately instead of on the next frame, so a recycled row does
        // not briefly show the previous address.
        holder.binding.executePendingBindings();
    }
}
