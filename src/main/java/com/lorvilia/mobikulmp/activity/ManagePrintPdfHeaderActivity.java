/*
 * Loads and saves a text header for printed PDFs. On creation it shows a progress alert and
 * fetches the current header for the session's store and customer. The save button sends the
 * edited value. Both requests share pdfHeaderCallback, so a successful save also refreshes the
 * field with the header the server returns.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.binding.ValueBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.pdfheader.PdfHeaderResponse;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagePrintPdfHeaderActivity extends BaseActivity {
    private ValueBinding binding;
    /**
     * Shared by the initial load and by save. When the response succeeds with a non-null
     * headerInfo, the two-way bound value is replaced. Otherwise the server's message is shown as
     * a toast.
     */
    private Callback<PdfHeaderResponse> pdfHeaderCallback = new Callback<PdfHeaderResponse>() {
        @Override
        public void onResponse(Call<PdfHeaderResponse> call, Response<PdfHeaderResponse> response) {
            AlertHelper.dismissAlert(ManagePrintPdfHeaderActivity.this);
            if (response.body().getSuccess() && response.body().headerInfo != null) {
                binding.setValue(response.body().headerInfo);
            } else {
                ToastUtils.showToast(ManagePrintPdfHeaderActivity.this, response.body().getMessage(), 0);
            }
        }

        @Override
        public void onFailure(Call<PdfHeaderResponse> call, Throwable t) {
            NetworkErrorHandler.handleError(t, ManagePrintPdfHeaderActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_print_pdf_header);
        setTitle(getString(R.string.activity_title_manage_print_pdf_header));
        AlertHelper.showProgress(this);
        ApiClient.getClient().create(MpApiInterface.class).getPdfHeaderFormData(SessionHelper.getStoreId(this),
                SessionHelper.getCustomerId(this)).enqueue(pdfHeaderCallback);
    }

    public void onClickSaveInfoBtn(View view) {
        // A null or empty value never reaches the network; the user is asked to fill in the field
        // instead. Text made only of spaces still passes this check.
        if (binding.getValue() != null && !binding.getValue().isEmpty()) {
            AlertHelper.showProgress(this);
            // The value is read from the binding, so the text typed into the layout is what gets
            // sent.
            String headerValue = binding.getValue();
            sweetDialog.show();
            ApiClient.getClient().create(MpApiInterface.class).savePdfHeader(SessionHelper.getStoreId(this),
                    SessionHelper.getCustomerId(this), headerValue).enqueue(pdfHeaderCallback);
        } else {
            ToastUtils.showToast(this, getString(R.string.please_fill_the_information), 0);
        }
    }
}
