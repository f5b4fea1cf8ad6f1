/*
 * Shows the confirmation for an order passed in as the saveOrderResponse parcelable extra, binding
 * it with an OrderPlacedHandler. Back navigation always goes to the home activity in a fresh task
 * instead of returning to the previous screen.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.OrderSuccessBindingBase;
import com.lorvilia.mobikul.handler.OrderPlacedHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

/**
 * <h1>Shows the result of a placed order</h1>
 */
public class OrderPlacedActivity extends BaseActivity {
    /**
     * bindings for layout using databinding
     */
    public OrderSuccessBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_order_placed));

        // The order data must be supplied by the starting intent; it is bound as is.
        SaveOrderResponse saveorderresponse = getIntent().getParcelableExtra("saveOrderResponse");

        binding.setOrder(saveorderresponse);
        binding.setHandler(new OrderPlacedHandler());
        binding.executePendingBindings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning true lets the options menu be shown.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called: the new-task and clear-task flags replace the whole
        // stack with the home activity.
        Intent i = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
