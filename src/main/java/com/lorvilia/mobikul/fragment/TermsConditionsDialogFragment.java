/*
 * Shows a web page in a dialog with a progress bar and a dismiss button. The URL arrives through
 * the arguments, the window is made transparent and untitled while the view is built, and a
 * WebViewClient keeps navigation inside the dialog and hides the progress bar when a page
 * finishes.
 */
package com.lorvilia.mobikul.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.WebPageBaseBinding;

public class TermsConditionsDialogFragment extends DialogFragment {

    public WebPageBaseBinding binding;

    public static TermsConditionsDialogFragment newInstance(String url) {
        Bundle b = new Bundle();
        b.putString("Data", url);
        b.putBoolean("dismissOnOutTouch", false);
        TermsConditionsDialogFragment f = new TermsConditionsDialogFragment();
        f.setArguments(b);
        f.setCancelable(true);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R2.Layout.terms_conditions_webview_dialog_fragment, container, false);
        try {
            // Both window calls are wrapped so that any exception is printed and the view is still
            // returned.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature must run before the window's content is set, which is why it happens
            // here during view creation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same WebView and returning true keeps navigation inside
                // the dialog.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden on the first finished page; later loads do not show it again.
                if (binding.progressBar.isShown()) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // The URL is read under the same "Data" key that newInstance wrote and is handed to the
        // layout binding.
        binding.setUrl(getArguments().getString("Data"));
        binding.dismissButton.setOnClickListener(v -> dismiss());
    }
}
