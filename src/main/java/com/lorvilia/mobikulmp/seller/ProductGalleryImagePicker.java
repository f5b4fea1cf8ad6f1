package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.adapter.SellerProductSampleAdapter;

/**
 * This class updates the items of the {@link SellerProductSampleAdapter} of the
 * {@link SellerAddProductActivity} screen.
 */

public final class ProductGalleryImagePicker {
    /**
     * This is public so GalleryPickDialogListener and GalleryRowDeleteListener can reach the
     * activity and its sample list.
     */
    public SellerAddProductActivity activity;

    /**
     * The activity's binding must already hold a SellerProductSampleAdapter, or the cast in
     * setItemText fails.
     */
    public ProductGalleryImagePicker(SellerAddProductActivity activity) {
        this.activity = activity;
    }

    /**
     * This method sets the product text to the adapter at given position for {@link SellerAddProductActivity} screen
     *
     * @param pos position of the item in the adapter
     * @param val text to set
     */
    public final void setItemText(int pos, String val) {
        ((SellerProductSampleAdapter) activity.binding.thirdList.getAdapter())
                .productSamples.get(pos).setSampleType(val);
    }
}
