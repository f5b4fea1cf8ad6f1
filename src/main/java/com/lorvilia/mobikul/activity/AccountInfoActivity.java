/*
 * Loads the account details of the customer whose token is in the session and shows them in a
 * data-bound form, with prefix, suffix and gender dropdowns built from the response. onCreate
 * starts the request on an IO thread and handles the result on the main thread. The response is
 * kept in mAccountInfo, which the spinner listeners update in place as the user picks values.
 * setupSuffixSpinner reads mAccountInfo without a null check, so it can only run after onNext has
 * stored the response. Back press first closes the password layout and cancels any fingerprint
 * signal before doing normal back navigation.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.AccountInfoBinding;
import com.lorvilia.mobikul.handler.FingerprintAuth;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountInfoActivity extends BaseActivity {
    /**
     * Null until onNext stores the response; the spinner listeners then write the user's choices
     * straight into this object, so the bound form and any later reader see the edited values.
     */
    AccountInfoResponseData mAccountInfo;
    public AccountInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info);
        setToolbarTitle(getResources().getString(R.string.account_info_activity_title));
        // The enabled flag is true only while the request is in flight; both onNext and onError
        // set it back to false.
        binding.setEnabled(true);

        int storeId = SessionHelper.getStoreId(this);
        String authCode = SessionHelper.getCustomerToken(this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // The work runs on the IO scheduler, and callbacks come back on the main thread because
        // they touch views and adapters.
        apiInterface.getAccountInfo(0, 0, storeId, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AccountInfoResponseData>(this) {
                    @Override
                    public void onNext(AccountInfoResponseData responseData) {
                        super.onNext(responseData);
                        binding.setEnabled(false);
                        mAccountInfo = responseData;
                        // Keeps only the text before the first space, so a value like "1990-05-12
                        // 00:00:00" becomes "1990-05-12"; a value with no space is kept whole.
                        String[] dob = mAccountInfo.getDOBValue().split(" ");
                        mAccountInfo.setDOBValue(dob[0]);
                        binding.setAccountInfo(mAccountInfo);
                        binding.setHandler(new FingerprintAuth(AccountInfoActivity.this));
                        // Prefix spinner
                        mAccountInfo.initPrefixSelectedItemPosition();
                        // Both selected positions must be computed before the setSelection calls
                        // below use them.
                        mAccountInfo.initSuffixSelectedItemPosition();
                        // The prefix spinner gets an adapter only when prefix is visible, flagged
                        // as having options, and the option list is non-empty; otherwise it stays
                        // without one.
                        if (mAccountInfo.getIsPrefixVisible() && mAccountInfo.isPrefixHasOptions() && mAccountInfo.getPrefixOptions().size() > 0) {
                            List<String> prefixList = new ArrayList<>();
                            // When prefix is optional, a blank first entry lets the user choose
                            // none. This shifts every option down one index, so options ["Mr",
                            // "Ms"] become ["", "Mr", "Ms"].
                            if (!mAccountInfo.getIsPrefixRequired()) {
                                prefixList.add("");
                            }
                            for (int i = 0; i < mAccountInfo.getPrefixOptions().size(); i++) {
                                prefixList.add(mAccountInfo.getPrefixOptions().get(i));
                            }
                            binding.prefixSpinner.setAdapter(new ArrayAdapter<String>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, prefixList));
                            binding.prefixSpinner.setSelection(mAccountInfo.getPrefixSelectedItemPosition());
                            binding.prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the shown text, not the index, so picking the blank
                                    // entry stores an empty string.
                                    mAccountInfo.setPrefixValue(parent.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                        // Suffix spinner
                        setupSuffixSpinner();
                        // Gender spinner
                        if (mAccountInfo.getIsGenderVisible()) {
                            List<String> genderList = new ArrayList<>();
                            // The list order is fixed as blank, male, female, not specified, so
                            // positions 0 to 3 are the values stored in the model.
                            genderList.add("");
                            genderList.add(getResources().getString(R.string.male));
                            genderList.add(getResources().getString(R.string.female));
                            genderList.add(getResources().getString(R.string.not_specified));
                            binding.genderSpinner.setAdapter(new ArrayAdapter<String>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, genderList));
                            binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the numeric position rather than the label, so the
                                    // model's gender value is an index into genderList.
                                    mAccountInfo.setGenderValue(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            // Restores the model's gender index, which must fall in 0..3 to match
                            // the four-entry list.
                            binding.genderSpinner.setSelection(mAccountInfo.getGenderValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the enabled flag is reset; no spinners or handler are
                        // set up.
                        binding.setEnabled(false);
                    }
                });
    }

    /**
     * Builds the suffix dropdown under the same rules as the prefix one: it appears only when
     * suffix is visible with a non-empty option list, and a blank first entry is added when suffix
     * is optional.
     */
    private void setupSuffixSpinner() {
        if (mAccountInfo.getIsSuffixVisible() && mAccountInfo.isSuffixHasOptions() && mAccountInfo.getSuffixOptions().size() > 0) {
            List<String> suffixList = new ArrayList<>();
            if (!mAccountInfo.getIsSuffixRequired()) {
                suffixList.add("");
            }
            for (int i = 0; i < mAccountInfo.getSuffixOptions().size(); i++) {
                suffixList.add(mAccountInfo.getSuffixOptions().get(i));
            }
            // The suffix options are shown in the layout's countrySpinner view.
            binding.countrySpinner.setAdapter(new ArrayAdapter<String>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, suffixList));
            binding.countrySpinner.setSelection(mAccountInfo.getSuffixSelectedItemPosition());
            binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Writes the selected text back, or an empty string for the blank entry.
                    mAccountInfo.setSuffixValue(parent.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // While the password layout is showing, back only hides it and stays on this screen; a
        // second back press then leaves the activity.
        if (binding.passwordLayout.getVisibility() == View.VISIBLE) {
            binding.passwordLayout.setVisibility(View.GONE);
            FingerprintAuth fingerprintAuth = binding.getHandler();
            // The cancellation signal is only used on API 23 and above, and it may be null if no
            // fingerprint scan was started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintAuth.cancellationSignal != null) {
                fingerprintAuth.cancellationSignal.cancel();
            }
        } else {
            super.onBackPressed();
        }
    }
}
