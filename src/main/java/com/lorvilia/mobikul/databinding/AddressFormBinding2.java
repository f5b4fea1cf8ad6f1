/*
 * Declares the abstract binding for an address-entry form. It keeps final references to the form's
 * text inputs, spinners, radio group, check box, labels, containers, divider and scroll view, and
 * a concrete subclass hands all of them in once through the constructor. It also holds four
 * protected bound variables: editable, loading, moipHelper and addressHandler. Their setters are
 * abstract, so storing a value and redrawing the affected views is left to the subclass. Only
 * moipHelper has a getter here, and it returns whatever the subclass setter last stored.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Callers reach the form widgets through these public fields. Because each field is final, it
 * points at the same view for the whole life of the binding.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {

    public final android.widget.EditText cityInput;
    public final android.widget.LinearLayout addressContainer;
    public final android.widget.Button saveButton;
    public final android.widget.EditText streetInput;
    public final android.view.View divider;
    public final android.widget.LinearLayout regionContainer;
    public final android.widget.LinearLayout postcodeContainer;
    public final android.widget.TextView postcodeLabel;
    public final android.widget.TextView streetLabel;
    public final android.widget.TextView cityLabel;
    public final android.widget.TextView regionLabel;
    public final android.widget.TextView countryLabel;
    public final android.widget.Spinner countrySpinner;
    public final android.widget.EditText postcodeInput;
    public final android.widget.TextView phoneLabel;
    public final android.widget.RadioGroup addressTypeGroup;
    public final android.widget.Spinner regionSpinner;
    public final android.widget.Spinner titleSpinner;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView errorLabel;
    public final android.widget.CheckBox saveAsDefaultCheckBox;
    public final android.widget.LinearLayout formContainer;
    public final android.widget.TextView headingLabel;
    public final android.widget.EditText nameInput;
    public final android.widget.TextView subtitleLabel;
    public final android.widget.Spinner typeSpinner;
    /**
     * These bound variables are protected so the subclass setters can write them. Nothing in this
     * class assigns them, so they keep the Java defaults of false or null until a setter runs.
     */
    protected boolean editable;
    protected boolean loading;
    protected com.lorvilia.mobikul.moiphelper.model.CardPaymentData moipHelper;
    protected com.lorvilia.mobikul.handler.OrderReviewHandler addressHandler;

    /**
     * The third argument 0 tells ViewDataBinding that this binding registers no observed local
     * fields, so changes inside bound objects are not tracked for it. The constructor then only
     * copies each view reference into the field of the same name.
     */
    protected AddressFormBinding2(android.databinding.DataBindingComponent bindingComponent, View root, android.widget.EditText cityInput,
        android.widget.LinearLayout addressContainer,
        android.widget.Button saveButton,
        android.widget.EditText streetInput,
        android.view.View divider,
        android.widget.LinearLayout regionContainer,
        android.widget.LinearLayout postcodeContainer,
        android.widget.TextView postcodeLabel,
        android.widget.TextView streetLabel,
        android.widget.TextView cityLabel,
        android.widget.TextView regionLabel,
        android.widget.TextView countryLabel,
        android.widget.Spinner countrySpinner,
        android.widget.EditText postcodeInput,
        android.widget.TextView phoneLabel,
        android.widget.RadioGroup addressTypeGroup,
        android.widget.Spinner regionSpinner,
        android.widget.Spinner titleSpinner,
        android.support.v4.widget.NestedScrollView scrollView,
        android.widget.TextView errorLabel,
        android.widget.CheckBox saveAsDefaultCheckBox,
        android.widget.LinearLayout formContainer,
        android.widget.TextView headingLabel,
        android.widget.EditText nameInput,
        android.widget.TextView subtitleLabel,
        android.widget.Spinner typeSpinner) {
            super(bindingComponent, root, 0);
            this.cityInput = cityInput;
            this.addressContainer = addressContainer;
            this.saveButton = saveButton;
            this.streetInput = streetInput;
            this.divider = divider;
            this.regionContainer = regionContainer;
            this.postcodeContainer = postcodeContainer;
            this.postcodeLabel = postcodeLabel;
            this.streetLabel = streetLabel;
            this.cityLabel = cityLabel;
            this.regionLabel = regionLabel;
            this.countryLabel = countryLabel;
            this.countrySpinner = countrySpinner;
            this.postcodeInput = postcodeInput;
            this.phoneLabel = phoneLabel;
            this.addressTypeGroup = addressTypeGroup;
            this.regionSpinner = regionSpinner;
            this.titleSpinner = titleSpinner;
            this.scrollView = scrollView;
            this.errorLabel = errorLabel;
            this.saveAsDefaultCheckBox = saveAsDefaultCheckBox;
            this.formContainer = formContainer;
            this.headingLabel = headingLabel;
            this.nameInput = nameInput;
            this.subtitleLabel = subtitleLabel;
            this.typeSpinner = typeSpinner;
    }
    /**
     * Declared abstract so the concrete binding decides how a new handler is stored and which
     * views it redraws.
     */
    public abstract void setAddressHandler(com.lorvilia.mobikul.handler.OrderReviewHandler AddressHandler);
    public abstract void setEditable(boolean editable);

    public abstract void setLoading(boolean loading);

    /**
     * Final, so subclasses cannot replace it. It returns the field as is, which is null until
     * setMoipHelper has stored a value.
     */
    public final com.lorvilia.mobikul.moiphelper.model.CardPaymentData getMoipHelper() {
        return moipHelper;
    }
    public abstract void setMoipHelper(com.lorvilia.mobikul.moiphelper.model.CardPaymentData MoipHelper);
}
