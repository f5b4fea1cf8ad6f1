/*
 * Shows a list of reviews passed in its arguments. newInstance parcels the list, onCreateView
 * inflates fragment_product_reviews, and onActivityCreated reads the list back and attaches it to
 * the recycler view through a ProductReviewAdapter.
 */
package com.lorvilia.mobikul.fragment2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.ProductReviewAdapter;
import com.lorvilia.mobikul.databinding.RecyclerBindingBase;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.ArrayList;

/**
 * Full list of a product's reviews, opened from the product page over its content.
 */
public class ProductReviewsFragment extends Fragment {

    public RecyclerBindingBase binding;

    public static ProductReviewsFragment newInstance(ArrayList<ProductReviewData> reviewList) {
        ProductReviewsFragment fragment = new ProductReviewsFragment();
        Bundle bundle = new Bundle();
        // A parcelled argument survives fragment recreation, where a constructor argument would be
        // lost.
        bundle.putParcelableArrayList("reviewList", reviewList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_reviews, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments is read without a null check, so the fragment must be built through
        // newInstance. A missing list becomes an empty one, giving an adapter with no rows.
        ArrayList<ProductReviewData> reviewList = getArguments().getParcelableArrayList("reviewList");
        if (reviewList == null) {
            reviewList = new ArrayList<>();
        }
        // LinearLayoutManager defaults to vertical, one review per row.
        binding.ratingsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ratingsRecyclerView.setAdapter(new ProductReviewAdapter(getContext(), reviewList));
    }
}
