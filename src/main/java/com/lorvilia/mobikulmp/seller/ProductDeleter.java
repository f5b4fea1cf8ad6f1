/*
 * Handles the reply to a seller product delete. On success it removes the row at productPosition
 * from the list screen's adapter and lowers the stored total by one. A second later it refreshes
 * the list, and it rebinds the screen if no rows remain. The context must be a
 * SellerProductsListActivity for these casts.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;
import android.os.Handler;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductDeleter {

    /**
     * The adapter index to remove on success. It must hold the deleted row's index by the time the
     * reply arrives.
     */
    public int productPosition;
    public Context context;

    public ProductDeleter(Context context) {
        this.context = context;
    }

    Callback<BaseModel> deleteCallback = new Callback<BaseModel>() {
        @Override
        public final void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            AlertHelper.dismissAlert(context);
            if (response.body() == null) {
                return;
            }
            // The server message is shown whether or not the delete succeeded.
            ToastUtils.showToast(context, response.body().getMessage(), 1);
            // The new total comes from the bound seller model. For example, a bound total of 5 is
            // stored as 4 in productsResponse.
            if (response.body().getSuccess()) {
                ((SellerProductsListActivity) context).productAdapter.removeItem(productPosition);

                ((SellerProductsListActivity) context).productsResponse
                        .totalCount = ((SellerProductsListActivity) context).binding.getSeller().totalCount - 1;

                // The refresh waits 1000 ms on a Handler bound to the thread running this
                // callback. If the adapter is then empty, rebinding productsResponse with
                // executePendingBindings applies the lowered total at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((SellerProductsListActivity) context).binding.productList.getAdapter().notifyDataSetChanged();
                        if (((SellerProductsListActivity) context).productAdapter.getItemCount() == 0) {
                            ((SellerProductsListActivity) context).binding.setSeller(((SellerProductsListActivity) context).productsResponse);
                            ((SellerProductsListActivity) context).binding.executePendingBindings();
                        }
                    }
                }, 1000);
            }
        }

        @Override
        public final void onFailure(Call<BaseModel> call, Throwable t) {
            // Failures go to the shared handler, which needs the context as a BaseActivity.
            NetworkErrorHandler.handleError(t, (BaseActivity) context);
        }
    };
}
