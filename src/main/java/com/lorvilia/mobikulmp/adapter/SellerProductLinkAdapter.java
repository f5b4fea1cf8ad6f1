/*
 * Lists the downloadable links of a product being edited in SellerAddProductActivity. Each row
 * binds its DownloadableLink and row index, and checks one radio button in each of two pairs from
 * the link's type and sample type. It then attaches a ProductImagePicker made from the activity.
 * productLinks is public, so outside code can add or remove links directly and must then notify
 * the adapter.
 */
package com.lorvilia.mobikulmp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.binding.ShippingMethodBinding;
import com.lorvilia.mobikulmp.model2.DownloadableLink;
import com.lorvilia.mobikulmp.seller.ProductImagePicker;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SellerProductLinkAdapter extends RecyclerView.Adapter {

    private SellerAddProductActivity activity;
    public ArrayList<DownloadableLink> productLinks;

    static final class SellerProductLinkViewHolder extends RecyclerView.ViewHolder {

        private ShippingMethodBinding binding;

        private SellerProductLinkViewHolder(View itemView) {
            super(itemView);
            this.binding = (ShippingMethodBinding) DataBindingUtil.bind(itemView);
        }
    }

    public SellerProductLinkAdapter(SellerAddProductActivity activity, ArrayList<DownloadableLink> productLinks) {
        this.activity = activity;
        this.productLinks = productLinks;
    }

    @Override
    public final int getItemCount() {
        return this.productLinks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerProductLinkViewHolder linkViewHolder = (SellerProductLinkViewHolder) holder;
        DownloadableLink link = this.productLinks.get(position);
        // The index is set on each bind, so after an insert or removal it matches the list only
        // for rows that have been rebound.
        linkViewHolder.binding.setSelectedId(position);
        linkViewHolder.binding.setShipping(link);
        // equals is called on the type, so getLinkType must not return null; "file" checks
        // radioOne and any other value checks radioTwo.
        if (link.getLinkType().equals("file")) {
            linkViewHolder.binding.radioOne.setChecked(true);
        } else {
            linkViewHolder.binding.radioTwo.setChecked(true);
        }
        // Same rule for the sample: "file" checks radioThree, any other value checks radioFour,
        // and getSampleType must not return null.
        if (link.getSampleType().equals("file")) {
            linkViewHolder.binding.radioThree.setChecked(true);
        } else {
            linkViewHolder.binding.radioFour.setChecked(true);
        }
        linkViewHolder.binding.setSettings(new ProductImagePicker(this.activity));
        linkViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity serves as the Context for inflating rows.
        return new SellerProductLinkViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_seller_product_link, parent, false));
    }
}
