/*
 * Keeps the order review fragment and the last successful save-order reply, and opens
 * OrderPlacedActivity from that fragment with the reply under the extra key saveOrderResponse.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;

import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.fragment2.OrderReviewFragment;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

public final class OrderSaveHandler {


    public final OrderReviewFragment fragment;
    SaveOrderResponse orderResponse;

    public OrderSaveHandler(OrderReviewFragment orderReviewFragment)
    {
        fragment = orderReviewFragment;
    }

    public final void startOrderPlacedActivity()
    {
        Intent intent = new Intent(fragment.getContext(), OrderPlacedActivity.class);
        intent.putExtra("saveOrderResponse", orderResponse);
        fragment.startActivity(intent);
    }
}
