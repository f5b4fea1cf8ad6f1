/*
 * Shows either a progress bar or an empty-list message for an order list. The progress bar is
 * visible while the visible flag is true, and the message appears only when the flag is false and
 * the list reports a total count of zero. Setters, and whole-object changes of the registered
 * list, OR bits into mDirtyFlags; executeBindings() snapshots and clears those bits, then
 * recomputes the message on any bit and the progress bar only on a flag change or a full rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

public final class OrderListBindingImpl extends OrderListBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The recycler view has an id but no expression, so it maps to slot 3 of the four that
    // mapBindings returns.
    sViewsWithIds.put(R.id.order_rv, 3);
  }
  // dirty flags of the bound values
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout mboundView0;
  private final TextView mboundView1;
  private final ProgressBar mboundView2;

  public OrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.support.v7.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Dirty bits: 0x1 order list, 0x2 visible, 0x4 full rebind. Every mask in executeBindings() includes 0x4.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setOrderList(OrderListResponseData OrderList) {
    // Registering in slot 0 lets the list's own change notices reach onFieldChange. Passing null
    // drops the previous registration.
    updateRegistration(0, OrderList);
    this.mOrderList = OrderList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override
  public void setVisible(Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOrderList(fieldId);
    }
    return false;
  }
  private boolean onChangeOrderList(int fieldId) {
    // Only a whole-object change counts. A notice for a single property, such as a new total
    // count, returns false and leaves the message as it was until some other bit triggers a pass.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step keeps a setter that runs during this pass
      // from having its bit erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorvilia.mobikul.model.customer.order.OrderListResponseData orderList = mOrderList;
    java.lang.Boolean visible = mVisible;
    int orderListTotalCount = 0;
    boolean orderListTotalCountBoolean = false;
    boolean visibleBoolean = false;
    boolean visibleBoolean_1 = false;
    int isEmptyViewGONEViewVISIBLE = 0;
    int visibleViewVISIBLEViewGONE = 0;

    // Mask 0x7 matches any change. A null flag unboxes to false, which hides the progress bar and
    // leaves the message eligible to show.
    if ((dirtyFlags & 0x7L) != 0) {



        // read android.databinding.ViewDataBinding.safeUnbox(visible)
        visibleBoolean = android.databinding.ViewDataBinding.safeUnbox(visible);
        // read android.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE
        visibleViewVISIBLEViewGONE = ((visibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if ((dirtyFlags & 0x6L) != 0) {
            if(visibleBoolean) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // read !android.databinding.ViewDataBinding.safeUnbox(visible)
        visibleBoolean_1 = !visibleBoolean;
        // Bit 0x40 is set only when the flag is false, and it alone allows the total count to be
        // read below. getTotalCount() is therefore never called while the flag is true.
        if((dirtyFlags & 0x7L) != 0) {
          if(visibleBoolean_1) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
    }
    // A null list counts as 0, so with the flag false and no list set yet, the message shows.
    if ((dirtyFlags & 0x40L) != 0) {


        // read orderList.getTotalCount()
        orderListTotalCount = orderList != null ? orderList.getTotalCount() : 0;

        // read orderList.getTotalCount() == 0
        orderListTotalCountBoolean = (orderListTotalCount) == (0);
    }
    // For example, flag true leaves the count unread and hides the message. Flag false with a
    // total of 0 shows it, while flag false with a total of 5 hides it.
    if ((dirtyFlags & 0x7L) != 0) {

        // read !android.databinding.ViewDataBinding.safeUnbox(visible) && orderList.getTotalCount() == 0
        visibleBoolean_1 = visibleBoolean_1 && orderListTotalCountBoolean;
      if((dirtyFlags & 0x7L) != 0) {
          if(visibleBoolean_1) {
                    dirtyFlags |= 0x10L;
          }
          else {
                    dirtyFlags |= 0x8L;
          }
      }


        // read !android.databinding.ViewDataBinding.safeUnbox(visible) && orderList.getTotalCount() == 0 ? View.VISIBLE : View.GONE
        isEmptyViewGONEViewVISIBLE = ((visibleBoolean_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // This runs on every pass, since mask 0x7 covers all three bits, so a change to the list
        // alone still updates the message.
        this.mboundView1.setVisibility(isEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Mask 0x6 leaves the progress bar untouched when only the list changed.
      this.mboundView2.setVisibility(visibleViewVISIBLEViewGONE);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the generic BR ids to the two typed setters. An unknown id returns false, and a
        // value of the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.orderList == variableId) {
            setOrderList((OrderListResponseData) variable);
        } else if (com.lorvilia.mobikul.BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
