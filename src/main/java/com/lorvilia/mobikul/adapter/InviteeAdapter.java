/*
 * Lists invitees inside a ProductEmailFragment. The fragment supplies the inflation context and is
 * handed to each row's new CustomerProfileHandler. Each bind writes the row index into its
 * InviteeItem, so the bound item itself carries its position.
 */
package com.lorvilia.mobikul.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.InviteeBindingBase;
import com.lorvilia.mobikul.fragment2.ProductEmailFragment;
import com.lorvilia.mobikul.handler.CustomerProfileHandler;
import com.lorvilia.mobikul.model.product.InviteeItem;

import java.util.ArrayList;

public final class InviteeAdapter extends RecyclerView.Adapter<InviteeAdapter.ViewHolder> {

    private final ArrayList<InviteeItem> invitees;
    private final ProductEmailFragment fragment;

    public InviteeAdapter(ProductEmailFragment fragment, ArrayList<InviteeItem> invitees) {
        this.fragment = fragment;
        this.invitees = invitees;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        private InviteeBindingBase binding;

        private ViewHolder(View view) {
            super(view);
            binding = (InviteeBindingBase) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        return invitees.size();
    }

    @Override
    public final InviteeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the fragment's context, which is available only while the fragment is
        // attached to its host.
        return new InviteeAdapter.ViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_invitee, parent, false));
    }


    @Override
    public final void onBindViewHolder(InviteeAdapter.ViewHolder holder, int position) {
        InviteeItem currentInvitee = invitees.get(position);
        // The index is written into the model at bind time and changes only when the row is bound
        // again.
        currentInvitee.setPosition(position);
        holder.binding.setInvitee(currentInvitee);
        // Every row's handler wraps the same fragment; the row's own data reaches the layout
        // through setInvitee.
        holder.binding.setHandler(new CustomerProfileHandler(fragment));
        holder.binding.executePendingBindings();
    }
}
