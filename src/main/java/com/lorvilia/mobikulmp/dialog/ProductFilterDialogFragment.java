/*
 * Shows the seller's product filter form with empty name, SKU and price fields and a
 * date-selection handler. When the dialog is destroyed, the floating action button of the product
 * list screen is animated back into place.
 */
package com.lorvilia.mobikulmp.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.binding.SellerProductBaseBinding;
import com.lorvilia.mobikulmp.seller.ProductDateSelectionListener;
import com.youclub.app.R;

public class ProductFilterDialogFragment extends android.support.v4.app.DialogFragment {
    public SellerProductBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each field starts as "", so the form opens blank every time the view is created.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_seller_product_filter, container, false);
        binding.setProductName("");
        binding.setProductSku("");
        binding.setProductPrice("");
        binding.setHandler(new ProductDateSelectionListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Fades the host's fab to full opacity and slides it back to translationY 0 with a
        // decelerating curve of factor 1.4. The cast throws ClassCastException unless the host is
        // SellerProductsListActivity.
        super.onDestroy();
        ((SellerProductsListActivity) getContext()).binding.fab.animate().alpha(1).translationY(0)
                .setInterpolator(new DecelerateInterpolator(1.4f));
    }
}
