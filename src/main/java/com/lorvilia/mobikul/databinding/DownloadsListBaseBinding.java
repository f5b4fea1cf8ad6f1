/*
 * Abstract binding base for a downloadable-product row, holding the row's DownloadsList item, its
 * DownloadHandler and the order id text view that subclasses fill.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.DownloadHandler;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

public abstract class DownloadsListBaseBinding extends ViewDataBinding {

    protected DownloadsList item;
    protected DownloadHandler handler;
    public final TextView orderIdText;

    protected DownloadsListBaseBinding(DataBindingComponent dataBindingComponent, View root, TextView orderIdText) {
        // Zero observable slots: item and handler are plain fields, so model changes reach the
        // views only through the setters.
        super(dataBindingComponent, root, 0);
        this.orderIdText = (TextView) orderIdText;
    }

    public abstract void setItem(DownloadsList item);

    public abstract void setHandler(DownloadHandler handler);
}
