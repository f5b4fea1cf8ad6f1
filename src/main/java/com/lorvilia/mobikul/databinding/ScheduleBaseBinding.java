/*
 * Abstract base for schedule detail bindings: it holds the product list, loading bar and scroll
 * container views and the ScheduleDetailsResponse that subclasses bind through setScheduleDetails.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.lorvilia.mobikul.model.balance.schedule.ScheduleDetailsResponse;

public abstract class ScheduleBaseBinding extends ViewDataBinding {
  protected ScheduleDetailsResponse scheduleDetails;

  public final RecyclerView itemsList;

  public final ProgressBar loadingBar;

  public final NestedScrollView scrollView;

  protected ScheduleBaseBinding(DataBindingComponent bindingComponent, View root_,
      RecyclerView itemsList, ProgressBar loadingBar, NestedScrollView scrollView) {
    // The 1 reserves one observable slot, which the subclass registers for scheduleDetails.
    super(bindingComponent, root_, 1);
    this.itemsList = itemsList;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
  }
  public abstract void setScheduleDetails(ScheduleDetailsResponse scheduleDetails);

}
