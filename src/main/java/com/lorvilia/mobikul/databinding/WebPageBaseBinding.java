/*
 * Declares the abstract binding for a web page layout. It keeps the dismiss button, progress bar
 * and web view passed up by a subclass, which implements setUrl for the address bound into the
 * page.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    // variables
    protected String url;
    // views
    public final ImageView dismissButton;
    public final ProgressBar progressBar;
    public final WebView webView;

    protected WebPageBaseBinding(DataBindingComponent _bindingComponent, View _root,  ImageView dismissButton
, ProgressBar progressBar
, WebView webView
) {
        // Zero local fields, so nothing observable is tracked.
        super(_bindingComponent, _root, 0);
        this.dismissButton = dismissButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setUrl(String url);

}
