/*
 * Shows a forgot-password dialog prefilled with an email address: newInstance stores the address
 * in the arguments, and onCreateView binds it into a SignInForgetPasswordData, with a DialogHolder
 * built from this fragment's context and dialog serving as the layout's handler.
 */
package com.lorvilia.mobikul.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.ForgotPasswordBinding;
import com.lorvilia.mobikul.handler.DialogHolder;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

public class ForgotPasswordFragment extends DialogFragment {

    public static ForgotPasswordFragment newInstance(String emailAddress) {
        ForgotPasswordFragment f = new ForgotPasswordFragment();
        Bundle b = new Bundle();
        b.putString("email", emailAddress);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ForgotPasswordBinding binding = DataBindingUtil.inflate(inflater, R2.Layout.dialog_fragment_forgot_password, container, false);
        // The email is read back under the same "email" key that newInstance wrote, so the two
        // must change together.
        binding.setData(new SignInForgetPasswordData(getArguments().getString("email")));
        binding.setHandler(new DialogHolder(getContext(), getDialog()));
        return binding.getRoot();
    }
}
