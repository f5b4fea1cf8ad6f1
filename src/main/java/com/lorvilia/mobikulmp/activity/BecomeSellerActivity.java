/*
 * Shows the become-seller screen by inflating its layout through data binding and attaching two
 * objects to it: an empty FilterState as the product model and a BecomeSellerHandler. The handler
 * gets the activity and the binding, so it can read and update the form.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikulmp.binding.ProductFormBinding;
import com.lorvilia.mobikulmp.model.FilterState;
import com.lorvilia.mobikulmp.seller.BecomeSellerHandler;
import com.youclub.app.R;

public class BecomeSellerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductFormBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_become_seller);
        // The model is set before the handler is created, so the binding already holds a product
        // when the handler receives it.
        binding.setProduct(new FilterState());
        binding.setViewModel(new BecomeSellerHandler(this, binding));
    }
}
