/*
 * Bundles an order's fragment and id with four Retrofit callbacks that the confirm-dialog handlers
 * pass to the shipment, invoice, mail and cancel requests. Each callback first clears the progress
 * alert those handlers showed, then stops if the reply has no body. The shipment and invoice
 * callbacks reload the order detail on success, while the mail and cancel callbacks only show the
 * message. Every callback reads its context from the fragment when it runs, so the fragment must
 * still be attached to its host screen.
 */
package com.lorvilia.mobikulmp.seller;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.form.ItemsOrderedFragment;
import com.lorvilia.mobikulmp.model.ReturnRequestModel;
import com.lorvilia.mobikulmp.model.ShipmentListModel;
import com.lorvilia.mobikulmp.model.ShipmentTrackModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class use to handler order's actions
 */

public final class OrderActionHandler {
    /**
     * Supplies the context for every alert, toast and cast below. The confirm handlers read it as
     * well.
     */
    public ItemsOrderedFragment order;
    /**
     * The order id sent with each request. It is package-private so the dialog handlers in this
     * package can read it.
     */
    String orderId;

    public OrderActionHandler(ItemsOrderedFragment orderDetailCorder, String orderId) {
        order = orderDetailCorder;
        this.orderId = orderId;
    }

    Callback<BaseModel> shipmentCallback = new Callback<BaseModel>() {
        @Override
        public final void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            AlertHelper.dismissAlert(order.getContext());
            // A reply without a body stops here after the alert is cleared, and no toast is shown.
            // Retrofit gives no body for a non-2xx status.
            if (response.body() == null) {
                return;
            }
            // Only a successful shipment triggers a reload. The cast assumes the fragment's host
            // is a SellerOrderDetailActivity.
            if (response.body().isSuccess()) {
                ((SellerOrderDetailActivity) order.getContext()).loadOrderDetail();
            }
            // The server message is shown whether the body reports success or failure.
            ToastUtils.showToast(order.getContext(), response.body().getMessage(), 1);
        }

        @Override
        public final void onFailure(Call<BaseModel> call, Throwable t) {
            // The error handler runs before the alert is cleared. The context must be an Activity
            // for the cast.
            NetworkErrorHandler.handleError(t, (Activity) order.getContext());
            AlertHelper.dismissAlert(order.getContext());
        }
    };

    Callback<ShipmentTrackModel> invoiceCallback = new Callback<ShipmentTrackModel>() {
        @Override
        public final void onResponse(Call<ShipmentTrackModel> call, Response<ShipmentTrackModel> response) {
            AlertHelper.dismissAlert(order.getContext());
            if (response.body() == null) {
                return;
            }
            // Follows the same reload rule as shipments: the detail screen refreshes only when the
            // body reports success.
            if (response.body().isSuccess()) {
                ((SellerOrderDetailActivity) order.getContext()).loadOrderDetail();
            }
            ToastUtils.showToast(order.getContext(), response.body().getMessage(), 1);
        }

        @Override
        public final void onFailure(Call<ShipmentTrackModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, (Activity) order.getContext());
            AlertHelper.dismissAlert(order.getContext());
        }
    };


    Callback<ShipmentListModel> sendMailCallback = new Callback<ShipmentListModel>() {
        @Override
        public final void onResponse(Call<ShipmentListModel> call, Response<ShipmentListModel> response) {
            AlertHelper.dismissAlert(order.getContext());
            if (response.body() == null) {
                return;
            }
            // Sending mail changes nothing on screen, so the callback only shows the message.
            ToastUtils.showToast(order.getContext(), response.body().getMessage(), 1);
        }

        @Override
        public final void onFailure(Call<ShipmentListModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, (Activity) order.getContext());
            AlertHelper.dismissAlert(order.getContext());
        }
    };

    Callback<ReturnRequestModel> cancelCallback = new Callback<ReturnRequestModel>() {
        @Override
        public final void onResponse(Call<ReturnRequestModel> call, Response<ReturnRequestModel> response) {
            AlertHelper.dismissAlert(order.getContext());
            if (response.body() == null) {
                return;
            }
            // Calls Toast directly with duration 1, which is Toast.LENGTH_LONG, instead of
            // ToastUtils.
            Toast.makeText(order.getContext(), response.body().getMessage(), 1).show();
        }

        @Override
        public final void onFailure(Call<ReturnRequestModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, (Activity) order.getContext());
            AlertHelper.dismissAlert(order.getContext());
        }
    };

}
