/*
 * Inflates the shipping-method layout, and once the activity exists reads the
 * ShippingMethodInfoData argument, binds it with a HandlerStub and fills shippingMethodGroup with
 * carrier titles and radio rows. The chosen code lives in shippingMethodInfo, the object the
 * binding also holds, and each row's listener writes it there and unchecks the other rows kept in
 * methodBindings. onCreateView must run before onActivityCreated, since binding is created there.
 */
package com.lorvilia.mobikul.fragment2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ShippingMethodBaseBinding;
import com.lorvilia.mobikul.databinding.ShippingMethodBindingBase;
import com.lorvilia.mobikul.handler.HandlerStub;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout step that lists the shipping methods of the response. Picking a method stores its code
 * in shippingMethodInfo; the binding's continue button then opens PaymentMethodFragment, and the
 * payment step reads the chosen code back from this fragment.
 */
public class ShippingMethodFragment extends Fragment {

    public ShippingMethodBindingBase binding;
    /**
     * Taken from the arguments; the rows write the chosen code into this same object that the
     * binding shows.
     */
    public ShippingMethodInfoData shippingMethodInfo;
    /**
     * Every radio row built by addShippingMethods, so a newly checked row can uncheck all the
     * others.
     */
    private final List<ShippingMethodBaseBinding> methodBindings = new ArrayList<>();

    public static ShippingMethodFragment newInstance(ShippingMethodInfoData shippingMethodInfoData) {
        ShippingMethodFragment fragment = new ShippingMethodFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shippingMethodInfo", shippingMethodInfoData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_method, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here rather than in onCreateView, after binding exists; the argument comes from
        // newInstance.
        shippingMethodInfo = getArguments().getParcelable("shippingMethodInfo");
        binding.setShippingMethodInfo(shippingMethodInfo);
        binding.setHandler(new HandlerStub());
        addShippingMethods();
    }

    /**
     * One title per carrier, then one radio row per rate of that carrier. The rows sit in their own
     * layouts, so the group cannot keep them exclusive and this does it by hand.
     */
    private void addShippingMethods() {
        // Clearing the group and the row list together lets a repeat call rebuild without stale
        // rows staying in methodBindings.
        binding.shippingMethodGroup.removeAllViews();
        methodBindings.clear();
        // With no shipping methods the group stays empty and no code is chosen.
        if (shippingMethodInfo.getShippingMethods() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ShippingMethod shippingMethod : shippingMethodInfo.getShippingMethods()) {
            TextView title = new TextView(getContext());
            title.setText(shippingMethod.getTitle());
            binding.shippingMethodGroup.addView(title);
            // A carrier whose rate list is null keeps its title but gets no rows.
            if (shippingMethod.getMethod() == null) {
                continue;
            }
            for (final ShippingMethodDetailData method : shippingMethod.getMethod()) {
                // Not attached on inflate; the row is added to the group only after its state and
                // listener are set.
                final ShippingMethodBaseBinding methodBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_shipping_method, binding.shippingMethodGroup, false);
                methodBinding.setMethod(method);
                methodBinding.executePendingBindings();
                // The check state is set before the listener exists, so restoring the stored
                // choice does not fire it; each rate's code must be non-null for this equals call.
                methodBinding.radioButton.setChecked(method.getCode().equals(shippingMethodInfo.getSelectedShippingMethodCode()));
                methodBinding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking the other rows calls this listener again with isChecked
                        // false, which does nothing, so only the newly checked row's code is
                        // stored.
                        if (isChecked) {
                            for (ShippingMethodBaseBinding other : methodBindings) {
                                if (other != methodBinding) {
                                    other.radioButton.setChecked(false);
                                }
                            }
                            shippingMethodInfo.setSelectedShippingMethodCode(method.getCode());
                        }
                    }
                });
                methodBindings.add(methodBinding);
                binding.shippingMethodGroup.addView(methodBinding.getRoot());
            }
        }
    }
}
