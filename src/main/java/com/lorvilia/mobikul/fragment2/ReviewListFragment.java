/*
 * Shows the customer's reviews page by page. loadReviews requests the current page with the token,
 * customer id and device type. While firstLoad is true, a reply replaces responseData and is bound
 * to the layout, and if it has reviews a vertical list and a ReviewListScrollListener are
 * installed. The listener clears firstLoad before requesting more, so later replies append their
 * reviews to the stored list and notify the adapter. The binding's selected flag marks a pending
 * request and stops the listener from starting another.
 */
package com.lorvilia.mobikul.fragment2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.adapter.ReviewListAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.ReviewListBindingBase;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ReviewListFragment extends Fragment {
  ReviewListResponseData responseData;
  ReviewListBindingBase binding;
  /**
   * Set only by the constructor and cleared only by ReviewListScrollListener, so every reply
   * before the first scroll-triggered load replaces responseData instead of appending to it.
   */
  boolean firstLoad;
  /**
   * Works like the order list's page counter: the post-increment sends the current value, such as
   * 1, and leaves 2. onError decrements it, so the failed page is requested again on the next
   * load.
   */
  private int page = 1;

  public ReviewListFragment() {
    firstLoad = true;
  }

  public static ReviewListFragment newInstance() {
    return new ReviewListFragment();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R2.Layout.fragment_review_address,
            container, false);
    return binding.getRoot();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadReviews();
  }

  final void loadReviews() {
    binding.setSelected(true);
    ApiRequests.getReviewListData2(SessionHelper.getCustomerToken(getContext()),
            page++,
            SessionHelper.getCustomerId(getContext()),
            DeviceHelper.getDeviceType())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
        (new ApiSubscriber(this.getContext()) {
          @Override
          public final void onNext(Object data) {
            ReviewListResponseData reviewListResponseData = (ReviewListResponseData)data;
            super.onNext(reviewListResponseData);
            if (firstLoad) {
              responseData = reviewListResponseData;
              binding.setReviewList(responseData);
              // A null or empty first page installs no adapter and no scroll listener, so no
              // further pages are ever requested.
              if (reviewListResponseData.getReviewList() != null
                      && reviewListResponseData.getReviewList().size() > 0) {
                RecyclerView reviewRecyclerView = binding.reviewRecyclerView;
                ReviewListFragment.this.getContext();
                reviewRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                reviewRecyclerView = binding.reviewRecyclerView;
                Context context = ReviewListFragment.this.getContext();
                List<ReviewListData> reviewList = reviewListResponseData.getReviewList();


                reviewRecyclerView.setAdapter(new ReviewListAdapter(context, reviewList));
                binding.reviewRecyclerView.addOnScrollListener(new ReviewListScrollListener(ReviewListFragment.this));
              }
            } else {
              responseData.getReviewList().addAll(reviewListResponseData.getReviewList());
              binding.reviewRecyclerView.getAdapter().notifyDataSetChanged();
            }

            binding.setSelected(false);
            // The alert is dismissed only on success; onError only steps the page back and clears
            // the flag.
            AlertHelper.dismissAlert(ReviewListFragment.this.getContext());
          }

          @Override
          public final void onError(Throwable e) {
            super.onError(e);
            page--;
            binding.setSelected(false);
          }
        }));
  }
}
