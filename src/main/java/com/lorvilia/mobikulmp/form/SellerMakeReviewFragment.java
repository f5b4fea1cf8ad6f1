package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.ReviewFormBinding;
import com.lorvilia.mobikulmp.model.ReviewModel;
import com.lorvilia.mobikulmp.seller.ActionRequestCallback;
import com.youclub.app.R;

/**
 * <p>
 * Fragment displayed for making review for specified seller
 */
public class SellerMakeReviewFragment extends Fragment {

    // data binder holding layout for this class
    public ReviewFormBinding binding;

    /**
     * @param sellerId id of seller for which review need to be posted
     * @param shopUrl url of shop for requested seller
     * @return fragment for posting review over seller
     * @see Fragment
     */
    public static SellerMakeReviewFragment newInstance(int sellerId, String shopUrl) {
        // The seller id and shop url go into the arguments so they survive recreation.
        // onActivityCreated reads them back under the same keys.
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        args.putString("shopUrl", shopUrl);
        SellerMakeReviewFragment fragment = new SellerMakeReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_make_review, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity title is changed while this form is shown.
        getActivity().setTitle(getString(R.string.write_your_review));
        // A new ReviewModel is created each time this runs, so the form values held in the model
        // start empty.
        binding.setReview(new ReviewModel());
        // The presenter gets the seller id and shop url from the arguments. A missing sellerId key
        // reads as 0.
        binding.setPresenter(new ActionRequestCallback(getContext(), getArguments().getInt("sellerId"), getArguments().getString("shopUrl")));
    }
}
