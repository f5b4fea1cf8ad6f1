/*
 * Shows a single credit memo, identified by the "incrementId" and "creditMemoId" intent extras. A
 * progress alert covers the screen while OrderDetail is fetched. The response then sets the
 * toolbar title, becomes the bound item, supplies the rows for CreditMemoAdapter, and is paired
 * with a CreditMemoDetailsHandler that receives the same two ids.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.adapter.CreditMemoAdapter;
import com.lorvilia.mobikulmp.binding.ListLayoutBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.OrderDetail;
import com.lorvilia.mobikulmp.seller.CreditMemoDetailsHandler;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditMemoDetailsActivity extends BaseActivity {

    private ListLayoutBinding binding;
    private String incrementId;
    private String creditMemoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_memo_details);

        incrementId = getIntent().getStringExtra("incrementId");
        creditMemoId = getIntent().getStringExtra("creditMemoId");
        // The alert is dismissed in onResponse. On failure, only the error handler is called.
        AlertHelper.showProgress(this);
        Call<OrderDetail> orderDetailCall = ApiClient.getClient().create(MpApiInterface.class)
                .getCreditMemoDetailsResponseData(SessionHelper.getCustomerId(this), creditMemoId, incrementId, SessionHelper.getAccessToken(this));

        orderDetailCall.enqueue(callback);
    }

    private Callback<OrderDetail> callback = new Callback<OrderDetail>() {
        @Override
        public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
            AlertHelper.dismissAlert(CreditMemoDetailsActivity.this);
            OrderDetail orderDetail = response.body();
            setToolbarTitle(orderDetail.mainHeading);
            binding.setItem(orderDetail);
            // The handler receives the same ids used for the request, so any action it takes
            // targets this memo.
            binding.setHandler(new CreditMemoDetailsHandler(CreditMemoDetailsActivity.this, incrementId, creditMemoId));
            binding.recyclerView.setAdapter(new CreditMemoAdapter(CreditMemoDetailsActivity.this, orderDetail.itemList));
            binding.recyclerView.setNestedScrollingEnabled(false);
            // Applies the new item and handler right away, rather than on the next frame, so the
            // views are filled before the list is laid out.
            binding.executePendingBindings();
        }

        @Override
        public void onFailure(Call<OrderDetail> call, Throwable t) {
            NetworkErrorHandler.handleError(t, CreditMemoDetailsActivity.this);
        }
    };
}
