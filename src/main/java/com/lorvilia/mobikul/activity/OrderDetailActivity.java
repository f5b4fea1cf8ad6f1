/*
 * Loads one order's details by its increment id for the signed-in customer and binds them to the
 * order detail layout. The id arrives as the incrementId extra and also sets the title. The
 * request runs on an IO thread and the response is handled on the main thread. On a response the
 * items go to a list adapter, known total lines are bound to their own slots, and a delivery
 * avatar is loaded when the order qualifies.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.OrderItemAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.OrderDetailBindingBase;
import com.lorvilia.mobikul.handler.ReorderHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;

public class OrderDetailActivity extends BaseActivity {

    private OrderDetailBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        enableHomeUp();
        setToolbarTitle(getResources().getString(R.string.my_order_detail_activity_title));

        // The same extra is the order number shown in the title and the id sent to the server.
        final String incrementId = getIntent().getStringExtra("incrementId");
        // With an empty id the generic title from setToolbarTitle is left in place; otherwise the
        // formatted order-number title is set.
        if (!incrementId.equals("")) {
            setTitle(String.format(getString(R.string.title_activity_order_noX), incrementId));
        }

        final int customerId = SessionHelper.getCustomerId(this);
        String customerToken = SessionHelper.getCustomerToken(this);

        // The customer id and token from the session identify whose order is requested; the two
        // leading zeros are passed as they stand.
        ApiClient.getClient().create(ApiInterface.class)
                .getOrderDetailsData(0, 0, incrementId, customerId, customerToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void onNext(Object value) {
                        OrderDetailResponseData orderDetailResponseData = (OrderDetailResponseData) value;
                        super.onNext(orderDetailResponseData);

                        // The loading bar is hidden first, so it disappears on every response this
                        // method receives.
                        binding.loadingBar.setVisibility(View.GONE);
                        binding.setOrderDetail(orderDetailResponseData);


                        binding.setHandler(new ReorderHandler(OrderDetailActivity.this));
                        binding.itemsRecyclerView.setAdapter(new OrderItemAdapter(OrderDetailActivity.this, orderDetailResponseData.getOrderData().getItems()));
                        // Maps each total line by its code onto its own binding slot. Codes other
                        // than the six listed are skipped, and a repeated code leaves the last one
                        // bound. Example: totals with codes subtotal, shipping and grand_total set
                        // those three slots and leave tax, discount and paid total unset.
                        for (int i = 0; i < orderDetailResponseData.getOrderData().getTotals().size(); i++) {
                            switch (orderDetailResponseData.getOrderData().getTotals().get(i).getCode()) {
                                case "subtotal":
                                    binding.setSubtotal(orderDetailResponseData.getOrderData().getTotals().get(i));
                                    break;
                                case "tax":
                                    binding.setTax(orderDetailResponseData.getOrderData().getTotals().get(i));
                                    break;
                                case "shipping":
                                    binding.setShipping(orderDetailResponseData.getOrderData().getTotals().get(i));
                                    break;
                                case "discount":
                                    binding.setDiscount(orderDetailResponseData.getOrderData().getTotals().get(i));
                                    break;
                                case "grand_total":
                                    binding.setGrandTotal(orderDetailResponseData.getOrderData().getTotals().get(i));
                                    break;
                                case "base_grandtotal":
                                    binding.setPaidTotal(orderDetailResponseData.getOrderData().getTotals().get(i));
                                    break;
                            }
                        }
                        // The avatar is loaded only for orders eligible for delivery. An empty
                        // avatar string is passed as null, and any exception from loading is
                        // printed and ignored so the rest of the binding still runs.
                        if (orderDetailResponseData.isEligibleForDeliveryBoy()) {
                            try {
                                ImageLoader.loadImage(binding.avatarImage, orderDetailResponseData.getAvatar().isEmpty() ? null : orderDetailResponseData.getAvatar(), getResources().getDrawable(R.drawable.customer_profile_placeholder), null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Applies all the values set above at once instead of waiting for the next
                        // frame.
                        binding.executePendingBindings();
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
