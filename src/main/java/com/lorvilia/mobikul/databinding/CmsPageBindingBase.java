/*
 * Base binding for a CMS page layout: it exposes the WebView and holds the page data that a
 * concrete binding sets and binds, with one observable slot reserved.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import com.lorvilia.mobikul.model.CMSPageDataResponse;

public abstract class CmsPageBindingBase extends android.databinding.ViewDataBinding {
    public final android.webkit.WebView webView;
    protected CMSPageDataResponse cmsPageData;

    protected CmsPageBindingBase(android.databinding.DataBindingComponent bindingComponent, View root
        , android.webkit.WebView webView
        ) {
        super(bindingComponent, root, 1);
        this.webView = webView;
    }

    public abstract void setCmsPageData(CMSPageDataResponse CmsPageData);

}
