/*
 * Base binding that exposes a WebView as a public field and declares the url variable with an
 * abstract setter, which WebPageBinding implements.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;
    protected String url;

    protected WebViewBinding(DataBindingComponent bindingComponent, View root
            , WebView webView
    ) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
    public abstract void setUrl(String url);

}
