package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikulmp.adapter.SellerProductSampleAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * This class implements the {@link SweetAlertDialog.OnSweetClickListener} to remove a row from the
 * {@link SellerProductSampleAdapter} adapter once the deletion is confirmed.
 */

public final class GalleryRowDeleteListener implements SweetAlertDialog.OnSweetClickListener {

    final ProductGalleryImagePicker picker;
    /**
     * This index was captured when the dialog was built. If samples are removed in between, a
     * different row is deleted, or the index is out of range.
     */
    final int position;

    public GalleryRowDeleteListener(ProductGalleryImagePicker picker, int pos) {
        this.picker = picker;
        this.position = pos;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        ((SellerProductSampleAdapter) picker.activity
                .binding.thirdList.getAdapter())
                .productSamples.remove(position);
        // This is a full refresh because removing a sample shifts the index of every sample after
        // it.
        picker.activity.binding.thirdList.getAdapter().notifyDataSetChanged();
        sweetAlertDialog.dismissWithAnimation();
    }
}
