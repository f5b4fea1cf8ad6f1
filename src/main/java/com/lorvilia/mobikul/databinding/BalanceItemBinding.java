/*
 * Holds the views of a balance item layout and declares setters for its handler, item, count and
 * loading variables, whose values subclasses keep in the protected fields. The 0 passed to
 * ViewDataBinding reserves no observed slots, so none of these variables is watched for property
 * changes.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.handler.ScheduleHandler;
import com.lorvilia.mobikul.model.balance.Item;

public abstract class BalanceItemBinding extends ViewDataBinding {
    public final View root;
    public final ImageView image;
    public final LinearLayout contentLayout;
    public final LinearLayout actionLayout;
    public final TableLayout table;
    public final ShimmerFrameLayout shimmerLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    protected ScheduleHandler handler;
    protected Item item;
    protected Integer count;
    /**
     * A primitive, so unlike count it has no null state and defaults to false.
     */
    protected boolean loading;

    /**
     * The root parameter is the inflated layout given to ViewDataBinding, while rootView is what
     * the public root field holds; the two need not be the same view.
     */
    protected BalanceItemBinding(DataBindingComponent bindingComponent, View root, View rootView, ImageView image, LinearLayout contentLayout, LinearLayout actionLayout, TableLayout table, ShimmerFrameLayout shimmerLayout, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, 0);
        this.root = rootView;
        this.image = image;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.table = table;
        this.shimmerLayout = shimmerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setHandler(ScheduleHandler scheduleHandler);

    public abstract void setItem(Item item);

    public abstract void setLoading(boolean loading);

    public abstract void setCount(Integer count);
}
