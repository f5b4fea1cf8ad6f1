/*
 * Fetches one of the customer's reviews by the reviewId extra, using the session customer id and
 * the device store id. It binds the response to the review layout with a ReviewDetailsHandler. The
 * rating entries in the response fill a vertical list through ProductRatingListAdapter.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.ProductRatingListAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.ShimmerReviewBinding;
import com.lorvilia.mobikul.handler.ReviewDetailsHandler;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

public class ReviewActivity extends BaseActivity {


    ShimmerReviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_review);

        setToolbarTitle(getResources().getString(R.string.my_review_activity_title));

        int customerId = SessionHelper.getCustomerId(this);
        int storeId = DeviceHelper.getStoreId();
        // A missing reviewId extra falls back to 0, which is still sent in the request.
        int reviewId = getIntent().getIntExtra("reviewId", 0);


        ApiClient.getClient().create(ApiInterface.class)
                .getReviewDetails(0, 0, customerId, storeId, reviewId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void onNext(Object baseModel) {
                        ReviewDetailsResponseData reviewDetailsResponseModel = (ReviewDetailsResponseData) baseModel;
                        super.onNext(reviewDetailsResponseModel);

                        binding.setReviewDetails(reviewDetailsResponseModel);
                        binding.setHandler(new ReviewDetailsHandler());
                        // Pending bindings are applied immediately, before the rating list is set
                        // up from the same response.
                        binding.executePendingBindings();
                        binding.reviewList.setLayoutManager(new LinearLayoutManager(ReviewActivity.this));
                        // The rating list gets a new layout manager and adapter each time a
                        // response arrives.
                        binding.reviewList.setAdapter(new ProductRatingListAdapter(ReviewActivity.this, reviewDetailsResponseModel.getRatingData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base handling runs, and nothing is bound to the
                        // layout.
                        super.onError(e);
                    }
                });
    }
}
