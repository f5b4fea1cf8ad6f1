/*
 * Fills an address screen from an observable address-book object. The billing and shipping address
 * texts go through ViewStyler.setFormattedText, a Boolean drives a progress bar, and three
 * clickable views open NewAddressActivity. Setters, and whole-object change notices from the
 * registered address book, OR bits into mDirtyFlags and request a rebind; executeBindings()
 * snapshots and clears those bits and updates only the views whose masks match. Clicks read the
 * current handler and address book when they happen, so they use whatever was set last, even
 * before a rebind has run.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ContextHolder2;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

public final class AddressBookBindingImpl extends AddressBookBinding implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The list has an id but no binding expression, so it is mapped by id into slot 7. This is why
    // mapBindings is asked for 8 slots, indices 0 to 7.
    sViewsWithIds.put(R.id.additional_address_rv, 7);
  }
  // dirty flags of the bound values
  private long mDirtyFlags = -1L;
  // views
  private final NestedScrollView mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView3;
  private final TextView mboundView5;
  private final ProgressBar mboundView6;
  // listeners
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;

  public AddressBookBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AddressBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 7 becomes the list, slot 2 the first button and slot 4 the second. A change to the
    // layout's order of bound views would shift these indices.
    super(bindingComponent, root
        , (android.support.v7.widget.RecyclerView) bindings[7]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[4]
        );
    // The tags that marked the bound views in the layout are cleared once each view is captured.
    this.addAddressButton.setTag(null);
    this.setDefaultButton.setTag(null);
    this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback2 = new ClickListener(this, 3);
    // Each source id ties a listener to a branch of onItemClick. Id 1 edits the billing address
    // and is attached to addAddressButton; id 2 edits the shipping address and goes on
    // setDefaultButton; id 3 opens a blank form and goes on mboundView5.
    this.mCallback3 = new ClickListener(this, 1);
    this.mCallback1 = new ClickListener(this, 2);
    // The listeners must exist before this call, because the full-rebind pass it schedules is the
    // only place they are attached.
    invalidateAll();
  }

  /**
   * Dirty bits: 0x1 is the address book, 0x2 the handler, 0x4 the empty state, 0x8 a full rebind.
   * Setting 0x8 alone is enough for a first pass, because every view mask in executeBindings() includes it.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Reports whether any change is still waiting for executeBindings() to apply it.
   */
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
  public void setAddressBook(AddressBookResponseData AddressBook) {
    // The object is registered in slot 0 before it is stored, so from then on its change notices
    // reach onFieldChange. Passing null drops the previous registration.
    updateRegistration(0, AddressBook);
    this.mAddressBook = AddressBook;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  /**
   * The handler is read only when a click happens. Bit 0x2 is in no mask in executeBindings(), so setting the
   * handler refreshes no view.
   */
  @Override
  public void setHandler(ContextHolder2 Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  @Override
  public void setEmpty(Boolean IsEmpty) {
    // Null is accepted; executeBindings() unboxes it to false, which hides the progress bar.
    this.mIsEmpty = IsEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot, so any other id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeAddressBook(fieldId);
    }
    return false;
  }
  private boolean onChangeAddressBook(int fieldId) {
    // Only a whole-object change (BR._all) marks the address texts dirty. A notice for a single
    // property id returns false, so a change reported that way does not reach the views.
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
    // Taking and clearing the bits in one locked step keeps a setter that runs during this pass
    // from having its bit erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddressBookResponseData addressBook = mAddressBook;
    Boolean isEmpty = mIsEmpty;
    java.lang.String addressBookBillingAddressValue = null;
    java.lang.String addressBookShippingAddressValue = null;
    com.lorvilia.mobikul.model.customer.address.BillingShippingAddress addressBookBillingAddress = null;
    int isEmptyViewVISIBLEViewGONE = 0;
    com.lorvilia.mobikul.model.customer.address.BillingShippingAddress addressBookShippingAddress = null;
    boolean isEmptyBoolean = false;

    // Mask 0x9 matches an address-book change or a full rebind. Each link of
    // addressBook.billingAddress.value is null-checked, so a missing book or address passes null
    // to the formatter instead of throwing.
    if ((dirtyFlags & 0x9L) != 0) {



        if (addressBook != null) {
          // read addressBook.billingAddress
          addressBookBillingAddress = addressBook.getBillingAddress();
          // read addressBook.shippingAddress
          addressBookShippingAddress = addressBook.getShippingAddress();
        }


        if (addressBookBillingAddress != null) {
          // read addressBook.billingAddress.value
          addressBookBillingAddressValue = addressBookBillingAddress.getValue();
        }
        if (addressBookShippingAddress != null) {
          // read addressBook.shippingAddress.value
          addressBookShippingAddressValue = addressBookShippingAddress.getValue();
        }
    }
    // Mask 0xc matches an empty-flag change or a full rebind. For example, true shows the progress
    // bar, while false or null give GONE.
    if ((dirtyFlags & 0xcL) != 0) {



        // read android.databinding.ViewDataBinding.safeUnbox(isEmpty)
        isEmptyBoolean = android.databinding.ViewDataBinding.safeUnbox(isEmpty);
        if((dirtyFlags & 0xcL) != 0) {
          if(isEmptyBoolean) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read android.databinding.ViewDataBinding.safeUnbox(isEmpty) ? View.VISIBLE : View.GONE
        isEmptyViewVISIBLEViewGONE = ((isEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Listeners are attached only on a full-rebind pass, which means once after construction or
    // after any later invalidateAll().
    if ((dirtyFlags & 0x8L) != 0) {

      this.addAddressButton.setOnClickListener(mCallback3);
      this.setDefaultButton.setOnClickListener(mCallback1);
      this.mboundView5.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // Both texts are rewritten together, even when only one of the addresses changed, because
      // they share bit 0x1.
      com.lorvilia.mobikul.helper.ViewStyler.setFormattedText(this.mboundView1, addressBookBillingAddressValue);
      com.lorvilia.mobikul.helper.ViewStyler.setFormattedText(this.mboundView3, addressBookShippingAddressValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.mboundView6.setVisibility(isEmptyViewVISIBLEViewGONE);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ContextHolder2 handler = mHandler;
        // The fields are copied into locals when the click happens. A setter running on another
        // thread therefore cannot swap them in the middle of the checks.
        AddressBookResponseData addressBook = mAddressBook;
        if (handler != null && addressBook != null) {
          BillingShippingAddress addressBookBillingAddress = addressBook.getBillingAddress();
          if (addressBookBillingAddress != null) {
            // The intent carries the billing address id and a title from string resources. Without
            // a handler, an address book or a billing address, the branch does nothing.
            int addressBookBillingAddressId = addressBookBillingAddress.getId();
            Intent intent = new Intent(handler.context, NewAddressActivity.class);
            intent.putExtra("billingAddressId", addressBookBillingAddressId);
            intent.putExtra("activityTitle",
                handler.context.getString(R.string.title_activity_billing_address));
            handler.context.startActivity(intent);
            return;
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ContextHolder2 handler = mHandler;
        AddressBookResponseData addressBook = mAddressBook;
        if (handler != null && addressBook != null) {
          BillingShippingAddress addressBookShippingAddress = addressBook.getShippingAddress();
          if (addressBookShippingAddress != null) {
            // The shipping branch follows the same steps as the billing branch, using the shipping
            // address and its own title resource.
            int addressBookShippingAddressId = addressBookShippingAddress.getId();
            Intent intent = new Intent(handler.context, NewAddressActivity.class);
            intent.putExtra("billingAddressId", addressBookShippingAddressId);
            intent.putExtra("activityTitle",
                handler.context.getString(R.string.title_activity_shipping_address));
            handler.context.startActivity(intent);
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        ContextHolder2 handler = mHandler;
        if (handler != null) {
          // Creating a new address needs only the handler, not the address book, and the intent
          // carries a title but no id extra.
          Intent intent = new Intent(handler.context, NewAddressActivity.class);
          intent.putExtra("activityTitle",
              handler.context.getString(R.string.title_activity_new_address));
          handler.context.startActivity(intent);
          return;
        }
        break;
      }
      default:
        break;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the generic BR ids to the three typed setters. An unknown id returns false, and a
        // value of the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.addressBook == variableId) {
            setAddressBook((AddressBookResponseData) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextHolder2) variable);
        } else if (com.lorvilia.mobikul.BR.empty == variableId) {
            setEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
