/*
 * Displays an empty-state screen whose image id, title and subtitle come from fragment arguments.
 * Each factory writes these values into a Bundle. onActivityCreated runs after onCreateView has
 * inflated the binding, copies the values into the binding and attaches an EmptyHandlerOne
 * handler. The second factory also stores the hideContinueShoppingBtn flag, which is bound to the
 * layout.
 */
package com.lorvilia.mobikul.fragment2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.databinding.ActionButtonBinding;
import com.lorvilia.mobikul.handler.EmptyHandlerOne;

public class EmptyFragment extends Fragment {
    private ActionButtonBinding binding;

    public static EmptyFragment newInstance(int imageResourceId, String text1, String text2) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt("emptyFragmentDrawableId", imageResourceId);
        args.putString("emptyFragmentTitleId", text1);
        args.putString("emptyFragmentSubtitleId", text2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, except that hideContinueShoppingBtn is stored as true.
     */
    public static EmptyFragment newInstanceHidingContinueButton(int imageResourceId, String text1, String text2) {
        EmptyFragment fragment = new EmptyFragment();
        Bundle args = new Bundle();
        args.putInt("emptyFragmentDrawableId", imageResourceId);
        args.putString("emptyFragmentTitleId", text1);
        args.putString("emptyFragmentSubtitleId", text2);
        args.putBoolean("hideContinueShoppingBtn", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R2.Layout.fragment_empty, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getBoolean returns false for an absent key, so fragments built by newInstance bind false
        // here. The fragment must be created through one of the factories, because getArguments()
        // is otherwise null.
        binding.setFlag(getArguments().getBoolean("hideContinueShoppingBtn"));
        binding.setCount(getArguments().getInt("emptyFragmentDrawableId"));
        binding.setTitle(getArguments().getString("emptyFragmentTitleId"));
        binding.setSubtitle(getArguments().getString("emptyFragmentSubtitleId"));


        binding.setHandler(new EmptyHandlerOne());
    }
}
