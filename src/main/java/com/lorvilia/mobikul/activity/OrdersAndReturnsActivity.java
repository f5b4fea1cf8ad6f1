/*
 * Lets a user look up an order by order id and last name, plus either an email or a zip code
 * chosen from a two-item spinner. The spinner listener stores the chosen method in searchMethod
 * and shows only the matching input. The submit handler reads that field, validates the visible
 * fields and sends a guest order request. A successful reply opens OrderDetailActivity for the
 * entered order id, and a failed one shows the server's message in a toast.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.constants.EmailPatterns;
import com.lorvilia.mobikul.databinding.OrderSearchFormBindingBase;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrdersAndReturnsActivity extends BaseActivity {

    OrderSearchFormBindingBase binding;
    /**
     * Holds "email" or "zip". Only the spinner listener sets it, and submit reads it to decide
     * which field to validate and send.
     */
    String searchMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_orders_and_returns);

        enableHomeUp();
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.title_activity_orders_and_returns));

        // The label order matters: the listener below takes position 0 as email and any other
        // position as zip.
        List<String> preference_option_labels = new ArrayList<>();
        preference_option_labels.add(getString(R.string.email));
        preference_option_labels.add(getString(R.string.zip_code));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, preference_option_labels);
        binding.orderBySpinner.setAdapter(adapter);
        binding.orderBySpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Toggles both the label and the input of each method so only one pair is visible
                // at a time.
                if (position == 0) {
                    searchMethod = "email";
                    binding.emailLabel.setVisibility(View.VISIBLE);
                    binding.emailEdit.setVisibility(View.VISIBLE);
                    binding.zipLabel.setVisibility(View.GONE);
                    binding.zipEdit.setVisibility(View.GONE);
                } else {
                    searchMethod = "zip";
                    binding.emailLabel.setVisibility(View.GONE);
                    binding.emailEdit.setVisibility(View.GONE);
                    binding.zipLabel.setVisibility(View.VISIBLE);
                    binding.zipEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Checks every field before deciding, so each invalid field shows its error at once. Each
     * failing field also requests focus, so when several fail, the last one checked, the order id,
     * ends up focused.
     */
    public void onClickSubmitBtn(View v) {
        boolean isValid = true;
        boolean isEmail = false;
        if (searchMethod.equals("zip")) { // User choose zip code
            if (binding.zipEdit.getText().toString().trim().isEmpty()) {
                isValid = false;
                binding.zipEdit.requestFocus();
                binding.zipEdit.setError(getString(R.string.please_fill) + " " + getString(R.string.billing_zip_code_required));
            } else {
                binding.zipEdit.setError(null);
            }
        } else {// email
            // The email must be non-empty after trimming and match EmailPatterns.EMAIL_ADDRESS.
            // isEmail becomes true only here, on a valid email.
            if (binding.emailEdit.getText().toString().trim().isEmpty() || !EmailPatterns.EMAIL_ADDRESS.matcher(binding.emailEdit.getText().toString().trim()).matches()) {
                isValid = false;
                binding.emailEdit.requestFocus();
                binding.emailEdit.setError(getString(R.string.enter_valid_email));
            } else {
                binding.emailEdit.setError(null);
                isEmail = true;
            }
        }

        if (binding.lastNameEdit.getText().toString().trim().isEmpty()) {
            isValid = false;
            binding.lastNameEdit.requestFocus();
            binding.lastNameEdit.setError(getString(R.string.please_fill) + " " + getString(R.string.billing_last_name_required));
        } else {
            binding.lastNameEdit.setError(null);
        }

        if (binding.orderIdEdit.getText().toString().trim().isEmpty()) {
            isValid = false;
            binding.orderIdEdit.requestFocus();
            binding.orderIdEdit.setError(getString(R.string.please_fill) + " " + getString(R.string.order_id_required));
        } else {
            binding.orderIdEdit.setError(null);
        }

        if (isValid) {
            AlertHelper.showProgress(this);
            final int customerId = SessionHelper.getCustomerId(this);
            String searchMethod = this.searchMethod;
            String orderId = binding.orderIdEdit.getText().toString();
            String lastName = binding.lastNameEdit.getText().toString();
            // Only the chosen method's value is sent, and the other is an empty string. Example:
            // with zip chosen, email is sent as "" and zipCode as the typed text. Values are sent
            // as typed; trimming was used only for the checks.
            String email = isEmail ? binding.emailEdit.getText().toString() : "";
            String zipCode = !isEmail ? binding.zipEdit.getText().toString() : "";

            ApiClient.getClient().create(ApiInterface.class)
                    .getGuestOrderDetails(0, 0, customerId, searchMethod, orderId, lastName, email, zipCode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(this) {

                        @Override
                        public void onNext(Object value) {
                            BaseModel model = (BaseModel) value;
                            super.onNext(model);
                            // On success the detail screen is opened with the entered order id as
                            // its incrementId; otherwise the server's message is shown as a long
                            // toast.
                            if (model.getSuccess()) {
                                Intent i = new Intent(OrdersAndReturnsActivity.this, OrderDetailActivity.class);
                                i.putExtra("incrementId", binding.orderIdEdit.getText().toString());
                                startActivity(i);

                            } else {
                                ToastUtils.showToast(OrdersAndReturnsActivity.this, model.getMessage(), Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

}
