/*
 * Shows the seller dialog for downloading order slips. An int taken from the arguments, a fresh
 * download range and a print-report presenter that wraps this fragment are bound to the layout.
 */
package com.lorvilia.mobikulmp.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.SlipDownloadBinding;
import com.lorvilia.mobikulmp.model2.DownloadOptions;
import com.lorvilia.mobikulmp.seller.PrintReportListener;
import com.youclub.app.R;

public class OrderDownloadDialogFragment extends android.support.v4.app.DialogFragment {

    public SlipDownloadBinding binding;

    /**
     * The value passed in is stored under "type" and bound to the layout as count. The layout
     * decides what it means.
     */
    public static OrderDownloadDialogFragment newInstance(int type) {
        OrderDownloadDialogFragment fragment = new OrderDownloadDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_seller_order_download_all, container, false);
        // getInt returns 0 if "type" was never stored, for example when the fragment is built
        // without this factory.
        binding.setCount(getArguments().getInt("type"));
        // A new DownloadOptions is created every time the view is created, so a range entered into
        // an earlier view is not kept.
        binding.setRange(new DownloadOptions());
        binding.setPresenter(new PrintReportListener(this));
        return binding.getRoot();
    }
}
