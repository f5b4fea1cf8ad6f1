/*
 * Binds a schedule Item into a row of image, name, a fixed heading and a schedule table that is
 * hidden when the item has no option items. setItem marks bit 0x2 and invalidateAll marks bit 0x8,
 * and each requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * rewrites image, name and table visibility when either bit is set, and writes the heading only on
 * 0x8.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.balance.schedule.Item;
import com.lorvilia.mobikul.model.balance.schedule.ScheduleOptionItem;

import java.util.List;

public final class ScheduleItemBinding extends ScheduleItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the five views without binding expressions slots 5 to 9 of the 10-slot array that
     * mapBindings fills; slots 0 to 4 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_iv, 5);
        sViewsWithIds.put(R.id.edit_iv, 6);
        sViewsWithIds.put(R.id.item_name_container, 7);
        sViewsWithIds.put(R.id.item_freq_container, 8);
        sViewsWithIds.put(R.id.divider_view_1, 9);
    }
    // views
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 6, 8, 7, 4 and 5 are handed to the base class in the order its constructor
        // expects, which is not ascending slot order.
        super(bindingComponent, root
                , (View) bindings[9]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (TableLayout) bindings[4]
                , (ShimmerFrameLayout) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.scheduleTable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setSelected(boolean selected) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mSelected = selected;
    }
    @Override
    public void setItem(Item item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item item = this.mItem;
        int showUI = 0;
        String image = null;
        boolean hasMonthSchedule = false;
        String dominantColor = null;
        String name = null;
        int nullIsTrue = 0;
        List<ScheduleOptionItem> optionItems = null;

        // 0xa combines the item bit 0x2 with the invalidate-all bit 0x8, so a new item or a full
        // refresh both recompute the item's values; a null item leaves them all null.
        if ((dirtyFlags & 0xaL) != 0) {

            // read item
            if (item != null) {
                // read item.image
                image = item.getImage();
                // read item.dominantColor
                dominantColor = item.getDominantColor();
                // read item.optionItems
                optionItems = item.getOptionItems();
                // read item.name
                name = item.getName();
            }

            // read (item.optionItems == null)
            nullIsTrue = (optionItems == null) ? 1 :0;
            if((dirtyFlags & 0xaL) != 0) {
                if(nullIsTrue!= 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // Bit 0x10 is set above only when optionItems is non-null, so the size check runs just in
        // that case; an empty list gives true, as does a null list below.
        if ((dirtyFlags & 0x10L) != 0) {
            hasMonthSchedule = (optionItems != null ? optionItems.size() : 0) == 0;
        }

        // Example: an item whose optionItems has three entries gives size 3, hasMonthSchedule
        // false and a VISIBLE table; a null or empty list gives INVISIBLE, which keeps the table's
        // space in the layout.
        if ((dirtyFlags & 0xaL) != 0) {
            if (nullIsTrue != 0)
                hasMonthSchedule = true;

            if(hasMonthSchedule) {
                    dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            // the table is hidden when there are no option items
            showUI = hasMonthSchedule ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ImageLoader.loadImage(this.mboundView1, image, null, dominantColor);
            TextViewBindingAdapter.setText(this.mboundView2, name);
            this.scheduleTable.setVisibility(showUI);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The heading comes from a string resource and depends on no variable, so it is
            // written only on a full invalidation, not on each setItem.
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(R.string.schedules_in_current_month));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id and stores nothing; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (com.lorvilia.mobikul.BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((Item) variable);
        } else if (com.lorvilia.mobikul.BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
