/*
 * Shows a single content page picked by the int extra "identifier". The page is fetched on an IO
 * thread and handled on the main thread, where its title goes into the toolbar and the response is
 * bound to a layout holding a WebView. The toolbar title starts empty so nothing is shown there
 * until the response arrives.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.CmsPageBindingBase;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CMSPageDetailsActivity extends BaseActivity {

    CmsPageBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cmspage_details);

        enableHomeUp();
        setupToolbar();
        setToolbarTitle("");

        // getExtras() is not null-checked, so the activity must be started with an extras bundle;
        // if that bundle lacks "identifier", Bundle.getInt returns 0.
        final int identifier = getIntent().getExtras().getInt("identifier");

        //API Request
        ApiClient.getClient().create(ApiInterface.class).getCMSPageData(0, 0, identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CMSPageDataResponse>(this) {
                    @Override
                    public void onNext(CMSPageDataResponse cmsPageDataResponse) {
                        // The superclass handler runs first, before any view is touched here.
                        super.onNext(cmsPageDataResponse);
                        setToolbarTitle(cmsPageDataResponse.getTitle());
                        binding.setCmsPageData(cmsPageDataResponse);
                        // These WebView settings are applied only after the data is bound, and
                        // they repeat on every response.
                        binding.webView.getSettings().setDefaultFontSize(14);
                        binding.webView.setFocusableInTouchMode(false);
                        binding.webView.setFocusable(false);
                        binding.webView.setClickable(false);
                        // Returning false lets the WebView load a followed link itself rather than
                        // passing the URL to another app.
                        binding.webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return false;
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures go only to ApiSubscriber's own handling, so the toolbar title
                        // stays empty.
                        super.onError(t);
                    }
                });
    }
}
