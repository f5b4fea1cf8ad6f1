/*
 * Binds one button layout: a Boolean flag hides or shows the button, an Integer becomes the image
 * resource of an ImageView, two strings fill two TextViews, and a click on the button opens the
 * application's home activity. Each setter stores its value, ORs one bit into mDirtyFlags and asks
 * for a rebind. executeBindings() then takes and clears those bits under the lock and touches only
 * the views whose masks match. The click listener is attached only by the full-rebind bit, so the
 * constructor's invalidateAll() call is what wires the button.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.EmptyHandlerOne;
import com.lorvilia.mobikul.helper.MobikulApplication;

public final class ActionButtonBindingImpl extends ActionButtonBinding implements ClickListener.ClickCallback {
  /**
   * There are no included layouts and no id-only views, so mapBindings fills its five slots
   * (indices 0 to 4) only from the views that carry binding expressions.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // dirty flags of the bound values
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;
  private final ImageView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;
  // listeners
  private final View.OnClickListener mCallback4;

  public ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The private constructor picks the views out of this array by index, so slot 4 must stay the
    // button and slots 0 to 3 the container, image and two texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[4]
        );
    // Each bound view's layout tag is cleared once the view has been captured in a field.
    this.actionButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback4 = new ClickListener(this, 1);
    // This call must come after the listener is built, because the first pass it schedules
    // attaches mCallback4 to the button. The source id 1 given to that listener is handed back to
    // onItemClick, which ignores it because this layout has one clickable view.
    invalidateAll();
  }

  /**
   * Dirty bits: 0x1 handler, 0x2 title, 0x4 flag, 0x8 subtitle, 0x10 count, 0x20 full rebind.
   * Every mask in executeBindings() includes 0x20.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so pending single-value bits are dropped. Nothing is lost,
        // since every mask also contains 0x20 and the next pass refreshes every view.
        mDirtyFlags = 0x20L;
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
  public void setHandler(EmptyHandlerOne Handler) {
    // The handler is stored for onItemClick to read at click time. Bit 0x1 is in no mask in
    // executeBindings(), so a new handler refreshes no view.
    this.mHandler = Handler;
    // The bit is set under the same lock that executeBindings() uses, and before requestRebind(),
    // so the pass that the request schedules sees it. Several calls before that pass still end in
    // one refresh that reads the latest field value.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setFlag(Boolean Flag) {
    this.mFlag = Flag;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.flag);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }
  @Override
  public void setCount(Integer Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable slots nothing is ever registered, so a field-change event can never
    // mark a value dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits inside one lock means that a setter running during this pass
    // sets its bit for the next pass instead of having it wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once, after the snapshot. A value set later is picked up by the rebind
    // that its setter requested.
    java.lang.String title = mTitle;
    java.lang.Boolean flag = mFlag;
    java.lang.String subtitle = mSubtitle;
    java.lang.Integer count = mCount;
    int countInt = 0;
    boolean flagBoolean = false;
    int flagBooleanViewGONEViewVISIBLE = 0;

    // Mask 0x24 matches a flag change or a full rebind. safeUnbox turns a null flag into false, so
    // an unset flag leaves the button VISIBLE, and only true gives GONE.
    if ((dirtyFlags & 0x24L) != 0) {


        // read android.databinding.ViewDataBinding.safeUnbox(flag)
        flagBoolean = android.databinding.ViewDataBinding.safeUnbox(flag);
        if((dirtyFlags & 0x24L) != 0) {
                if(flagBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }


        // read android.databinding.ViewDataBinding.safeUnbox(flag) ? View.GONE : View.VISIBLE
        flagBooleanViewGONEViewVISIBLE = ((flagBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The count unboxes to 0 when it is null.
    if ((dirtyFlags & 0x30L) != 0) {

        // read android.databinding.ViewDataBinding.safeUnbox(count)
        countInt = android.databinding.ViewDataBinding.safeUnbox(count);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // The listener is attached once per full rebind and is never swapped, so a new handler needs
      // no rebind to take effect on clicks.
      this.actionButton.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.actionButton.setVisibility(flagBooleanViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The count is passed straight to setImageResource as a resource id. For example, if only
      // setCount ran, the bits are 0x10, mask 0x30 matches, and only the image is updated while
      // both texts stay as they were.
      this.mboundView1.setImageResource(countInt);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      // Mask 0x22 means a title change or a full rebind. The subtitle below uses 0x28, so each
      // string refreshes only its own TextView.
      TextViewBindingAdapter.setText(this.mboundView2, title);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView3, subtitle);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // handler
    EmptyHandlerOne handler = mHandler;

    // The handler only acts as a gate here: with none set, the click does nothing, and none of the
    // handler's own methods are called. The cast of the application context throws
    // ClassCastException unless the Application object is a MobikulApplication.
    if (handler != null) {
        // opens the home activity and clears the task stack
        Intent intent = new Intent(callbackArg_0.getContext(),
            ((MobikulApplication) callbackArg_0.getContext().getApplicationContext()).getHomeActivityClass());
        intent.setFlags(268468224);
        callbackArg_0.getContext().startActivity(intent);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic callers pass BR ids. An id this layout does not declare returns false so the
        // caller can see the value was ignored, and a value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((EmptyHandlerOne) variable);
        } else if (com.lorvilia.mobikul.BR.title == variableId) {
            setTitle((String) variable);
        } else if (com.lorvilia.mobikul.BR.flag == variableId) {
            setFlag((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (com.lorvilia.mobikul.BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
