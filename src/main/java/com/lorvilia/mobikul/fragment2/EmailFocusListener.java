/*
 * Checks a guest's email once its field loses focus and, if the server reports an account for it,
 * offers to log in. Only non-blank input that matches EmailPatterns.pattern is checked. The
 * request runs on an IO thread with results on the main thread, and a loading bar stays visible
 * until a reply or error arrives. Confirming the dialog hands control to
 * LoginRedirectDialogListener.
 */
package com.lorvilia.mobikul.fragment2;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.constants.EmailPatterns;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.CheckCustomerByEmailResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class EmailFocusListener implements View.OnFocusChangeListener {


    final BillingShippingFragment fragment;

    EmailFocusListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, final boolean hasFocus) {
        // Only the loss of focus counts; gaining focus does nothing.
        if (!hasFocus) {
            final TextInputEditText editText = (TextInputEditText) v;
            // The text is trimmed before both the pattern match and the request, so surrounding
            // spaces neither fail the match nor reach the server.
            if (!editText.getText().toString().trim().isEmpty() && EmailPatterns.pattern.matcher(editText.getText().toString().trim()).matches()) {
                fragment.binding.loadingBar.setVisibility(View.VISIBLE);
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                apiService.checkCustomerByEmail(0, 0, SessionHelper.getCustomerId(fragment.getContext()), editText.getText().toString().trim())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<CheckCustomerByEmailResponseData>(fragment.getContext()) {
                            @Override
                            public void onNext(CheckCustomerByEmailResponseData response) {
                                super.onNext(response);
                                // The reply can arrive after the fragment is detached; returning
                                // here keeps the code from touching its binding or context then.
                                if (!fragment.isAdded()) {
                                    return;
                                }
                                fragment.binding.loadingBar.setVisibility(View.GONE);
                                // Both flags must be true for the dialog. Any other reply only
                                // hides the loading bar and leaves the form as it is.
                                if (response.isSuccess() && response.isCustomerExist()) {
                                    AlertHelper.showConfirmAlert(fragment.getContext(), SweetAlertDialog.NORMAL_TYPE, fragment.getContext().getResources().getString(R.string.login), fragment.getContext().getString(R.string.customer_exist), fragment.getContext().getResources().getString(R.string.login), fragment.getContext().getResources().getString(R.string.checkout_btn_continue_shipping_billing), new LoginRedirectDialogListener(fragment), null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Same detachment guard as in onNext; an error only hides the
                                // loading bar.
                                if (!fragment.isAdded()) {
                                    return;
                                }
                                fragment.binding.loadingBar.setVisibility(View.GONE);

                            }
                        });
            }
        }
    }

}
