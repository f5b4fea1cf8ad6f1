/*
 * Abstract base for the slip download dialog binding. It holds a count, a DownloadOptions range
 * and a print report presenter, and the click handlers read the range and count back through the
 * fragment's binding getters. The 1 given to the superclass reserves one observable slot, which
 * the subclass uses for the range.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.DownloadOptions;
import com.lorvilia.mobikulmp.seller.PrintReportListener;

public abstract class SlipDownloadBinding extends ViewDataBinding {
    protected Integer count;

    protected DownloadOptions range;

    protected PrintReportListener presenter;
    protected SlipDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
    public abstract void setPresenter(PrintReportListener presenter);
    public final DownloadOptions getRange() {
        return range;
    }
    public abstract void setRange(DownloadOptions range);
    public final Integer getCount() {
        return count;
    }
    public abstract void setCount(Integer count);

}
