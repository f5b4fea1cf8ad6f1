/*
 * Shows the logged-in customer's wishlist page by page and loads the next page when the list is
 * scrolled to its last loaded row. loadWishlist sends the request for the current page. The first
 * page replaces wishlistData and builds the adapter and scroll listener, while later pages append
 * into the same item list. The binding's empty flag stays set while a request is in flight, which
 * keeps the scroll listener from starting another one. A logged-out user is sent to the login
 * screen, and the result of that screen decides between reloading and finishing.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.WishlistBaseBinding;
import com.lorvilia.mobikul.handler.NoOpHandler;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity class for Wishlist
 */
public class WishlistActivty extends BaseActivity {

    public WishListResponseData wishlistData;
    public WishlistBaseBinding binding;
    /**
     * Stays true until the scroll listener asks for a second page; onNewIntent sets it back so the
     * next response replaces the data.
     */
    boolean firstPage = true;

    /**
     * 1-based number of the page to request next; it is rolled back by one when a later page
     * fails.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wishlist);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_my_wishlist));
        loadWishlist();
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        // Resetting both makes the next response rebuild the list from page 1 instead of appending
        // to it.
        page = 1;
        firstPage = true;
        loadWishlist();
    }

    public final void loadWishlist() {
        if (SessionHelper.isLoggedIn(this)) {
            // Set before the request and cleared in onNext and onError; the scroll listener tests
            // it so a second request is not sent while one is pending.
            binding.setEmpty(true);
            ApiRequests.getWishListData2(SessionHelper.getCustomerId(this), SessionHelper.getCustomerToken(this), DeviceHelper.getDeviceId(), page )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(this) {
                        @Override
                        public void onNext(Object object) {
                            WishListResponseData responseData = (WishListResponseData) object;
                            super.onNext(responseData);
                            binding.setEmpty(false);
                            if (firstPage) {
                                wishlistData = responseData;
                                binding.setWishlist(wishlistData);
                                binding.setHandler(new NoOpHandler());
                                binding.wishlistRecycler.setLayoutManager(new LinearLayoutManager(WishlistActivty.this));
                                // The adapter holds the same list object that later pages append
                                // into, so notifyDataSetChanged below is enough to show them.
                                binding.wishlistRecycler.setAdapter(new WishlistAdapter(WishlistActivty.this, wishlistData.getWishlistItemData()));
                                // Removes the listener added by an earlier first page, so a reload
                                // does not stack listeners.
                                binding.wishlistRecycler.clearOnScrollListeners();
                                binding.wishlistRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                        // More is loaded only when online, idle and holding fewer
                                        // items than the total. For example, with a total of 25,
                                        // 10 held and row 9 last visible, page 2 is requested;
                                        // once a third page brings the count to 25, the size check
                                        // stops further requests.
                                        if (NetworkErrorHandler.isNetworkAvailable(WishlistActivty.this) && !binding.getEmpty() && wishlistData.getWishlistItemData().size() != wishlistData.getTotalCount()) {
                                            // Fires only when the last loaded row, index size - 1,
                                            // is visible.
                                            if (lastVisible == wishlistData.getWishlistItemData().size() - 1) {
                                                if (lastVisible < wishlistData.getTotalCount()) {
                                                    page += 1;
                                                    firstPage= false;
                                                    binding.setEmpty(true);
                                                    loadWishlist();
                                                }
                                            }
                                        }
                                    }
                                });
                                binding.wishlistRecycler.setItemAnimator(new SlideInUpAnimator());
                                binding.wishlistRecycler.getItemAnimator().setAddDuration(500);
                                binding.executePendingBindings();
                            } else {
                                // The total is taken from the newest page, so the stop condition
                                // in the scroll listener uses the latest count.
                                wishlistData.setTotalCount(responseData.getTotalCount());
                                wishlistData.getWishlistItemData().addAll(responseData.getWishlistItemData());
                                binding.wishlistRecycler.getAdapter().notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Undoes the scroll listener's increment so the next scroll retries
                            // the same page; a failure on the first page leaves page unchanged.
                            if (!firstPage) {
                                page -= 1;
                            }
                            // Clearing the flag lets scrolling request a page again.
                            binding.setEmpty(false);
                        }
                    });
        } else {
            ToastUtils.showToast(this, getString(R.string.login_first_to_check_wishlist), Toast.LENGTH_SHORT);
            Intent intent = new Intent(this, LoginAndSignUpActivity.class);
            // Request code 100 ties the login result back to onActivityResult.
            intent.putExtra("selectPage", 0);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login reloads from the current page; any other result closes the wishlist,
        // which cannot load without a logged-in customer.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                loadWishlist();
            } else {
                finish();
            }
        }
    }
}
