package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.adapter.SellerFeedbackAdapter;
import com.lorvilia.mobikulmp.binding.ProductCardBinding;
import com.lorvilia.mobikulmp.connection.MpProductApi;
import com.lorvilia.mobikulmp.model.ReviewListResponse;
import com.lorvilia.mobikulmp.seller.SellerItemHolder;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * Fragment for loading list of reviews for specified seller
 */
public class SellerReviewFragment extends Fragment {

    private ProductCardBinding binding;
    /**
     * The next page to request, starting at 1. loadReviews sends it and a successful response increments it.
     */
    private int page = 1;
    private int sellerId = 0;
    /**
     * Decides whether a response builds the list or is appended to it.
     */
    private boolean firstLoad = true;

    /**
     * @param sellerId id of seller  for whom reviews need to be loaded
     * @param shopUrl url of shop for specified seller
     * @return fragment for loading list of reviews
     * @see Fragment
     */
    public static SellerReviewFragment newInstance(int sellerId, String shopUrl) {
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        args.putString("shopUrl", shopUrl);
        SellerReviewFragment fragment = new SellerReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_review, container, false);
        sellerId = getArguments().getInt("sellerId");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.seller_reviews));
        binding.setHandler(new SellerItemHolder(getContext(), sellerId, getArguments().getString("shopUrl")));

        loadReviews();
    }

    // api call for seller reviews
    private void loadReviews() {
        // selected also marks a request in flight. It is set here and cleared by either callback,
        // and the scroll listener asks for no page while it is true.
        binding.setSelected(true);
        // The page advances only after a successful response, so a failed page is asked for again.
        MpProductApi.getSellerReviews(getContext(), sellerId, page, reviewCallback);
    }

    // callback class for seller reviews
    private Callback<ReviewListResponse> reviewCallback = new Callback<ReviewListResponse>() {
        @Override
        public final void onResponse(Call<ReviewListResponse> call, Response<ReviewListResponse> response) {
            binding.setSelected(false);
            if (response.body() == null) {
                ToastUtils.showToast(getContext(), response.message(), Toast.LENGTH_LONG);
                return;
            }
            if (response.body().isSuccess()) {
                page++;
                // Only the first successful response creates the layout manager, adapter and
                // scroll listener. Later pages only append.
                if (firstLoad) {
                    firstLoad = false;
                    // The first response stays on the binding, and later pages are merged into its
                    // review list.
                    binding.setProduct(response.body());
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.recyclerView.setAdapter(new SellerFeedbackAdapter(getActivity(), response.body().getReviewList()));
                    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            // loads the next page once the last loaded review is reached
                            if (!binding.getSelected() && binding.getProduct().getReviewList().size() < binding.getProduct().totalCount && lastPosition == binding.getProduct().getReviewList().size() - 1) {
                                loadReviews();
                            }
                        }
                    });

                } else {
                    // New reviews are appended to the review list of the first response held on
                    // the binding.
                    binding.getProduct().getReviewList().addAll(response.body().getReviewList());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                // Returning here skips the toast, which is meant only for an unsuccessful
                // response.
                return;
            }
            // An unsuccessful response shows the server's message.
            ToastUtils.showToast(getContext(), response.body().getMessage(), Toast.LENGTH_LONG);
        }

        // catch error over this api call
        @Override
        public final void onFailure(Call<ReviewListResponse> call, Throwable t) {
            NetworkErrorHandler.handleError(t, getActivity());
            // Clearing selected after a failure lets a later scroll request another page.
            binding.setSelected(false);
        }
    };
}
