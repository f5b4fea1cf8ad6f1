/*
 * Shows the signed-in customer's downloadable products as a paged list, requested with the store
 * id, customer token and page number. loadDownloads runs the request on an IO thread and handles
 * the reply on the main thread. The first page either builds the RecyclerView, its adapter and a
 * scroll listener, or swaps in an empty-state fragment when the list is null or empty. Later pages
 * are appended to the list in downloadsData. The scroll listener, the reply and the error path all
 * share page, isInitialLoad and the binding's loading flag.
 */
package com.lorvilia.mobikul.activity;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.DownloadsAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.HomeBaseBinding;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.handler.DownloadHandler;
import com.lorvilia.mobikul.helper.FileDownloader;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyDownloadableProductsActivity extends BaseActivity {

    HomeBaseBinding binding;
    DownloadableProductListData downloadsData;
    /**
     * One-based page number sent with the request; it is raised before a next-page load and
     * lowered again if that load fails.
     */
    int page = 1;
    /**
     * Stays true until the scroll listener starts the second load, so it decides whether a reply
     * builds the list or appends to it.
     */
    boolean isInitialLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloadable_products);
        enableHomeUp();
        setToolbarTitle(getString(R.string.title_activity_my_downloadable_product));
        loadDownloads();
    }

    /**
     * The loading flag goes true before the request, and each path resets it: the reply, its catch
     * block and onError.
     */
    final void loadDownloads() {
        binding.setLoading(Boolean.TRUE);
        ApiRequests.getMyDownloadsList2(SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(MyDownloadableProductsActivity.this) {
                    @Override
                    public final void onNext(Object o) {
                        DownloadableProductListData json = (DownloadableProductListData) o;
                        super.onNext(json);
                        try {
                            if (isInitialLoad) {
                                // A null or empty first page replaces the whole content area with
                                // the empty-state fragment, so no list or scroll listener is set
                                // up.
                                if (json.getDownloadsList() != null && json.getDownloadsList().size() != 0) {
                                    downloadsData = json;
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(MyDownloadableProductsActivity.this));
                                    binding.recyclerView.setAdapter(new DownloadsAdapter(MyDownloadableProductsActivity.this, downloadsData.getDownloadsList()));

                                    // manage recyclerView Scroll events
                                    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                            // Paging example: 20 of 45 items loaded and the last
                                            // visible position is 19, so page becomes 2 and the
                                            // next page loads; once 45 are loaded, size equals
                                            // total and loading stops.
                                            int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                            if (NetworkErrorHandler.isNetworkAvailable(MyDownloadableProductsActivity.this)) {
                                                // The loading check stops scroll events that fire
                                                // while a request is running from starting a
                                                // duplicate one.
                                                if (!binding.getLoading()
                                                        && downloadsData.getDownloadsList().size() != downloadsData.getTotalCount()
                                                        && pastVisibleItems == downloadsData.getDownloadsList().size() - 1
                                                        && pastVisibleItems < downloadsData.getTotalCount()) {
                                                    page++;
                                                    // Switching to append mode makes the reply add to
                                                    // the existing list instead of rebuilding the view.
                                                    isInitialLoad = false;
                                                    loadDownloads();
                                                }
                                            }
                                        }
                                    });
                                    binding.executePendingBindings();
                                } else {
                                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_downloadable_products, getString(R.string.empty_downloadable_product), getString(R.string.start_shopping_and_download_your_products_from_here)), EmptyFragment.class.getSimpleName());
                                    fragmentTransaction.commit();
                                }
                            } else {
                                // Later pages are added to the list the adapter was built from,
                                // and then the adapter is told the data changed.
                                downloadsData.getDownloadsList().addAll(json.getDownloadsList());
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            }
                            binding.setLoading(Boolean.FALSE);
                        } catch (Exception e) {
                            // Any failure while handling the reply still clears the loading flag,
                            // so a later scroll can retry.
                            e.printStackTrace();
                            binding.setLoading(Boolean.FALSE);
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                        // Only follow-up pages roll back: if page 3 fails, page drops to 2 and the
                        // next qualifying scroll asks for page 3 again.
                        if (!isInitialLoad) {
                            page--;
                        }
                        binding.setLoading(Boolean.FALSE);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2001: {
                // Only the first grant result is checked; on grant the download is restarted from
                // the url, file name and mime type held in DownloadHandler's static fields.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FileDownloader.downloadFile(this, DownloadHandler.downloadUrl, DownloadHandler.downloadFileName, DownloadHandler.downloadMimeType);
                }
            }
        }
    }
}
