/*
 * Lists the downloadable samples of a product being edited in SellerAddProductActivity. Each row
 * binds its row index and DownloadableSample, checks urlOption when the sample type is "file" and
 * linkOption otherwise, and attaches a ProductGalleryImagePicker built from the activity.
 * productSamples is public, so outside code can change the list and must then notify the adapter
 * for the rows to follow.
 */
package com.lorvilia.mobikulmp.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.binding.LinkEditorBinding;
import com.lorvilia.mobikulmp.model2.DownloadableSample;
import com.lorvilia.mobikulmp.seller.ProductGalleryImagePicker;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SellerProductSampleAdapter extends RecyclerView.Adapter {

    private SellerAddProductActivity activity;
    public ArrayList<DownloadableSample> productSamples;

    static final class SellerProductSampleViewHolder extends RecyclerView.ViewHolder {

        private LinkEditorBinding binding;

        private SellerProductSampleViewHolder(View itemView) {
            super(itemView);
            this.binding = (LinkEditorBinding) DataBindingUtil.bind(itemView);
        }
    }


    public SellerProductSampleAdapter(SellerAddProductActivity activity, ArrayList<DownloadableSample> productSamples) {
        this.activity = activity;
        this.productSamples = productSamples;
    }

    @Override
    public final int getItemCount() {
        return this.productSamples.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerProductSampleViewHolder sampleViewHolder = (SellerProductSampleViewHolder) holder;
        DownloadableSample sample = this.productSamples.get(position);
        sampleViewHolder.binding.setPosition(position);
        sampleViewHolder.binding.setLinkGroup(sample);
        // equals is called on the sample type, so getSampleType must not return null; any value
        // other than "file" checks linkOption.
        if (sample.getSampleType().equals("file")) {
            sampleViewHolder.binding.urlOption.setChecked(true);
        } else {
            sampleViewHolder.binding.linkOption.setChecked(true);
        }
        // A new picker is created on every bind and given only the activity; the row's index
        // reaches the binding separately through setPosition.
        sampleViewHolder.binding.setLinkState(new ProductGalleryImagePicker(this.activity));
        sampleViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The activity serves as the Context for inflating rows.
        return new SellerProductSampleViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_seller_product_sample, parent, false));
    }
}
