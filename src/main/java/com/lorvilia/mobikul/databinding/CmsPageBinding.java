/*
 * Declares the shared shape of a CMS page binding: a public content TextView, plus handler and
 * page variables that concrete subclasses set and bind.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ContextHolder;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

public abstract class CmsPageBinding extends ViewDataBinding {
    // views
    public final TextView contentText;
    // variables
    protected ContextHolder handler;
    protected CMSPageData page;

    /**
     * Passing 0 to the base class means no observable fields are tracked at this level.
     */
    protected CmsPageBinding(DataBindingComponent component, View root, TextView contentText) {
        super(component, root, 0);
        this.contentText = contentText;
    }
    public abstract void setHandler(ContextHolder Handler);

    public abstract void setPage(CMSPageData Page);

}
