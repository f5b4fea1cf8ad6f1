/*
 * Shows a TrackingDetail together with a name and an email, and switches between two groups of
 * layouts by whether the name is set. Each setter stores its value, ORs one bit into dirtyFlags
 * under the lock and requests a rebind: 0x1 for name, 0x2 for email, 0x4 for orderDetail, with 0x8
 * as the full pass from invalidateAll(). executeBindings() clears the bits and refreshes only the
 * view groups whose mask they hit, so changing the email alone leaves the detail texts untouched.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.TrackingDetail;

public final class OrderDetailBinding3 extends OrderDetailBaseBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout addressLayout;

  private final TextView addressText;

  private final LinearLayout detailsLayout;

  private final TextView emailText;

  private final LinearLayout headerLayout;

  private long dirtyFlags;

  private final TextView nameText;

  private final LinearLayout phoneLayout;

  private final TextView phoneText;

  private final LinearLayout rootLayout;

  private final TextView subtitleText;

  private final TextView titleText;

  private final TextView zipText;

  private final TextView countryText;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public OrderDetailBinding3(
      android.databinding.DataBindingComponent bindingComponent, View root) {
    // No ids are mapped, so mapBindings fills the array of 13 views purely by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private OrderDetailBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Every bit is set until invalidateAll() replaces them with 0x8.
    this.dirtyFlags = -1;
    this.rootLayout = (LinearLayout) bindings[0];
    // setTag(null) clears the binding marker each view carried for mapBindings.
    this.rootLayout.setTag(null);
    this.headerLayout = (LinearLayout) bindings[1];
    this.headerLayout.setTag(null);
    this.detailsLayout = (LinearLayout) bindings[10];
    this.detailsLayout.setTag(null);
    this.titleText = (TextView) bindings[11];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[12];
    this.subtitleText.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.emailText = (TextView) bindings[3];
    this.emailText.setTag(null);
    this.phoneLayout = (LinearLayout) bindings[4];
    this.phoneLayout.setTag(null);
    this.phoneText = (TextView) bindings[5];
    this.phoneText.setTag(null);
    this.addressText = (TextView) bindings[6];
    this.addressText.setTag(null);
    this.addressLayout = (LinearLayout) bindings[7];
    this.addressLayout.setTag(null);
    this.zipText = (TextView) bindings[8];
    this.zipText.setTag(null);
    this.countryText = (TextView) bindings[9];
    this.countryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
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
      // 0x8 belongs to all three masks (0x9, 0xc and 0xa), so one full pass refreshes every view.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void setEmail(String Email) {
    this.email = Email;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  @Override
  public final void setOrderDetail(TrackingDetail OrderDetail) {
    this.orderDetail = OrderDetail;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public final void setName(String Name) {
    this.name = Name;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is handled.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock; a setter running during this pass marks its bit for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String name = this.name;
    java.lang.String email = this.email;
    boolean nameNull = false;
    com.lorvilia.mobikulmp.model2.TrackingDetail orderDetail = this.orderDetail;
    int nameNullGoneVISIBLE = 0;
    int nameNullVISIBLEGONE = 0;
    java.lang.String orderDetailTitle = null;
    java.lang.String orderDetailTimestamp = null;
    java.lang.String orderDetailSubtitle = null;
    java.lang.String orderDetailSuffix = null;
    java.lang.String orderDetailSubtitleLine = null;
    java.lang.String orderDetailTel = null;
    java.lang.String orderDetailAddress = null;
    java.lang.String orderDetailZip = null;
    java.lang.String orderDetailCountry = null;

    // Worked case: a non-null name makes nameNull false, so the header is VISIBLE and the details,
    // phone and address groups are GONE; a null name flips all four.
    if ((dirtyFlags & 0x9L) != 0) {
        // nameNull = (name) == (null)
        nameNull = (name) == (null);
        if((dirtyFlags & 0x9L) != 0) {
          if(nameNull) {
                // Bits 0x10 to 0x80 only record the branch in the local copy and are never read
                // again.
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
        }


        // nameNull ? View.GONE : View.VISIBLE
        nameNullGoneVISIBLE = ((nameNull) ? (View.GONE) : (View.VISIBLE));
        // nameNull ? View.VISIBLE : View.GONE
        nameNullVISIBLEGONE = ((nameNull) ? (View.VISIBLE) : (View.GONE));
    }
    // A null orderDetail leaves every part null, which clears the plain texts; the joined subtitle
    // uses Java concatenation, so parts "A", "B" and "C" give "ABC", and a null part appears as
    // the text "null".
    if ((dirtyFlags & 0xcL) != 0) {

        if (orderDetail != null) {
          // read orderDetail.errorHeading
          orderDetailTitle = orderDetail.errorHeading;
          // read orderDetail.value
          orderDetailTimestamp = orderDetail.value;
          // read orderDetail.trackingNumber
          orderDetailTel = orderDetail.trackingNumber;
          // read orderDetail.carrierHeading
          orderDetailAddress = orderDetail.carrierHeading;
          // read orderDetail.trackingNumberHeading
          orderDetailZip = orderDetail.trackingNumberHeading;
          // read orderDetail.carrier
          orderDetailCountry = orderDetail.carrier;
          // read orderDetail.errorMessage1
          orderDetailSubtitle = orderDetail.errorMessage1;
          // read orderDetail.errorMessage4
          orderDetailSuffix = orderDetail.errorMessage4;
        }


        // subtitle, timestamp and suffix joined into one line
        orderDetailSubtitleLine = ((orderDetailSubtitle) + (orderDetailTimestamp)) + (orderDetailSuffix);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // The header and the three detail groups always take opposite visibilities.
        this.headerLayout.setVisibility(nameNullGoneVISIBLE);
        this.detailsLayout.setVisibility(nameNullVISIBLEGONE);
        TextViewBindingAdapter.setText(this.nameText, name);
        this.phoneLayout.setVisibility(nameNullVISIBLEGONE);
        this.addressLayout.setVisibility(nameNullVISIBLEGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, orderDetailTitle);
        TextViewBindingAdapter.setText(this.subtitleText, orderDetailSubtitleLine);
        // phoneText gets carrierHeading, addressText gets carrier, zipText gets
        // trackingNumberHeading and countryText gets trackingNumber.
        TextViewBindingAdapter.setText(this.phoneText, orderDetailAddress);
        TextViewBindingAdapter.setText(this.addressText, orderDetailCountry);
        TextViewBindingAdapter.setText(this.zipText, orderDetailZip);
        TextViewBindingAdapter.setText(this.countryText, orderDetailTel);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // Runs only for an email change or a full pass.
        TextViewBindingAdapter.setText(this.emailText, email);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (com.lorvilia.mobikul.BR.email == variableId) {
            setEmail((String) variable);
        } else if (com.lorvilia.mobikul.BR.orderDetail == variableId) {
            setOrderDetail((TrackingDetail) variable);
        } else if (com.lorvilia.mobikul.BR.name == variableId) {
            setName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
