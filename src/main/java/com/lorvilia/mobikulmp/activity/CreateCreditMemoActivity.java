/*
 * Loads the data for a credit memo form, identified by the "incrementId" intent extra, and binds
 * it to the layout. The binding's flag is set true while the request runs and false once it
 * completes or fails. On success, the response becomes the bound model. It also supplies the item
 * list for CreditMemoItemAdapter, and a CreditMemoHandler is attached. An unsuccessful response
 * shows its message as a long toast instead.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.adapter.CreditMemoItemAdapter;
import com.lorvilia.mobikulmp.binding.FormLayoutBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.CreditMemoDetail;
import com.lorvilia.mobikulmp.seller.CreditMemoHandler;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCreditMemoActivity extends BaseActivity {
    private FormLayoutBinding binding;
    /**
     * Public, like creditMemoData, so code holding this activity can read the order id and the
     * loaded form data.
     */
    public String incrementId;
    public CreditMemoDetail creditMemoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_credit_memo);
        incrementId = getIntent().getStringExtra("incrementId");
        // The flag is set before the request starts and cleared in both callback paths.
        binding.setFlag(true);
        Call<CreditMemoDetail> call = ApiClient.getClient().create(MpApiInterface.class).
                creditMemoFormData(SessionHelper.getCustomerId(this), incrementId, SessionHelper.getAccessToken(this));
        call.enqueue(callback);
    }

    private Callback<CreditMemoDetail> callback = new Callback<CreditMemoDetail>() {
        @Override
        public void onResponse(Call<CreditMemoDetail> call, Response<CreditMemoDetail> response) {
            binding.setFlag(false);
            if (response.body().isSuccess()) {
                creditMemoData = response.body();
                binding.setModel(creditMemoData);
                // The handler and the item list are only attached when the server reports success,
                // so they stay unset after an error message.
                binding.setHandler(new CreditMemoHandler(CreateCreditMemoActivity.this));
                binding.recyclerView.setAdapter(new CreditMemoItemAdapter(CreateCreditMemoActivity.this, creditMemoData.itemList));
                binding.recyclerView.setNestedScrollingEnabled(false);
            } else {
                ToastUtils.showToast(CreateCreditMemoActivity.this, response.body().getMessage(), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onFailure(Call<CreditMemoDetail> call, Throwable t) {
            NetworkErrorHandler.handleError(t, CreateCreditMemoActivity.this);
            binding.setFlag(false);
        }
    };
}
