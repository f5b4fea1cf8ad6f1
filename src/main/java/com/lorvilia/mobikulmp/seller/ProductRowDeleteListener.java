package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikulmp.adapter.SellerProductLinkAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * This class implements the {@link SweetAlertDialog.OnSweetClickListener} to remove a row from the
 * {@link SellerProductLinkAdapter} adapter once the deletion is confirmed.
 */

public final class ProductRowDeleteListener implements SweetAlertDialog.OnSweetClickListener {

    final ProductImagePicker picker;
    /**
     * This index was captured when the dialog was built. If rows are removed in between, a
     * different row is deleted, or the index is out of range.
     */
    final int position;

    public ProductRowDeleteListener(ProductImagePicker picker, int pos) {
        this.picker = picker;
        this.position = pos;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        ((SellerProductLinkAdapter) picker.activity
                .binding.secondList.getAdapter())
                .productLinks.remove(position);
        // This is a full refresh because removing a row shifts the index of every row after it.
        picker.activity.binding.secondList.getAdapter().notifyDataSetChanged();
        sweetAlertDialog.dismissWithAnimation();
    }
}
