/*
 * Loads the list of sellers a customer can chat with and shows it with a live text filter.
 * onCreate starts one request and shows a progress alert. The callback dismisses the alert, stores
 * the response, saves any session cookies, and fills the shared sellers list that the adapter
 * displays. Search queries of three or more characters go through the adapter's filter. Shorter or
 * empty queries restore the full list from sellerData. The binding's searchEnabled flag is set
 * true whenever nothing is listed: no results from the filter, an empty or failed response, or a
 * network failure.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Filter;
import android.widget.SearchView;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.adapter.SellerDetailsAdapter;
import com.lorvilia.mobikulmp.binding.SellerSearchBaseBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.chat.ChatUser;
import com.lorvilia.mobikulmp.model.chat.SellerData;
import com.youclub.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatWithSellersActivity extends BaseActivity {

    /**
     * Holds the last server response. The search listener reads sellerData.sellers to restore the
     * unfiltered list.
     */
    SellerData sellerData;
    SellerSearchBaseBinding binding;
    SellerDetailsAdapter adapter;
    /**
     * This same list object is handed to the adapter, so clearing or refilling it here changes
     * what the adapter shows once notified.
     */
    List<ChatUser> sellers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_with_sellers);
        AlertHelper.showProgress(this);
        Call<SellerData> call = ApiClient.getClient().create(MpApiInterface.class)
                .getChatSellerList(1, SessionHelper.getAccessToken(this), SessionHelper.getCustomerId(this), getResources().getDisplayMetrics().density, String.valueOf(DeviceHelper.getDeviceId()));
        call.enqueue(sellerCallback);

    }

    private Callback<SellerData> sellerCallback = new Callback<SellerData>() {
        @Override
        public void onResponse(Call<SellerData> call, Response<SellerData> response) {
            AlertHelper.dismissAlert(ChatWithSellersActivity.this);
            try {
                sellerData = response.body();
                // A list is only shown for a successful body with at least one seller. Any other
                // outcome hides the search card.
                if (response.body() != null && response.body().isSuccess() && sellerData.sellers != null && sellerData.sellers.size() > 0) {
                    // save session cookie
                    if (sellerData.cookies != null && !sellerData.cookies.isEmpty()) {
                        SessionHelper.saveCookies(ChatWithSellersActivity.this, sellerData.cookies);
                    }
                    // setting seller data
                    binding.setSeller(sellerData);
                    binding.searchCardView.setVisibility(View.VISIBLE);
                    adapter = new SellerDetailsAdapter(ChatWithSellersActivity.this, sellers);
                    binding.sellerList.setAdapter(adapter);
                    // The submit and change callbacks run the same logic, so typing and pressing
                    // search give the same result.
                    binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // The null and empty checks are implied by the length of at least 3.
                            // For example, "ab" falls through to restoring the full list, while
                            // "abc" is filtered.
                            if (query != null && !query.isEmpty() && query.length() >= 3) {
                                adapter.getFilter().filter(query, new Filter.FilterListener() {
                                    @Override
                                    public void onFilterComplete(int count) {
                                        // The filter reports the number of matches. Zero matches
                                        // sets searchEnabled true, and any match sets it false.
                                        if (count > 0) {
                                            binding.setSearchEnabled(false);
                                        } else if (count == 0) {
                                            binding.setSearchEnabled(true);
                                        }
                                    }
                                });
                            } else {
                                // Restores the unfiltered sellers from the stored response. The
                                // list is cleared first so entries are not duplicated.
                                sellers.clear();
                                sellers.addAll(sellerData.sellers);
                                adapter.notifyDataSetChanged();
                                binding.setSearchEnabled(false);
                            }
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String query) {
                            if (query != null && !query.isEmpty() && query.length() >= 3) {
                                adapter.getFilter().filter(query, new Filter.FilterListener() {
                                    @Override
                                    public void onFilterComplete(int count) {
                                        if (count > 0) {
                                            binding.setSearchEnabled(false);
                                        } else if (count == 0) {
                                            binding.setSearchEnabled(true);
                                        }
                                    }
                                });
                            } else {
                                sellers.clear();
                                sellers.addAll(sellerData.sellers);
                                adapter.notifyDataSetChanged();
                                binding.setSearchEnabled(false);
                            }
                            return true;
                        }
                    });
                    // The list is filled only after the listener is attached. The adapter shares
                    // the sellers list, so notifying it shows the new entries.
                    sellers.addAll(sellerData.sellers);
                    adapter.notifyDataSetChanged();
                    binding.setSearchEnabled(false);
                } else {
                    binding.searchCardView.setVisibility(View.GONE);
                    binding.setSearchEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<SellerData> call, Throwable t) {
            NetworkErrorHandler.handleError(t, ChatWithSellersActivity.this);
            // A failed request is treated like an empty result: the search card is hidden and the
            // flag is set true.
            binding.searchCardView.setVisibility(View.GONE);
            binding.setSearchEnabled(true);
        }
    };
}
