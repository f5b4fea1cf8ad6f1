/*
 * onCreateView inflates the form, reads mode and formData, binds a blank accountForm through
 * refreshForm, installs the handler the application creates, and asks the server for the store's
 * form settings; when they arrive they replace accountForm, formData is copied in again and the
 * spinners are built. onViewCreated prepares the Google client and the Facebook callback manager
 * that onActivityResult uses: a Google result goes to the handler, a Facebook one to
 * callbackManager. onDestroy releases the Google client.
 */
package com.lorvilia.mobikul.fragment2;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.CreateAccountFormBinding;
import com.lorvilia.mobikul.handler.SignUpHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-up page of LoginAndSignUpActivity (page 1 of its pager). The form is bound to accountForm;
 * after a Google or Facebook login formData carries the account's details, refreshForm copies them
 * into the form, and mode 1 makes the handler submit at once.
 */
public class SignUpFragment extends Fragment {

    /**
     * Created in onCreateView; onActivityResult reads the handler back from it.
     */
    public CreateAccountFormBinding binding;
    /**
     * 0 for the plain sign-up form, 1 for a form filled from a social account.
     */
    public int mode = 0;
    /**
     * Social account details handed over by LoginAndSignUpActivity; null for a plain sign-up.
     */
    public CreateAccountFormDataParcelable formData;
    /**
     * Replaced by the server's settings object when they arrive; refreshForm copies formData into
     * whichever object is current.
     */
    public CreateAccountFormData accountForm;
    /**
     * Built in onViewCreated, auto-managed by the activity under id 2, and released in onDestroy.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Receives the Facebook results that onActivityResult forwards.
     */
    public CallbackManager callbackManager;

    public static SignUpFragment newInstance(int mode, CreateAccountFormDataParcelable formData) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putParcelable("formData", formData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        // Without arguments the fragment stays in mode 0 with no social data.
        if (getArguments() != null) {
            mode = getArguments().getInt("mode");
            formData = getArguments().getParcelable("formData");
        }
        // A blank form is bound at once, so the layout has data before the settings reply comes.
        accountForm = new CreateAccountFormData();
        refreshForm();
        // The handler gets this fragment, the mode and the current form object.
        binding.setHandler(((MobikulApplication) getActivity().getApplication()).createSignupHandler(getContext(), mode, this, accountForm));
        // Which fields the form shows, and whether it offers to open a shop, is the store's setting.
        ApiClient.getClient().create(ApiInterface.class).getCreateAccountFormData(0, 0, SessionHelper.getStoreId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CreateAccountFormData>(getContext()) {
                    @Override
                    public void onNext(CreateAccountFormData settings) {
                        super.onNext(settings);
                        // The settings object becomes the form, so the social details are applied
                        // to it again and the spinners read their visibility and options from it.
                        accountForm = settings;
                        refreshForm();
                        // Spinners are built only here, since their entries depend on the store's
                        // settings.
                        setupSpinners();
                    }
                });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks for the account's email on top of the default sign-in data.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Auto-manage ties the client's connection to the activity's lifecycle; a failed
        // connection shows the sign-in error alert.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), 2, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        new AlertDialog.Builder(getContext()).setMessage(getString(R.string.sigin_error)).create().show();
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The SDK is initialised with the application context before the callback manager is
        // created.
        FacebookSdk.sdkInitialize(getContext().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Copies the social account details of formData (if any) into the bound form and rebinds it.
     */
    public void refreshForm() {
        // Guards a call made before any form object was set.
        if (accountForm == null) {
            accountForm = new CreateAccountFormData();
        }
        if (formData != null) {
            accountForm.setFirstName(formData.getFirstName());
            accountForm.setLastName(formData.getLastName());
            accountForm.setEmailAddr(formData.getEmailAddr());
            // The confirm field gets the same password, so the two fields match.
            accountForm.setPassword(formData.getPassword());
            accountForm.setConfirmPassword(formData.getPassword());
            accountForm.setPictureURL(formData.getPictureURL());
            accountForm.setGender(formData.getGender());
        }
        // Before onCreateView has run the form is only filled, not bound.
        if (binding != null) {
            binding.setFormData(accountForm);
            binding.executePendingBindings();
        }
    }

    /**
     * Fills the prefix, suffix and gender spinners that the store's settings show, as
     * AccountInfoActivity does for the same three, and writes the choice into the form. An optional
     * prefix or suffix gets a blank first entry; the gender entries are blank, male, female and not
     * specified, the store's codes 0 to 3.
     */
    private void setupSpinners() {
        // Shown only when the store both displays the prefix and lists options for it.
        if (accountForm.isIsPrefixVisible() && accountForm.isPrefixHasOptions()) {
            List<String> prefixList = new ArrayList<>();
            // Example: optional prefix with options Mr and Ms gives the rows "", Mr, Ms; picking
            // row 0 stores an empty prefix.
            if (!accountForm.isIsPrefixRequired()) {
                prefixList.add("");
            }
            prefixList.addAll(accountForm.getPrefixOptions());
            binding.prefixSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, prefixList));
            binding.prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A Spinner also reports its initial selection once laid out, so the first row
                    // is stored without a tap.
                    accountForm.setPrefix(parent.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // Same rules as the prefix: built only when shown with options, with a blank first row
        // when optional.
        if (accountForm.isIsSuffixVisible() && accountForm.isSuffixHasOptions()) {
            List<String> suffixList = new ArrayList<>();
            if (!accountForm.isIsSuffixRequired()) {
                suffixList.add("");
            }
            suffixList.addAll(accountForm.getSuffixOptions());
            binding.suffixSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, suffixList));
            binding.suffixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    accountForm.setSuffix(parent.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        if (accountForm.isIsGenderVisible()) {
            binding.genderSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                    Arrays.asList("", getString(R.string.male), getString(R.string.female), getString(R.string.not_specified))));
            // Starts on the stored gender code, for example 2 selects female; the code has to lie
            // in 0 to 3.
            binding.genderSpinner.setSelection(accountForm.getGender());
            binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The row position is the gender code, because the rows are in the code order
                    // 0 to 3.
                    accountForm.setGender(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until onViewCreated has built it.
        if (googleApiClient != null) {
            // Stopping auto-manage frees id 2 on the activity, so a later fragment can register
            // its own client there.
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler set on the binding in onCreateView.
        SignUpHandler handler = binding.getHandler();
        if (requestCode == 102) {
            // Google sign-in started by the binding with request code 102
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null or failed result shows the sign-in error instead.
            if (result != null && result.isSuccess()) {
                // The Google account goes to the handler with request code 102.
                handler.handleSocialSignIn(result.getSignInAccount(), null, 102);
            } else {
                SnackbarUtils.showSnackbar(getActivity(), getString(R.string.sigin_error)).show();
            }
        } else if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            // Facebook login results carry the SDK's request code offset and are passed on to
            // callbackManager.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
