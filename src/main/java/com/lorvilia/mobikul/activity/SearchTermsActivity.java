/*
 * Fetches the customer's search terms once in onCreate and shows them in a list. The layout's
 * showSort flag is on while the request is pending and is cleared on either outcome. showFilter is
 * set when the server reports failure or returns no terms; otherwise the list gets a
 * SearchTermAdapter.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.SearchTermAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.FilterToggleBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchTermsActivity extends BaseActivity {
   FilterToggleBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_terms);
        // Both flags start in their pending state: showFilter off and showSort on.
        binding.setShowFilter(false);
        binding.setShowSort(true);
        enableHomeUp();
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.title_activity_search_terms));
        int customerId = SessionHelper.getCustomerId(SearchTermsActivity.this);
        ApiClient.getClient().create(ApiInterface.class).getSearchTermsList(0, 0, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onNext(Object object) {
                        SearchTermsResponseData termsData = (SearchTermsResponseData) object;
                        super.onNext(termsData);
                        binding.setShowSort(false);
                        // isSuccess is checked first, so the term list of a failed response is
                        // never read. A successful response with an empty list also lands here.
                        if (!termsData.isSuccess() || termsData.getTermList().size() == 0) {
                            binding.setShowFilter(true);
                        } else {
                            binding.itemList.setLayoutManager(new LinearLayoutManager(SearchTermsActivity.this));
                            binding.itemList.setAdapter(new SearchTermAdapter(SearchTermsActivity.this, termsData.getTermList()));
                            // With nested scrolling off, the list hands scrolling to its parent
                            // rather than scrolling on its own.
                            binding.itemList.setNestedScrollingEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // showFilter is not set on a network error, so the empty-state view
                        // appears only for a server response.
                        binding.setShowSort(false);
                    }
                });
    }
}
