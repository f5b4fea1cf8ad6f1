/*
 * Decides at start whether to show the language picker, checking only whether the configuration
 * preferences contain the "languageCode" key. When the key is present, the picker is hidden and
 * the home request starts at once. Otherwise the continue button saves the chosen code, updates
 * the locale and starts the same request. The request runs on an io thread and delivers its result
 * on the main thread, and both outcomes end in openHome, which starts the application's home
 * activity and closes this one.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.SplashBaseBinding;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.LocaleHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <h1>The launcher</h1>
 * The first start asks for the language (English or Arabic); later starts go straight on. It then
 * loads the home page, keeps it for offline use and hands it to the home activity that the
 * application names. When the request fails the home activity starts without it and loads the
 * page itself.
 */
public class SplashScreenActivity extends BaseActivity {

    public SplashBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        // Only the presence of the key counts, not its value, so any stored code skips the picker.
        boolean languageChosen = getSharedPreferences(SessionHelper.CONFIGURATION_PREFERENCE, MODE_PRIVATE).contains("languageCode");
        binding.setShowSplash(languageChosen);
        if (languageChosen) {
            binding.langSelectorSplash.setVisibility(android.view.View.GONE);
            loadHomePage();
            return;
        }
        // Any current code other than "ar" preselects English.
        binding.englishRadio.setChecked(!"ar".equals(SessionHelper.getLanguageCode(this)));
        binding.arabicRadio.setChecked("ar".equals(SessionHelper.getLanguageCode(this)));
        binding.continueButton.setOnClickListener(view -> {
            SessionHelper.setLanguageCode(this, binding.arabicRadio.isChecked() ? "ar" : "en");
            LocaleHelper.updateLocale(this);
            binding.langSelectorSplash.setVisibility(android.view.View.GONE);
            binding.setShowSplash(true);
            loadHomePage();
        });
    }

    private void loadHomePage() {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(main) lets the
        // callbacks start activities.
        ApiRequests.getHomePageData2(SessionHelper.getStoreId(this),
                SessionHelper.getCustomerId(this),
                SessionHelper.getCustomerToken(this),
                DeviceHelper.getDeviceType(),
                getResources().getDisplayMetrics().density, 0, "",
                SessionHelper.getCurrencyCode(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    // super.onNext runs first. The reply is then stored as JSON under the home
                    // page path and passed on; the cast expects a HomePageResponseData.
                    @Override
                    public void onNext(Object response) {
                        super.onNext(response);
                        // Kept for the home page to show when the store can't be reached.
                        offlineCartHelper.saveOfflineResponse("mobikulhttp/catalog/homePageData", gson.toJson(response), null);
                        openHome((HomePageResponseData) response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still leaves the splash: openHome(null) starts the home
                        // activity without data.
                        super.onError(e);
                        openHome(null);
                    }
                });
    }

    private void openHome(HomePageResponseData homePageData) {
        Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
        // The data is attached only when the reply reports success, so the home activity never
        // receives a failed reply.
        if (homePageData != null && homePageData.isSuccess()) {
            intent.putExtra("HomePageResponseData", homePageData);
        }
        startActivity(intent);
        // finish removes the splash, so Back from the home activity doesn't return to it.
        finish();
    }
}
