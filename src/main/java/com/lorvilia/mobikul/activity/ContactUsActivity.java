/*
 * A contact form: name and email are filled in for logged-in customers, all four fields are
 * checked on submit, and the values are posted with the session's customer id. Every check runs
 * each time, so all errors show together, and the request is sent only if none failed. The
 * server's message is shown as a toast, and the activity closes only when the server reports
 * success.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.constants.EmailPatterns;
import com.lorvilia.mobikul.databinding.ContactFormBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ContactUsActivity extends BaseActivity {

    private ContactFormBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        enableHomeUp();
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.title_activity_contact_us));

        // With name and email filled in, focus goes straight to the message.
        if (SessionHelper.isLoggedIn(this)) {
            binding.nameField.setText(SessionHelper.getCustomerName(this));
            binding.emailField.setText(SessionHelper.getCustomerEmail(this));
            binding.messageField.requestFocus();
        }
    }

    public void onClickSubmitBtn(View view) {
        // Cleared by any failing check; the checks never stop early.
        boolean doRequest = true;
        // Fields are checked from bottom to top, and each failure requests focus, so the topmost
        // failing field ends up focused. Example: if name and message are both empty, focus ends
        // on name.
        if (binding.messageField.getText().toString().trim().isEmpty()) {
            binding.messageField.requestFocus();
            // The message error is shown in its own TextView rather than through setError on the
            // field.
            binding.messageErrorView.setText(getString(R.string.please_fill) +
                    " " + getString(R.string.message));
            doRequest = false;
        } else binding.messageErrorView.setText("");


        // An empty phone string does not match Patterns.PHONE, so a phone number is required as
        // well.
        if (!Patterns.PHONE.matcher(binding.phoneField.getText().toString().trim()).matches()) {
            binding.phoneField.requestFocus();
            binding.phoneField.setError(getString(R.string.enter_a_valid_phone_number));
            doRequest = false;
        } else
            binding.phoneField.setError(null);

        // An empty email and a malformed email produce different messages.
        if (binding.emailField.getText().toString().trim().isEmpty()
                || !EmailPatterns.EMAIL_ADDRESS.matcher(binding.emailField.getText().toString().trim()).matches()) {
            binding.emailField.requestFocus();
            if (!binding.emailField.getText().toString().trim().isEmpty()) {
                binding.emailField.setError(getString(R.string.enter_valid_email));
            } else {
                binding.emailField.setError(getString(R.string.please_fill) +
                        " " + getString(R.string.email_address));
            }
            doRequest = false;
        } else
            binding.emailField.setError(null);

        if (binding.nameField.getText().toString().trim().isEmpty()) {
            binding.nameField.requestFocus();
            binding.nameField.setError(getString(R.string.please_fill) +
                    " " + getString(R.string.name_required));
            doRequest = false;
        } else {
            binding.nameField.setError(null);
        }
        if (doRequest) {
            AlertHelper.showProgress(this);

            final int customerId = SessionHelper.getCustomerId(this);
            // Values are sent untrimmed, although validation trimmed them.
            final String name = binding.nameField.getText().toString();

            final String email = binding.emailField.getText().toString();
            final String phone = binding.phoneField.getText().toString();
            final String comment = binding.messageField.getText().toString();

            ApiClient.getClient().create(ApiInterface.class).postContactUs(0, 0,
                    customerId, name, email, phone, comment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseModel>(this) {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            super.onNext(baseModel);
                            // The toast appears whether or not the request succeeded; on failure
                            // the form stays open for another try.
                            ToastUtils.showToast(ContactUsActivity.this, baseModel.getMessage(), 1);
                            if (baseModel.getSuccess()) {
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Transport errors go only to ApiSubscriber; the form stays as it is.
                            super.onError(t);
                        }
                    });
        }
    }
}
