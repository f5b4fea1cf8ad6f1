/*
 * Binds one TrackingInfo entry to a row of three texts and an image, and routes the row's two
 * clicks to actions. Each setter stores its value, ORs one bit into dirtyFlags under the object's
 * lock and requests a rebind. executeBindings() later takes and clears those bits and updates only
 * what they cover. Bit 0x2 is the address, 0x1 the presenter and 0x4 a full pass. The presenter is
 * read only inside onItemClick(), which opens a tracking dialog for the text or a confirmation
 * alert for the image.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.dialog.TrackShipmentDialogFragment;
import com.lorvilia.mobikulmp.model2.TrackingInfo;
import com.lorvilia.mobikulmp.seller.AddressPresenter;
import com.lorvilia.mobikulmp.seller.AddressPresenter$1;
import com.lorvilia.mobikulmp.seller.AddressPresenter$2;
import com.youclub.app.R;

public final class AddressItemBinding extends AddressItemBaseBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final android.widget.ImageView mboundView0;

  private final android.widget.TextView mboundView1;

  private final android.widget.TextView mboundView2;

  private final android.widget.TextView mboundView3;

  private final android.widget.LinearLayout mboundView4;

  private final View.OnClickListener mcallback3;

  private final View.OnClickListener mcallback4;

  private long dirtyFlags;

  static {
    // No included layouts and no id-mapped views, so mapBindings finds every bound view by its
    // binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public AddressItemBinding(
      android.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root's view tree into an array of five slots indexed by each view's
    // binding tag, and the private constructor picks the views out of that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AddressItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Every bit is set until invalidateAll() below replaces them with the full-pass bit 0x4.
    this.dirtyFlags = -1;
    this.mboundView0 = (android.widget.ImageView) bindings[4];
    // Clearing the tag removes the binding marker that mapBindings read to place this view; the
    // same applies to each setTag(null) here.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[0];
    this.mboundView4.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view.
    setRootTag(root);
    // Source 2 goes on the image and source 1 on the third text. The listeners are attached in
    // executeBindings().
    this.mcallback3 = new PositionClickListener(this, 2);
    this.mcallback4 = new PositionClickListener(this, 1);
    // Schedules the first pass, which sets the texts and attaches both click listeners.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Read under the same lock the setters use, so a bit set on another thread is seen.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so pending bits are replaced by 0x4; both masks in
      // executeBindings() include 0x4, so one full pass covers whatever was pending.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setAddress(TrackingInfo Address) {
    this.address = Address;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public final void setPresenter(AddressPresenter Presenter) {
    // The presenter bit 0x1 lies outside both masks in executeBindings(), so setting only the
    // presenter changes no view; the new presenter takes effect at the next click.
    this.presenter = Presenter;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field change is reported as unhandled.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit in
      // the cleared field and gets a pass of its own.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lorvilia.mobikulmp.model2.TrackingInfo address = this.address;
    java.lang.String addressTel = null;
    java.lang.String addressAddress = null;
    java.lang.String addressUrl = null;
    java.lang.String addressTracking = null;
    boolean addressTrackingJavaLangObjectNull = false;
    boolean addressTrackingNotEmpty = false;
    boolean addressTrackingLink = false;
    int addressTrackingLinkColor = 0;

    // Runs when the address changed or on a full pass; with a null address every string stays
    // null, so the texts are cleared and the colour falls to grey_600.
    if ((dirtyFlags & 0x6L) != 0) {

        if (address != null) {
          // read address.trackingNumber
          addressUrl = address.trackingNumber;
          // read address.trackingUrlHash
          addressTracking = address.trackingUrlHash;
          // read address.title
          addressTel = address.title;
          // read address.carrier
          addressAddress = address.carrier;
        }


        // read address.trackingUrlHash != null
        addressTrackingJavaLangObjectNull = (addressTracking) != (null);


        // Bits 0x20 and 0x40 are set only in the local copy to record which branch was taken; 0x40
        // then gates the isEmpty() read just below.
        if((dirtyFlags & 0x6L) != 0) {
          if(addressTrackingJavaLangObjectNull) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
    }
    // read !address.trackingUrlHash.isEmpty(), only when address.trackingUrlHash != null
    addressTrackingNotEmpty = ((dirtyFlags & 0x40L) != 0) && ((addressTracking != null) ? !addressTracking.isEmpty() : true);

    // Worked cases: trackingUrlHash "abc" sets 0x40 and is not empty, so the link flag is true and
    // link_text_color is used; "" sets 0x40 but is empty, and null sets 0x20, and both give
    // grey_600.
    if ((dirtyFlags & 0x6L) != 0) {

        if (addressTrackingJavaLangObjectNull) {
            addressTrackingLink = addressTrackingNotEmpty;
        }
        // Bits 0x8 and 0x10 likewise only record the branch and are not read afterwards.
        if((dirtyFlags & 0x6L) != 0) {
          if(addressTrackingLink) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }

        if(addressTrackingLink) {
            // The colour is resolved through mboundView3, the same text whose click opens the
            // tracking dialog.
            addressTrackingLinkColor = getColorFromResource(mboundView3, R.color.link_text_color);
        }
        else {
            addressTrackingLinkColor = getColorFromResource(mboundView3, R.color.grey_600);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // mboundView1 shows carrier, mboundView2 shows title and mboundView3 shows trackingNumber
        // in the colour chosen above.
        TextViewBindingAdapter.setText(this.mboundView1, addressAddress);
        TextViewBindingAdapter.setText(this.mboundView2, addressTel);
        TextViewBindingAdapter.setText(this.mboundView3, addressUrl);
        this.mboundView3.setTextColor(addressTrackingLinkColor);
    }
    // Listeners are attached only on a full pass, because the listener objects never change after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView3.setOnClickListener(this.mcallback4);
        this.mboundView0.setOnClickListener(this.mcallback3);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    // Source ids come from the two PositionClickListener instances built in the constructor.
    switch (sourceId) {
      case 1: {
        // presenter
        AddressPresenter presenter = this.presenter;
        // address
        TrackingInfo address = this.address;
        // The click does nothing until both the presenter and the address are set.
        if (presenter != null && address != null) {
          java.lang.String addressTracking = address.trackingUrlHash;
          // No dialog for null or empty tracking, matching the grey styling set in executeBindings().
          if (addressTracking != null && !addressTracking.isEmpty()) {
            // presenter.fragment must be attached to an activity here, because getActivity() is
            // dereferenced to reach the fragment manager.
            DeviceHelper.hideKeyboard(presenter.fragment.getContext());
            FragmentManager fragmentManager = presenter.fragment.getActivity().getSupportFragmentManager();
            TrackShipmentDialogFragment trackShipmentDialog = TrackShipmentDialogFragment.newInstance(addressTracking);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The four animations are enter, exit, pop-enter and pop-exit, so the reverse pair
            // plays when the back stack is popped.
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);
            // Adds the dialog fragment over the whole activity content under its simple class
            // name; the back-stack entry lets Back remove it.
            transaction.add(android.R.id.content, trackShipmentDialog, TrackShipmentDialogFragment.class.getSimpleName());
            transaction.addToBackStack(TrackShipmentDialogFragment.class.getSimpleName() + "backstack");
            transaction.commit();
          }
        }
        break;
      }
      case 2: {
        // presenter
        AddressPresenter presenter = this.presenter;
        // address
        TrackingInfo address = this.address;
        if (presenter != null && address != null) {
          // The id is read at click time and passed, together with the presenter, to the first
          // callback object; the second callback gets only the presenter.
          java.lang.String addressId = address.id;
          // asks for confirmation before acting on this entry
          AlertHelper.showConfirmAlert(presenter.fragment.getContext(), 3,
              presenter.fragment.getString(R.string.warning_are_you_sure), "",
              presenter.fragment.getResources().getString(R.string.yes),
              presenter.fragment.getResources().getString(R.string.no),
              new AddressPresenter$1(presenter, addressId), new AddressPresenter$2(presenter));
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
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (com.lorvilia.mobikul.BR.address == variableId) {
            setAddress((TrackingInfo) variable);
        } else if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((AddressPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
