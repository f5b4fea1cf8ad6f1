/*
 * Shows one hint string in a dialog without a title.
 */
package com.lorvilia.mobikulmp.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.TitleBinding;
import com.youclub.app.R;

public class HintDialogFragment extends android.support.v4.app.DialogFragment {

    public TitleBinding binding;


    /**
     * Use this factory rather than the constructor, because onCreateView reads the "hint" argument
     * and getArguments() would otherwise be null. Arguments also survive recreation of the
     * fragment.
     */
    public static HintDialogFragment newInstance(String hint) {
        HintDialogFragment fragment = new HintDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("hint", hint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_hint, container, false);
        // Binds the text exactly as it was passed in, including null if no hint was given.
        binding.setText(getArguments().getString("hint"));
        return binding.getRoot();
    }
}
