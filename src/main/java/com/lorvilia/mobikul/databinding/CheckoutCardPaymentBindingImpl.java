/*
 * Binds a card-payment form to a CardPaymentData object and submits it for order review. Each
 * setter stores a variable and sets a bit in mDirtyFlags, and executeBindings later reads and
 * clears those bits so it pushes only the changed values into views: card strings into four text
 * inputs, and loading and editable into visibilities. Four inverse listeners copy typed text back
 * into the same CardPaymentData, so object and form stay in step in both directions. The save
 * button leads to onItemClick, which checks the data, shows errors on the handler fragment's
 * binding, and if all checks pass sends the card details through ApiInterface off the main thread.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.fragment2.PaymentMethodFragment;
import com.lorvilia.mobikul.fragment2.ShippingMethodFragment;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.OrderReviewHandler;
import com.lorvilia.mobikul.handler.OrderReviewHandler$1;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.moiphelper.model.CardPaymentData;
import com.lorvilia.mobikul.moiphelper.validation.MoipValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CheckoutCardPaymentBindingImpl extends AddressFormBinding2 implements ClickListener.ClickCallback {

    /**
     * No included layouts are used, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expressions to fixed slots 10 to 26 of the
     * bindings array; slots 0 to 9 hold the bound views cast in the private constructor, which is
     * why mapBindings is asked for 27 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R2.Id.scroll_view, 10);
        sViewsWithIds.put(R2.Id.level_credit_card, 11);
        sViewsWithIds.put(R2.Id.payment_method_spinner, 12);
        sViewsWithIds.put(R2.Id.payment_method_error, 13);
        sViewsWithIds.put(R2.Id.payment_method_rg, 14);
        sViewsWithIds.put(R2.Id.divider_view, 15);
        sViewsWithIds.put(R2.Id.level_card_data, 16);
        sViewsWithIds.put(R2.Id.level_validity, 17);
        sViewsWithIds.put(R2.Id.card_month_layout, 18);
        sViewsWithIds.put(R2.Id.month_spinner, 19);
        sViewsWithIds.put(R2.Id.year_spinner, 20);
        sViewsWithIds.put(R2.Id.layout_month_year_error, 21);
        sViewsWithIds.put(R2.Id.month_error, 22);
        sViewsWithIds.put(R2.Id.year_error, 23);
        sViewsWithIds.put(R2.Id.plot_spinner, 24);
        sViewsWithIds.put(R2.Id.term_condition_text, 25);
        sViewsWithIds.put(R2.Id.layout_term_condition, 26);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created in the constructor with this object as its callback and id 1, and attached to
     * saveButton during a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Two-way link for cityInput: each text change writes the current string into
     * moipHelper.cardholderName, and when no helper is set the text is simply not stored anywhere.
     */
    private InverseBindingListener cardholderNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String cardholderNameValue = TextViewBindingAdapter.getTextString(cityInput);
            CardPaymentData moipHelper = CheckoutCardPaymentBindingImpl.this.moipHelper;
            boolean moipHelperJavaLangObjectNull = moipHelper != null;
            if (moipHelperJavaLangObjectNull) {
                moipHelper.cardholderName = cardholderNameValue;
            }
        }
    };
    /**
     * Same pattern for streetInput, writing into moipHelper.cardNumber.
     */
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String cardNumberValue = TextViewBindingAdapter.getTextString(streetInput);
            CardPaymentData moipHelper = CheckoutCardPaymentBindingImpl.this.moipHelper;
            boolean moipHelperJavaLangObjectNull = moipHelper != null;
            if (moipHelperJavaLangObjectNull) {
                moipHelper.cardNumber = cardNumberValue;
            }
        }
    };
    /**
     * Same pattern for postcodeInput, writing into moipHelper.cpf.
     */
    private InverseBindingListener ownerCpfListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String cpfValue = TextViewBindingAdapter.getTextString(postcodeInput);
            CardPaymentData moipHelper = CheckoutCardPaymentBindingImpl.this.moipHelper;
            boolean moipHelperJavaLangObjectNull = moipHelper != null;
            if (moipHelperJavaLangObjectNull) {
                moipHelper.cpf = cpfValue;
            }
        }
    };
    /**
     * Same pattern for nameInput, writing into moipHelper.cvv.
     */
    private InverseBindingListener cvvListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String cvvValue = TextViewBindingAdapter.getTextString(nameInput);
            CardPaymentData moipHelper = CheckoutCardPaymentBindingImpl.this.moipHelper;
            boolean moipHelperJavaLangObjectNull = moipHelper != null;
            if (moipHelperJavaLangObjectNull) {
                moipHelper.cvv = cvvValue;
            }
        }
    };

    /**
     * Pending-work bits: 0x1 addressHandler, 0x2 loading, 0x4 moipHelper, 0x8 editable, 0x10 full
     * rebind; starting at -1 sets every bit, so the first pass runs every branch.
     */
    private long mDirtyFlags = -1L;

    /**
     * Casts each bindings slot to the view type the parent constructor expects; the argument order
     * must match AddressFormBinding2's parameter list, where several EditText, TextView and
     * Spinner parameters share a type.
     */
    private CheckoutCardPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (EditText) bindings[5]
                , (LinearLayout) bindings[18]
                , (Button) bindings[9]
                , (EditText) bindings[3]
                , (View) bindings[15]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[26]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[22]
                , (Spinner) bindings[19]
                , (EditText) bindings[6]
                , (TextView) bindings[13]
                , (RadioGroup) bindings[14]
                , (Spinner) bindings[12]
                , (Spinner) bindings[24]
                , (NestedScrollView) bindings[10]
                , (TextView) bindings[1]
                , (CheckBox) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[25]
                , (EditText) bindings[4]
                , (TextView) bindings[23]
                , (Spinner) bindings[20]
        );
        // The bound views carry layout tags only so mapBindings can find them; once they are held
        // in fields the tags are cleared.
        this.cityInput.setTag(null);
        this.saveButton.setTag(null);
        this.streetInput.setTag(null);
        this.cityLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postcodeInput.setTag(null);
        this.errorLabel.setTag(null);
        this.saveAsDefaultCheckBox.setTag(null);
        this.formContainer.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll, because the full rebind it schedules attaches
        // this listener to saveButton.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public CheckoutCardPaymentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 27-slot array, using sViewsWithIds for
        // slots 10 to 26, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: only bit 0x10 is set, and every mask tested in
            // executeBindings includes 0x10, so all branches run, including the one that installs
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any unprocessed bit counts as pending, including those left from the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAddressHandler(@Nullable OrderReviewHandler addressHandler) {
        this.addressHandler = addressHandler;
        synchronized (this) {
            // Bit 0x1 lies outside every mask tested in executeBindings, so a new handler updates
            // no view; the handler is read when the save button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x2 falls under mask 0x12, so the next pass sets the visibility of
            // saveAsDefaultCheckBox and formContainer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public final void setMoipHelper(@Nullable CardPaymentData moipHelper) {
        this.moipHelper = moipHelper;
        synchronized (this) {
            // Bit 0x4 falls under mask 0x14, so the next pass copies the four card strings into
            // the inputs; setting the helper to null passes null text to all four.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.moipHelper);
        super.requestRebind();
    }

    @Override
    public final void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            // Bit 0x8 falls under mask 0x18, which sets cityLabel and errorLabel to opposite
            // visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        String cavInputAndroidDatabindingCollectionsDynamicListJavaLangStringGet2 = null;
        boolean editable = this.editable;
        String cavInputAndroidDatabindingCollectionsDynamicListJavaLangStringGet1 = null;
        int androidDatabindingCollectionsDynamicListPaymentHelperVisibilityOne = 0;
        int cavLabelAndroidViewViewGONE = 0;
        String cardNumberValue = null;
        String cavInputAndroidDatabindingCollectionsDynamicListJavaLangStringGet0 = null;
        int cavLabelAndroidViewViewVISIBLEAndroidDatabindingCollectionsDynamicListPaymentHelperVisibilityOne = 0;
        String cpfValue = null;
        CardPaymentData moipHelper = this.moipHelper;

        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: setLoading(false) sets 0x2, dirtyFlags & 0x12 is nonzero, and
            // saveAsDefaultCheckBox and formContainer both get GONE; setLoading(true) gives
            // VISIBLE.
            androidDatabindingCollectionsDynamicListPaymentHelperVisibilityOne = loading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Strings are read only when the helper changed or a full rebind runs, and only if a
        // helper is present; otherwise all four stay null.
        if (((dirtyFlags & 0x14L) != 0) && (moipHelper != null)) {
            cavInputAndroidDatabindingCollectionsDynamicListJavaLangStringGet2 = moipHelper.cvv;
            cpfValue = moipHelper.cpf;
            cavInputAndroidDatabindingCollectionsDynamicListJavaLangStringGet1 = moipHelper.cardholderName;
            cardNumberValue = moipHelper.cardNumber;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (editable) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // editable true hides cityLabel and shows errorLabel, and false does the reverse, so
            // exactly one of the two is visible after this pass.
            cavLabelAndroidViewViewGONE = editable ? android.view.View.GONE : android.view.View.VISIBLE;
            cavLabelAndroidViewViewVISIBLEAndroidDatabindingCollectionsDynamicListPaymentHelperVisibilityOne = editable ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, cavInputAndroidDatabindingCollectionsDynamicListJavaLangStringGet1);
            TextViewBindingAdapter.setText(this.streetInput, cardNumberValue);
            TextViewBindingAdapter.setText(this.postcodeInput, cpfValue);
            TextViewBindingAdapter.setText(this.nameInput, cavInputAndroidDatabindingCollectionsDynamicListJavaLangStringGet2);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, so the four inverse listeners and the click listener are
            // attached once rather than on every value change.
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cardholderNameListener);
            this.saveButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, cardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.postcodeInput, null, null, null, ownerCpfListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, cvvListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cityLabel.setVisibility(cavLabelAndroidViewViewGONE);
            this.errorLabel.setVisibility(cavLabelAndroidViewViewVISIBLEAndroidDatabindingCollectionsDynamicListPaymentHelperVisibilityOne);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.saveAsDefaultCheckBox.setVisibility(androidDatabindingCollectionsDynamicListPaymentHelperVisibilityOne);
            this.formContainer.setVisibility(androidDatabindingCollectionsDynamicListPaymentHelperVisibilityOne);
        }
    }

    /**
     * Ignores callbackId and the clicked view and reads everything from addressHandler and
     * moipHelper; with no handler nothing happens. Once a handler is present, its checkoutFragment
     * context is cast to CheckoutActivity and moipHelper is read directly, so both must be in
     * place before the button is clicked.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        OrderReviewHandler addressHandler0 = addressHandler;
        CardPaymentData moipHelper1 = moipHelper;
        boolean addressHandlerJavaLangObjectNull = addressHandler0 != null;
        if (addressHandlerJavaLangObjectNull) {
            // Both fragments are looked up by simple class name as their tag;
            // paymentMethodFragment supplies only the payment code sent with the request.
            PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) (((CheckoutActivity) addressHandler0.checkoutFragment.getContext()).getSupportFragmentManager()).findFragmentByTag(PaymentMethodFragment.class.getSimpleName());
            ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) (((CheckoutActivity) addressHandler0.checkoutFragment.getContext()).getSupportFragmentManager()).findFragmentByTag(ShippingMethodFragment.class.getSimpleName());
            boolean shippingMethodFragmentJavaLangObjectNull = shippingMethodFragment != null;
            // The shipping code is copied into the handler's note only when that fragment exists;
            // otherwise note keeps its earlier value.
            if (shippingMethodFragmentJavaLangObjectNull) {
                addressHandler0.note = (shippingMethodFragment.shippingMethodInfo.getSelectedShippingMethodCode());
            }

            // Every check below runs even after an earlier failure, so one click shows all field
            // errors at once; isValid only records whether any check failed.
            boolean isValid = true;
            // A null or empty CPF gets the empty-CPF message, a non-empty CPF that MoipValidator
            // rejects gets the invalid-CPF message, and otherwise the error is cleared.
            boolean empityCpf = (moipHelper1.cpf == null) || moipHelper1.cpf.isEmpty();
            if (empityCpf) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.postcodeInput.setError(addressHandler0.checkoutFragment.getString(R2.string.empty_owner_cpf));
                addressHandler0.checkoutFragment.binding.postcodeInput.requestFocus();
            } else if (!MoipValidator.isValidCpf(moipHelper1.cpf)) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.postcodeInput.setError(addressHandler0.checkoutFragment.getString(R2.string.empty_owner_cpf_invalid));
                addressHandler0.checkoutFragment.binding.postcodeInput.requestFocus();
            } else {
                addressHandler0.checkoutFragment.binding.postcodeInput.setError(null);
            }

            // The same flag is reused for the cardholder name, which is trimmed first, so a name
            // made only of spaces fails.
            empityCpf = (moipHelper1.cardholderName == null) || moipHelper1.cardholderName.trim().isEmpty();
            if (empityCpf) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.cityInput.setError(addressHandler0.checkoutFragment.getString(R2.string.empty_cardholder_name));
                addressHandler0.checkoutFragment.binding.cityInput.requestFocus();
            } else {
                addressHandler0.checkoutFragment.binding.cityInput.setError(null);
            }

            boolean isValidCvv = MoipValidator.isValidCvv(moipHelper1.cvv);
            if (!isValidCvv) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.nameInput.setError(addressHandler0.checkoutFragment.getString(R2.string.invalid_cvv_number));
                addressHandler0.checkoutFragment.binding.nameInput.requestFocus();
            } else {
                addressHandler0.checkoutFragment.binding.nameInput.setError(null);
            }

            // Year and month results are shown as text and visibility on labels of the fragment's
            // binding rather than through setError on an input.
            boolean isValidYear = MoipValidator.isValidYear(moipHelper1.year);
            if (!isValidYear) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.subtitleLabel.setText(addressHandler0.checkoutFragment.getString(R2.string.invalid_year));
                addressHandler0.checkoutFragment.binding.countryLabel.setVisibility(View.VISIBLE);
            } else {
                addressHandler0.checkoutFragment.binding.subtitleLabel.setText("");
                addressHandler0.checkoutFragment.binding.countryLabel.setVisibility(View.GONE);
            }

            boolean isValidMoth = MoipValidator.isValidMonth(moipHelper1.month);
            if (!isValidMoth) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.countryLabel.setText(addressHandler0.checkoutFragment.getString(R2.string.invalid_month));
                addressHandler0.checkoutFragment.binding.countryLabel.setVisibility(View.VISIBLE);
            } else {
                addressHandler0.checkoutFragment.binding.countryLabel.setText("");
                addressHandler0.checkoutFragment.binding.countryLabel.setVisibility(View.GONE);
            }

            boolean isValidCC = MoipValidator.isValidCardNumber(moipHelper1.cardNumber);
            // An invalid card number only moves focus to streetInput without error text; a valid
            // one also fills cardType with the enum constant name returned by detectCardType.
            if (!isValidCC) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.streetInput.requestFocus();
            } else {
                moipHelper1.cardType = MoipValidator.detectCardType(moipHelper1.cardNumber).name();
                addressHandler0.checkoutFragment.binding.streetInput.setError(null);
            }

            // A null or blank payment code on the checkout fragment shows the no-payment-method
            // message in phoneLabel.
            if ((addressHandler0.checkoutFragment.selectedPaymentCode == null) || addressHandler0.checkoutFragment.selectedPaymentCode.trim().isEmpty()) {
                isValid = false;
                addressHandler0.checkoutFragment.binding.phoneLabel.setText(addressHandler0.checkoutFragment.getString(R2.string.message_no_payment_method_chosen));
                addressHandler0.checkoutFragment.binding.phoneLabel.setVisibility(View.VISIBLE);
            } else {
                addressHandler0.checkoutFragment.binding.phoneLabel.setVisibility(View.GONE);
            }

            if (isValid) {
                // The terms checkbox blocks sending only while it is visible and unchecked, in
                // which case a snackbar appears and no request is made; when it is hidden, the
                // request goes ahead.
                if (!addressHandler0.checkoutFragment.binding.saveAsDefaultCheckBox.isChecked() && (addressHandler0.checkoutFragment.binding.saveAsDefaultCheckBox.getVisibility() == View.VISIBLE)) {
                    SnackbarUtils.showSnackbar(((CheckoutActivity) addressHandler0.checkoutFragment.getContext()), addressHandler0.checkoutFragment.getString(R2.string.error_message_select_term_condition)).show();
                } else {
                    AlertHelper.showProgress(addressHandler0.checkoutFragment.getContext());
                    final String selectedPaymentCode = paymentMethodFragment.selectedPaymentCode;
                    // Keeps the last four characters of the card number, for example
                    // "1234567890123456" gives "3456", and passes them to the response observer.
                    final String cardNumber = moipHelper1.cardNumber.substring(moipHelper1.cardNumber.length() - 4, moipHelper1.cardNumber.length());
                    // The call is subscribed on an io scheduler and observed on the Android main
                    // thread, so OrderReviewHandler$1 receives the result on the UI thread.
                    ApiClient
                            .getClient()
                            .create(ApiInterface.class)
                            .getOrderReviewData(0,
                                    0,
                                    SessionHelper.getStoreId(addressHandler0.checkoutFragment.getContext()),
                                    SessionHelper.getCustomerGroupId(addressHandler0.checkoutFragment.getContext()),
                                    SessionHelper.getCurrencyCode(addressHandler0.checkoutFragment.getContext()),
                                    addressHandler0.note,
                                    "",
                                    moipHelper1.month,
                                    moipHelper1.year,
                                    moipHelper1.cardNumber,
                                    moipHelper1.cardType,
                                    moipHelper1.cpf,
                                    moipHelper1.cvv,
                                    moipHelper1.cardholderName,
                                    moipHelper1.plot,
                                    selectedPaymentCode,
                                    SessionHelper.getCustomerToken(addressHandler0.checkoutFragment.getContext())
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new OrderReviewHandler$1(addressHandler0, addressHandler0.checkoutFragment.getContext(), cardNumber));
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change reports false; edits inside
        // moipHelper reach the views only through setMoipHelper or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the loading and editable ids are accepted; any other id, including those for the
        // handler and the helper, returns false and changes nothing.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.editable == variableId) {
            setEditable((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
