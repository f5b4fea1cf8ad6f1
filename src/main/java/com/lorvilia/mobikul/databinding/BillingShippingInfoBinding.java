/*
 * Declares the typed handles for a large checkout form: input layouts, edit fields, spinners,
 * lists, buttons and progress views that an implementing class hands in once, plus two bindable
 * inputs, the billing and shipping form data and a shipping-method handler. Every view field is
 * public and final, so screen code reaches the widgets directly through this type without id
 * lookups, and none of them can be swapped after construction. The two setters are abstract;
 * storing the values and refreshing views is left to the implementing class.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ShippingMethodHandler;
import com.lorvilia.mobikul.helper.RoundedBorderedTextInputLayout;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

public abstract class BillingShippingInfoBinding extends ViewDataBinding {
  /**
   * Some spinners are declared as plain Spinner and others as AppCompatSpinner. Callers can rely
   * only on the declared type, and changing a field between the two changes the constructor
   * signature the implementing class must call.
   */
  public final Spinner regionSpinner;

  /**
   * Fields of type RoundedBorderedTextInputLayout hand out the wrapping layout. The fields of type
   * TextInputEditText, such as phoneEdit and vatEdit, are direct handles to edit fields.
   */
  public final RoundedBorderedTextInputLayout firstNameLayout;

  public final RoundedBorderedTextInputLayout lastNameLayout;

  public final TextView titleText;

  public final AppCompatSpinner countrySpinner;

  public final RoundedBorderedTextInputLayout addressLayout;

  public final RoundedBorderedTextInputLayout address2Layout;

  public final Button saveButton;

  public final RoundedBorderedTextInputLayout cityLayout;

  public final LinearLayout progressContainer;

  public final RoundedBorderedTextInputLayout postcodeLayout;

  public final AppCompatSpinner stateSpinner;

  public final TextInputEditText phoneEdit;

  public final RoundedBorderedTextInputLayout emailLayout;

  public final Spinner zoneSpinner;

  public final RoundedBorderedTextInputLayout companyLayout;

  /**
   * Neither list gets an adapter or layout manager in this class, so whatever code owns the screen
   * must supply them.
   */
  public final RecyclerView itemsList;

  public final AppCompatSpinner taxSpinner;

  public final TextInputEditText vatEdit;

  public final RoundedBorderedTextInputLayout faxLayout;

  public final RoundedBorderedTextInputLayout telephoneLayout;

  public final Button continueButton;

  public final TextInputEditText noteEdit;

  public final RoundedBorderedTextInputLayout mobileLayout;

  public final ProgressBar loadingBar;

  /**
   * The scroll view is exposed so callers can scroll the form themselves, for example to bring a
   * field into view.
   */
  public final NestedScrollView scrollView;

  public final Spinner secondSpinner;

  public final RoundedBorderedTextInputLayout secondLayout;

  public final TextView headingText;

  public final AppCompatSpinner regionSpinner2;

  public final TextInputEditText secondEdit;

  public final RoundedBorderedTextInputLayout extraLayout1;

  public final RoundedBorderedTextInputLayout extraLayout2;

  public final Button cancelButton;

  public final RoundedBorderedTextInputLayout extraLayout3;

  public final LinearLayout buttonBar;

  public final RoundedBorderedTextInputLayout extraLayout4;

  public final AppCompatSpinner extraSpinner1;

  public final TextInputEditText extraEdit1;

  public final RoundedBorderedTextInputLayout extraLayout5;

  public final Spinner extraSpinner2;

  public final TextInputEditText extraEdit2;

  public final RecyclerView extraList;

  public final AppCompatSpinner extraSpinner3;

  public final TextInputEditText extraEdit3;

  public final RoundedBorderedTextInputLayout extraLayout6;

  public final RoundedBorderedTextInputLayout extraLayout7;

  /**
   * This is protected so the implementing class's setter and binding code can read it, and it
   * stays null until setBillingShippingInfo runs.
   */
  protected BillingShippingInfoData mBillingShippingInfo;

  /**
   * This is null until setHandler runs; clicks that the implementing class routes through it need
   * it set first.
   */
  protected ShippingMethodHandler mHandler;

  /**
   * Many parameters share a type (RoundedBorderedTextInputLayout, AppCompatSpinner, Spinner,
   * TextInputEditText). A swapped argument in the implementing class's call still compiles but
   * silently binds the wrong widget to a field, so the order here must match the order the views
   * are passed in.
   */
  protected BillingShippingInfoBinding(DataBindingComponent _bindingComponent,
      View _root, Spinner regionSpinner,
      RoundedBorderedTextInputLayout firstNameLayout,
      RoundedBorderedTextInputLayout lastNameLayout, TextView titleText,
      AppCompatSpinner countrySpinner,
      RoundedBorderedTextInputLayout addressLayout,
      RoundedBorderedTextInputLayout address2Layout, Button saveButton,
      RoundedBorderedTextInputLayout cityLayout,
      LinearLayout progressContainer,
      RoundedBorderedTextInputLayout postcodeLayout,
      AppCompatSpinner stateSpinner, TextInputEditText phoneEdit,
      RoundedBorderedTextInputLayout emailLayout, Spinner zoneSpinner,
      RoundedBorderedTextInputLayout companyLayout, RecyclerView itemsList,
      AppCompatSpinner taxSpinner, TextInputEditText vatEdit,
      RoundedBorderedTextInputLayout faxLayout,
      RoundedBorderedTextInputLayout telephoneLayout, Button continueButton,
      TextInputEditText noteEdit,
      RoundedBorderedTextInputLayout mobileLayout, ProgressBar loadingBar,
      NestedScrollView scrollView, Spinner secondSpinner,
      RoundedBorderedTextInputLayout secondLayout, TextView headingText,
      AppCompatSpinner regionSpinner2, TextInputEditText secondEdit,
      RoundedBorderedTextInputLayout extraLayout1,
      RoundedBorderedTextInputLayout extraLayout2, Button cancelButton,
      RoundedBorderedTextInputLayout extraLayout3,
      LinearLayout buttonBar,
      RoundedBorderedTextInputLayout extraLayout4,
      AppCompatSpinner extraSpinner1, TextInputEditText extraEdit1,
      RoundedBorderedTextInputLayout extraLayout5, Spinner extraSpinner2,
      TextInputEditText extraEdit2, RecyclerView extraList,
      AppCompatSpinner extraSpinner3, TextInputEditText extraEdit3,
      RoundedBorderedTextInputLayout extraLayout6,
      RoundedBorderedTextInputLayout extraLayout7) {
    // The 1 reserves one observable slot for field-change tracking, which the implementing class
    // fills through updateRegistration.
    super(_bindingComponent, _root, 1);
    this.regionSpinner = regionSpinner;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.titleText = titleText;
    this.countrySpinner = countrySpinner;
    this.addressLayout = addressLayout;
    this.address2Layout = address2Layout;
    this.saveButton = saveButton;
    this.cityLayout = cityLayout;
    this.progressContainer = progressContainer;
    this.postcodeLayout = postcodeLayout;
    this.stateSpinner = stateSpinner;
    this.phoneEdit = phoneEdit;
    this.emailLayout = emailLayout;
    this.zoneSpinner = zoneSpinner;
    this.companyLayout = companyLayout;
    this.itemsList = itemsList;
    this.taxSpinner = taxSpinner;
    this.vatEdit = vatEdit;
    this.faxLayout = faxLayout;
    this.telephoneLayout = telephoneLayout;
    this.continueButton = continueButton;
    this.noteEdit = noteEdit;
    this.mobileLayout = mobileLayout;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
    this.secondSpinner = secondSpinner;
    this.secondLayout = secondLayout;
    this.headingText = headingText;
    this.regionSpinner2 = regionSpinner2;
    this.secondEdit = secondEdit;
    this.extraLayout1 = extraLayout1;
    this.extraLayout2 = extraLayout2;
    this.cancelButton = cancelButton;
    this.extraLayout3 = extraLayout3;
    this.buttonBar = buttonBar;
    this.extraLayout4 = extraLayout4;
    this.extraSpinner1 = extraSpinner1;
    this.extraEdit1 = extraEdit1;
    this.extraLayout5 = extraLayout5;
    this.extraSpinner2 = extraSpinner2;
    this.extraEdit2 = extraEdit2;
    this.extraList = extraList;
    this.extraSpinner3 = extraSpinner3;
    this.extraEdit3 = extraEdit3;
    this.extraLayout6 = extraLayout6;
    this.extraLayout7 = extraLayout7;
  }

  public abstract void setBillingShippingInfo(BillingShippingInfoData billingShippingInfo);

  public abstract void setHandler(ShippingMethodHandler handler);
}
