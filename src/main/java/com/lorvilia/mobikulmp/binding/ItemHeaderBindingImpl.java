/*
 * Fills a chat header row from a MessageItem. setItem stores the item, sets bit 0x1 in mDirtyFlags
 * and schedules a rebind; executeBindings later copies the item's name, error, title and subtitle
 * into the views. Bit 0x2 asks for a full redraw, and both bits are guarded by synchronized
 * blocks. Nothing registers for the item's own changes, so a field edited after setItem shows only
 * after another setItem or invalidateAll.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model.chat.MessageItem;
import com.youclub.app.R;

import java.util.Locale;

public final class ItemHeaderBindingImpl extends ItemHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViews;
  static {
    sIncludes = null;
    sViews = new SparseIntArray();
    // The message container has an id but no bound expression, so this entry makes mapBindings
    // place it at index 6 of the seven-slot array.
    sViews.put(R.id.msg_container, 6);
  }
  // views
  private final TextView errorText;
  private final TextView retryText;
  private final TextView subtitleText;

  public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViews));
  }
  private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[2]
      , (LinearLayout) bindings[6]
      );
    this.avatar.setTag(null);
    this.headerLayout.setTag(null);
    this.errorText = (TextView) bindings[3];
    this.errorText.setTag(null);
    this.retryText = (TextView) bindings[4];
    this.retryText.setTag(null);
    this.subtitleText = (TextView) bindings[5];
    this.subtitleText.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping other pending bits; 0x2 alone still matches the 0x3
        // mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(MessageItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step, so a setter running during the bind
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageItem item = mItem;
    String itemError = null;
    String itemSubtitle;
    String itemName;
    String itemTitle;
    boolean itemErrorNull;

    // Bits 0x4 to 0x20 live only in this local copy. 0x10, set when the error is non-null, gates
    // the isEmpty call below; the others are never read.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            itemName = item.name;
            itemError = item.error;
            itemTitle = item.title;
            itemSubtitle = item.subtitle;
        } else {
            itemSubtitle = null;
            itemName = null;
            itemTitle = null;
        }
        itemErrorNull = itemError == null;
        if (itemErrorNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
    } else {
        itemSubtitle = null;
        itemName = null;
        itemTitle = null;
        itemErrorNull = false;
    }
    // isEmpty runs only on a non-null error: "" gives true, "oops" gives false, and null gives
    // false here and is turned to true below.
    boolean itemErrorNullItemErrorIsEmpty = ((dirtyFlags & 0x10L) != 0 && itemError != null) ? itemError.isEmpty() : false;
    int retryVisibility;
    if ((dirtyFlags & 0x3L) != 0) {
        // A null or empty error hides retryText; any other string shows it. For example, "" gives
        // GONE and "x" gives VISIBLE.
        if (itemErrorNull) {
            itemErrorNullItemErrorIsEmpty = true;
        }
        if (itemErrorNullItemErrorIsEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
        retryVisibility = itemErrorNullItemErrorIsEmpty ? View.GONE : View.VISIBLE;
    } else {
        retryVisibility = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // letter avatar built from the upper-cased first character of the name
      ImageView avatarView = this.avatar;
      // The name must be non-null and non-empty whenever a bind runs, since charAt(0) is read
      // unconditionally; "anna" shows "A". Upper-casing uses the default locale, so in a Turkish
      // locale "i" becomes "İ". textColor(-1) is the packed ARGB 0xFFFFFFFF, opaque white. The
      // size is the profile icon dimension truncated to whole pixels.
      avatarView.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().textColor(-1).bold().endConfig()
          .buildRoundRect(String.valueOf(itemName.charAt(0)).toUpperCase(Locale.getDefault()),
          avatarView.getResources().getColor(R.color.blue_a200),
          (int) avatarView.getResources().getDimension(R.dimen.material_drawer_item_profile_icon)));
      android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, itemError);
      this.retryText.setVisibility(retryVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than item, so a caller can tell the variable was not
        // accepted; a value of the wrong type throws ClassCastException.
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((MessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
