package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.adapter.SellerFeedbackAdapter;
import com.lorvilia.mobikulmp.binding.ReviewItemBinding2;
import com.lorvilia.mobikulmp.model2.ProductReview;
import com.youclub.app.R;

import java.util.ArrayList;

/**
 * Fragment displaying list of recent reviews for specified seller
 */
public class SellerRecentReviewsFragment extends Fragment {

    // binding for holding views
    private ReviewItemBinding2 binding;

    // may or may not be having review for seller
    private ArrayList<ProductReview> sellerReviews;

    /**
     * @param reviewList list containing reviews for seller
     * @return fragment over recent list of reviews
     * @see Fragment
     */
    public static SellerRecentReviewsFragment newInstance(ArrayList<ProductReview> reviewList) {
        // Reviews travel as a parcelable list in the arguments, so ProductReview must be
        // Parcelable and the whole list is carried in the bundle.
        SellerRecentReviewsFragment fragment = new SellerRecentReviewsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("sellerReviewData", reviewList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_recent_reviews_list, container, false);
        // The list is read here so sellerReviews is set before onActivityCreated uses it.
        sellerReviews = getArguments().getParcelableArrayList("sellerReviewData");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.product_reviews);

        // selected is true only when there is at least one review. An empty list leaves the
        // recycler view without an adapter.
        if (sellerReviews.size() > 0) {
            binding.setSelected(true);
            binding.recyclerView.setAdapter(new SellerFeedbackAdapter(getContext(), sellerReviews));
        } else {
            binding.setSelected(false);
        }
    }
}
