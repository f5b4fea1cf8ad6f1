/*
 * Binds a ProductListItem to a product card with a thumbnail, text rows and a selection checkbox.
 * setItem stores the item, marks bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the bits, formats the item's fields into the text views, sets the checkbox and loads the
 * thumbnail. The checkbox is two-way: its inverse listener writes the checked state back into
 * item.selected, so the model follows user taps without needing a rebind.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.ProductListItem;
import com.youclub.app.R;

public final class OrderItemCardBinding extends ImageCardBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so mapBindings resolves none of the 9 views by resource id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Reads the checkbox state when it changes and stores it in whichever item is current at that
   * moment. With no item set, the tap is not recorded anywhere.
   */
  private InverseBindingListener checkListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      boolean checked = selectCheckBox.isChecked();
      ProductListItem item = OrderItemCardBinding.this.item;
          if ( item != null) {
              item.selected = checked;
      }
    }
  };

  /**
   * Bit 0x1 marks a new item and 0x2 is set by invalidateAll(). The value starts at -1, so every bit is set
   * and the first pass of executeBindings() refreshes every view.
   */
  private long dirtyFlags = -1L;

  private final TextView titleView;

  private final TextView dateView;

  private final TextView attributeSetView;

  private final TextView statusView;

  private final TextView typeView;

  private final TextView skuView;

  private final CheckBox selectCheckBox;

  public OrderItemCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private OrderItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 and 1 go to the base class as the card and image; the constructor reads the text
    // views and checkbox from slots 2 to 8.
    super(bindingComponent, root, (CardView) bindings[0]
        , (ImageView) bindings[1]
        );
    this.card.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.dateView = (TextView) bindings[3];
    this.dateView.setTag(null);
    this.attributeSetView = (TextView) bindings[4];
    this.attributeSetView.setTag(null);
    this.statusView = (TextView) bindings[5];
    this.statusView.setTag(null);
    this.typeView = (TextView) bindings[6];
    this.typeView.setTag(null);
    this.skuView = (TextView) bindings[7];
    this.skuView.setTag(null);
    this.selectCheckBox = (CheckBox) bindings[8];
    this.selectCheckBox.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    // Leaves only 0x2 set, so the first bind fills every view and also attaches the checkbox
    // listener.
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void setItem(ProductListItem Item) {

    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // The item is read once. A null item leaves every string null and itemSelected false, so the
    // checkbox binds unchecked.
    ProductListItem item = this.item;
    java.lang.String itemAttributeSet = null;
    java.lang.String statusXStatus = null;
    java.lang.String itemName = null;
    java.lang.String itemThumbnail = null;
    java.lang.String typeXType = null;
    java.lang.String itemEntityId = null;
    java.lang.String itemSku = null;
    boolean itemSelected = false;
    java.lang.String itemPrice = null;
    java.lang.String itemNameWithParen = null;
    java.lang.String skuXSku = null;
    java.lang.String itemNameItemEntityId = null;
    java.lang.String attributeSetXAttributeSet = null;
    java.lang.String itemStatus = null;
    java.lang.String itemType = null;

    // Either a new item (0x1) or invalidateAll (0x2) recomputes every value; the pieces are
    // fetched first and then combined.
    if ((dirtyFlags & 0x3L) != 0) {



            // Fields are copied only from a non-null item, so with no item each resource string is
            // formatted with a null argument.
            if (item != null) {
                // read item.thumbnail
                itemThumbnail = item.thumbnail;
                // read item.attributeSet
                itemAttributeSet = item.attributeSet;
                // read item.sku
                itemSku = item.sku;
                // read item.entityId
                itemEntityId = item.entityId;
                // read item.name
                itemName = item.name;
                // read item.selected
                itemSelected = item.selected;
                // read item.price
                itemPrice = item.price;
                // read item.status
                itemStatus = item.status;
                // read item.type
                itemType = item.type;
            }


            // read attributeSetXAttributeSet
            attributeSetXAttributeSet = attributeSetView.getResources().getString(R.string.attribute_set_x, itemAttributeSet);
            // read skuXSku
            skuXSku = skuView.getResources().getString(R.string.sku_x, itemSku);
            // read (item.name) + (" (")
            itemNameWithParen = (itemName) + (" (");
            // read statusXStatus
            statusXStatus = statusView.getResources().getString(R.string.status_x, itemStatus);
            // read typeXType
            typeXType = typeView.getResources().getString(R.string.type_X, itemType);
            // read ((item.name) + (" (")) + (item.entityId)
            itemNameItemEntityId = (itemNameWithParen) + (itemEntityId);
            // read ((((item.name) + (" (")) + (item.entityId)) + (")")
            itemNameItemEntityId = (itemNameItemEntityId) + (")");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The title joins name, " (", entityId and ")" with Java string concatenation. Name "Mug"
        // with entityId "12" gives "Mug (12)", and a null item gives "null (null)".
        TextViewBindingAdapter.setText(this.titleView, itemNameItemEntityId);
        // The view held in dateView receives item.price as is, unlike the resource-formatted rows
        // that follow.
        TextViewBindingAdapter.setText(this.dateView, itemPrice);
        TextViewBindingAdapter.setText(this.attributeSetView, attributeSetXAttributeSet);
        TextViewBindingAdapter.setText(this.statusView, statusXStatus);
        TextViewBindingAdapter.setText(this.typeView, typeXType);
        TextViewBindingAdapter.setText(this.skuView, skuXSku);
        // The checkbox mirrors item.selected as read at the start of this pass.
        CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, itemSelected);
        // The thumbnail string goes to the image loader with both remaining arguments null.
        com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.image, itemThumbnail, null, null);
    }
    // The listener is attached only on the first pass or after invalidateAll(), not on every setItem.
    if ((dirtyFlags & 0x2L) != 0) {

        // The first listener argument is null, so only the inverse listener reacts to check
        // changes, and it is what copies the state into the item.
        CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, checkListener);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always returns false.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item variable is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((ProductListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
