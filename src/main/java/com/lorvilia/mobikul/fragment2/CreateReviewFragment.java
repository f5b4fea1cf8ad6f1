/*
 * Shows a form for writing a product review. newInstance stores the rating form entries and
 * product id in the arguments, and onCreateView inflates the layout and reads them back.
 * onActivityCreated then fills a vertical list with one row per rating entry and binds a review
 * model, the product id and a snackbar handler to the layout. onCreateView must run first, because
 * onActivityCreated builds the adapter from the list it loads.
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
import com.lorvilia.mobikul.adapter.ReviewRatingFormAdapter;
import com.lorvilia.mobikul.databinding.CreateReviewBinding;
import com.lorvilia.mobikul.handler.SnackbarHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.product.CreateReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;

import java.util.ArrayList;

public class CreateReviewFragment extends Fragment {

	public static Fragment newInstance(ArrayList<RatingFormData> ratingFormData, int productId) {
		CreateReviewFragment fragment = new CreateReviewFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("ratingFormData", ratingFormData);
		bundle.putInt("productId", productId);
		fragment.setArguments(bundle);
		return fragment;
	}

	public CreateReviewBinding binding;
	ArrayList<RatingFormData> ratingFormList;
	private int productId;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_create_review, container, false);
		// A missing "productId" argument falls back to 0, and ratingFormList is null if
		// "ratingFormData" was never put into the bundle.
		productId = getArguments().getInt("productId", 0);
		ratingFormList = getArguments().getParcelableArrayList("ratingFormData");
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().setTitle(getString(R.string.write_your_review));
		binding.ratingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.ratingRecycler.setAdapter(new ReviewRatingFormAdapter(getContext(), ratingFormList));
		// The review starts with only the nickname filled in, taken from the customer name that
		// SessionHelper holds; the other fields keep their defaults until the user enters them.
		CreateReviewData review = new CreateReviewData();
		review.setNickName(SessionHelper.getCustomerName(getContext()));
		binding.setReview(review);
		binding.setRating(productId);
		binding.setHandler(new SnackbarHandler());
	}
}
