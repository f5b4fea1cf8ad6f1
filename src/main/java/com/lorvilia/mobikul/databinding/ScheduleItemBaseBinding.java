/*
 * Abstract data-binding base for a schedule row. It keeps six public view references passed in by
 * a subclass constructor and observes no fields. It also holds three variables: the schedule Item,
 * its position and a selected flag. Their setters are abstract, so how each variable reaches the
 * views is left to the implementing class.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ScheduleItemBaseBinding extends ViewDataBinding {

    public final android.view.View itemView;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout timeContainer;
    public final android.widget.LinearLayout detailsContainer;
    public final android.widget.TableLayout scheduleTable;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    // variables
    protected com.lorvilia.mobikul.model.balance.schedule.Item mItem;
    /**
     * Boxed, so it can be null, unlike mSelected, which defaults to false.
     */
    protected Integer mPosition;
    protected boolean mSelected;

    protected ScheduleItemBaseBinding(DataBindingComponent bindingComponent, View root_, android.view.View itemView, android.widget.ImageView iconImage, android.widget.LinearLayout timeContainer, android.widget.LinearLayout detailsContainer, android.widget.TableLayout scheduleTable, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root_, 0);
        this.itemView = itemView;
        this.iconImage = iconImage;
        this.timeContainer = timeContainer;
        this.detailsContainer = detailsContainer;
        this.scheduleTable = scheduleTable;
        this.shimmerLayout = shimmerLayout;
    }
    public abstract void setItem(com.lorvilia.mobikul.model.balance.schedule.Item item);
    public abstract void setSelected(boolean selected);
    public abstract void setPosition(Integer position);
}
