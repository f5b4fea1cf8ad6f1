/*
 * Shows the final order review in checkout: the items list, the order data and an OrderSaveHandler
 * bound to the layout, plus an optional card-digits subtitle. newInstance packs the payment method
 * code, the digits and the request data into the arguments, which onActivityCreated reads once the
 * view is bound. A scroll listener hides and shows the bottom card. A successful result with code
 * 2003 hands off to the handler's order-placed screen, while any non-OK result ends the host
 * activity.
 */
package com.lorvilia.mobikul.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.adapter.OrderReviewProductAdapter;
import com.lorvilia.mobikul.databinding.OrderReviewBinding;
import com.lorvilia.mobikul.handler.OrderSaveHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

public class OrderReviewFragment extends Fragment {

    public String paymentMethodCode;
    public OrderReviewRequestData requestData;
    private OrderReviewBinding binding;

    /**
     * lastFourDigit may be null; onActivityCreated then sets no subtitle.
     */
    public static OrderReviewFragment newInstance(String lastFourDigit, String selectedPaymentMethodCode, OrderReviewRequestData orderReviewRequestData) {
        OrderReviewFragment orderReviewFragment = new OrderReviewFragment();
        Bundle args = new Bundle();
        args.putString("last_four_digit", lastFourDigit);
        args.putString("selectedPaymentMethodCode", selectedPaymentMethodCode);
        args.putParcelable("orderReviewRequestData", orderReviewRequestData);
        orderReviewFragment.setArguments(args);
        return orderReviewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R2.Layout.fragment_order_review, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        paymentMethodCode = getArguments().getString("selectedPaymentMethodCode");
        requestData = (OrderReviewRequestData) getArguments().getParcelable("orderReviewRequestData");

        // When requestData is null, the handler, order data and product list are never bound.
        if (requestData != null) {
            binding.setOrderReviewRequest(requestData);
            binding.setHandler(new OrderSaveHandler(this));
            binding.executePendingBindings();

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(new OrderReviewProductAdapter(getContext(), requestData.getOrderReviewData().getItems()));
            // Nested scrolling is turned off so the outer scroll view alone moves the list and
            // sends scroll events to the listener below.
            binding.recyclerView.setNestedScrollingEnabled(false);
        }

        if (getArguments().getString("last_four_digit") != null) {
            binding.setSubtitle(getArguments().getString("last_four_digit"));
        }

        // Hide the bottom card while scrolling down, show it again near the end or when scrolling up
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int horizontalScroll, int scrollY, int oldHorizontalScroll, int oldScrollY) {
                // The card hides while scrolling down or standing still, unless within 100px of
                // the bottom. Example: with content 2000 tall and the view 800 tall, the limit is
                // 1100; scrolling down at 500 hides the card, at 1150 it shows, and any upward
                // scroll shows it.
                if (scrollY - oldScrollY >= 0 && scrollY <= binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                    binding.cardView.animate().alpha(0.0f).translationY(binding.cardView.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    binding.cardView.animate().alpha(1.0f).translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with any code but 2003 does nothing. Any non-OK result, whatever its code,
        // shows the payment-cancelled toast and closes the host activity.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 2003:
                    binding.getHandler().startOrderPlacedActivity();
                    break;
            }
        } else {
            ToastUtils.showToast(getContext(), getString(R2.Strings.payment_canceled), Toast.LENGTH_LONG);
            getActivity().finish();
        }
    }
}
