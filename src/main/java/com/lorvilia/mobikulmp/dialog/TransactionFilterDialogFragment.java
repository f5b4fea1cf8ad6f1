/*
 * Shows the seller's transaction filter form with blank id, type and date fields, and binds a
 * date-selection handler that wraps this fragment.
 */
package com.lorvilia.mobikulmp.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.SellerTransactionBaseBinding;
import com.lorvilia.mobikulmp.seller.SellerDateSelectionListener;
import com.youclub.app.R;

public class TransactionFilterDialogFragment extends android.support.v4.app.DialogFragment {
    public SellerTransactionBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_seller_transaction_filter, container, false);
        // The three fields are reset to "" every time the view is created, so earlier input is not
        // carried over.
        binding.setTransactionId("");
        binding.setTransactionType("");
        binding.setTransactionDate("");
        binding.setHandler(new SellerDateSelectionListener(this));
        return binding.getRoot();
    }

}
