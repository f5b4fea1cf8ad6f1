/*
 * Builds a checkout payment step from the ShippingMethodInfoData passed in the arguments.
 * Agreement texts become tappable labels that open a terms dialog. Three spinners feed year, month
 * and installment choices into the CardPaymentData bound as the helper, and a fourth spinner
 * records the chosen payment method's code in selectedPaymentCode. All wiring happens in
 * onActivityCreated after onCreateView has inflated the binding, and a scroll listener fades the
 * save button out while the user scrolls down.
 */
package com.lorvilia.mobikul.fragment2;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.constants.PaymentCodes;
import com.lorvilia.mobikul.databinding.AddressFormBinding2;
import com.lorvilia.mobikul.fragment.TermsConditionsDialogFragment;
import com.lorvilia.mobikul.handler.OrderReviewHandler;
import com.lorvilia.mobikul.model.checkout.PaymentMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.moiphelper.model.CardPaymentData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentMethodFragment extends Fragment {
    public AddressFormBinding2 binding;
    /**
     * Holds the chosen payment method's code; an empty string means the placeholder row is
     * selected or nothing has been chosen.
     */
    public String selectedPaymentCode = "";

    public static PaymentMethodFragment newInstance(ShippingMethodInfoData shippingMethodInfoData) {
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shippingMethodInfo", shippingMethodInfoData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false);
        // Editing starts enabled, and onActivityCreated turns it off when the method list is
        // empty.
        binding.setEditable(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ShippingMethodInfoData shippingInfo = getArguments().getParcelable("shippingMethodInfo");
        ArrayList<PaymentMethod> methods = (ArrayList<PaymentMethod>) shippingInfo.getPaymentMethods();

        binding.setLoading(shippingInfo.isAgreementEnable());
        if (shippingInfo.isAgreementEnable()) {
            // When agreements are enabled, the first agreement (index 0) fills the heading label,
            // and a tap anywhere on that label opens its content in the terms dialog; the list
            // must then hold at least one entry.
            final String conditionLabel = shippingInfo.getAgreementDataList().get(0).getCheckboxText();

            binding.headingLabel.setText(Html.fromHtml(String.valueOf(conditionLabel)));
            binding.headingLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is skipped if the fragment is no longer attached to an activity
                    // when the tap arrives.
                    if (getActivity() != null) {
                        TermsConditionsDialogFragment.newInstance(shippingInfo.getAgreementDataList().get(0).getContent()).show(getActivity().getSupportFragmentManager(), TermsConditionsDialogFragment.class.getSimpleName());
                    }
                }
            });
        }

        // This loop starts at index 1 because index 0 is shown in the heading. Each other
        // agreement becomes its own TextView appended to postcodeContainer, and the loop runs
        // whether or not agreements are enabled.
        for (int i = 1; i < shippingInfo.getAgreementDataList().size(); i++) {
            TextView termsLabel = new TextView(getContext());
            termsLabel.setPadding(0, 0, 0, 15);
            String conditionsDescription = shippingInfo.getAgreementDataList().get(i).getContent();
            final String conditionLabelString = shippingInfo.getAgreementDataList().get(i).getCheckboxText();
            final SpannableString conditionLabel = new SpannableString(Html.fromHtml(conditionLabelString));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (getActivity() != null) {
                        TermsConditionsDialogFragment.newInstance(conditionsDescription).show(getActivity().getSupportFragmentManager(), TermsConditionsDialogFragment.class.getSimpleName());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The span draws underlined in grey_700 instead of the default link colour.
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.grey_700));
                }
            };
            // The span covers the label from 0 to its full length, so a tap anywhere on the text
            // opens that agreement's dialog.
            conditionLabel.setSpan(clickableSpan, 0, conditionLabel.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            termsLabel.setText(conditionLabel);
            // LinkMovementMethod routes taps to the ClickableSpan, and the transparent highlight
            // keeps the tapped text from being tinted.
            termsLabel.setMovementMethod(LinkMovementMethod.getInstance());
            termsLabel.setHighlightColor(Color.TRANSPARENT);
            binding.postcodeContainer.addView(termsLabel);
        }

        final String[] cardType = getResources().getStringArray(R.array.year_name);
        binding.typeSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cardType));
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 counts as the unselected row and clears the year; any other position
                // stores that array entry's text as it stands. The helper is looked up through the
                // binding on each event, so the value goes into whichever CardPaymentData is bound
                // at that moment.
                if (position > 0) {
                    binding.getMoipHelper().year = cardType[position];
                } else {
                    binding.getMoipHelper().year = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final String[] countryArray = getResources().getStringArray(R.array.month_name);
        binding.countrySpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, countryArray));
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The month is stored as the position number, not the text: position 3 stores "3",
                // and position 0 clears it to "".
                if (position > 0) {
                    binding.getMoipHelper().month = String.valueOf(position);
                } else {
                    binding.getMoipHelper().month = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A null or empty installment list hides this spinner and leaves the helper's plot unset.
        if (shippingInfo.getInstallmentData() != null && shippingInfo.getInstallmentData().size() > 0) {
            // The labels come from getInstallmentValues, but the listener indexes
            // getInstallmentData by spinner position, so the two lists must match entry for entry.
            // For example, picking position 2 stores the value of the third installment data
            // entry.
            binding.titleSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, shippingInfo.getInstallmentValues()));
            binding.titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    binding.getMoipHelper().plot = shippingInfo.getInstallmentData().get(binding.titleSpinner.getSelectedItemPosition()).getValue();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Preselecting position 0 makes the first installment the default plot.
            binding.titleSpinner.setSelection(0);
        } else {
            binding.titleSpinner.setVisibility(View.GONE);
        }
        binding.setMoipHelper(new CardPaymentData());
        binding.setAddressHandler(new OrderReviewHandler(PaymentMethodFragment.this));

        // A null method list leaves the form unchanged, an empty list makes it read-only, and only
        // a non-empty list fills the payment spinner.
        if (methods == null) {

        } else if (methods.size() == 0) {
            binding.setEditable(false);
        } else {
            populatePaymentMethods(methods);
        }

        // Hide the button while scrolling down, show it when scrolling up or near the bottom
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int horizontalScroll, int scrollY, int oldHorizontalScroll, int oldScrollY) {
                // Example: with content 2000 px tall in an 800 px view, the limit is 2000 - 800 -
                // 100 = 1100. The button shows on any upward scroll (negative delta) or once
                // scrollY passes 1100, and otherwise hides by sliding down its own height.
                if (scrollY - oldScrollY < 0 || scrollY > binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                    binding.saveButton.animate().alpha(1.0f).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                } else {
                    binding.saveButton.animate().alpha(0.0f).translationY(binding.saveButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                }
            }
        });
    }

    private void populatePaymentMethods(ArrayList<PaymentMethod> methods) {
        // Index 0 of the labels is a placeholder prompt, so spinner position p maps to
        // paymentMethods entry p - 1.
        List<String> paymentMethodsString = new ArrayList<>();
        paymentMethodsString.add(getString(R.string.select_payment_method));
        List<PaymentMethod> paymentMethods = new ArrayList<>();

        // Only the first supported payment method is offered
        for (int i = 0; i < methods.size(); i++) {
            List<String> paymentList = Arrays.asList(PaymentCodes.paymentMethods);

            // Methods whose code is not in PaymentCodes.paymentMethods are skipped. If none match,
            // the spinner holds only the prompt and selectedPaymentCode keeps its earlier value.
            if (paymentList.contains(methods.get(i).getCode())) {
                paymentMethodsString.add(methods.get(i).getTitle());
                paymentMethods.add(methods.get(i));
                break;
            }
        }
        binding.regionSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMethodsString));
        binding.regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    selectedPaymentCode = paymentMethods.get(position - 1).getCode();
                } else {
                    selectedPaymentCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Two labels means exactly one supported method was found. It is preselected, and its code
        // is stored right away so it is set even before the listener fires.
        if (paymentMethodsString.size() == 2) {
            binding.regionSpinner.setSelection(1);
            selectedPaymentCode = paymentMethods.get(0).getCode();
        }
    }
}
