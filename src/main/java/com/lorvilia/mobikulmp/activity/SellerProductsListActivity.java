/*
 * Shows the seller's products as a paged list that loads more pages as the user scrolls, with a
 * long press that starts a selection mode for deleting several products in one request. onResume
 * resets page and firstLoad and calls loadProducts. loadProducts sets the binding's enabled flag
 * to mark a request in flight and posts the request. On the first response, productsCallback binds
 * the data, builds the adapter and attaches the scroll and touch handling; later responses are
 * appended to the list. Touches on the list pass through a gesture detector: a long press starts
 * the ActionMode, and while it is active each single tap toggles a row. deleteCallback removes the
 * deleted rows once the server reports success.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.adapter.SellerProductManageAdapter;
import com.lorvilia.mobikulmp.binding.ProductListBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.OrderStatusItem;
import com.lorvilia.mobikulmp.model2.SellerProductListResponse;
import com.lorvilia.mobikulmp.seller.ProductsListHolder;
import com.youclub.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerProductsListActivity extends BaseActivity implements RecyclerView.OnItemTouchListener, ActionMode.Callback, View.OnClickListener {
    public ProductListBinding binding;
    public SellerProductListResponse productsResponse;
    public OrderStatusItem sellerHelper;
    public SellerProductManageAdapter productAdapter;
    /**
     * Adapter positions chosen for deletion, kept from sending the mass delete until its response
     * so deleteCallback removes the same rows.
     */
    public List<Integer> selectedIds;
    /**
     * Next page to request; loadProducts sends the current value and then increments it, so after
     * onResume the requests use 1, 2, 3 and so on.
     */
    public int page = 1;
    /**
     * The four filters are sent with every request, and an empty string means that filter is
     * unset.
     */
    public String nameFilter = "";
    public String statusFilter = "";
    public String categoryFilter = "";
    public String dateFilter = "";
    /**
     * While true, the next response replaces the list and rebuilds the adapter instead of
     * appending; onResume sets it back to true.
     */
    public boolean firstLoad = true;
    /**
     * Non-null only while the selection mode is active; onClick and onLongPress branch on it.
     */
    private ActionMode actionMode;
    private GestureDetectorCompat gestureDetector;
    /**
     * Kept so the listener from an earlier first load can be removed before a new one is added,
     * since every onResume repeats the first load.
     */
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_products);
        sellerHelper = new OrderStatusItem(this);
    }

    private Callback<SellerProductListResponse> productsCallback = new Callback<SellerProductListResponse>() {
        @Override
        public void onResponse(Call<SellerProductListResponse> call, Response<SellerProductListResponse> response) {
            if (NetworkErrorHandler.isResponseValid(SellerProductsListActivity.this, response)) {
                SellerProductListResponse newResponse = response.body();
                AlertHelper.dismissAlert(SellerProductsListActivity.this);
                // Clearing the flag marks the request as finished, which lets the scroll listener
                // ask for the next page.
                binding.setEnabled(false);
                if (firstLoad) {
                    firstLoad = false;
                    productsResponse = newResponse;
                    binding.setSeller(productsResponse);
                    binding.setProductsViewModel(new ProductsListHolder(SellerProductsListActivity.this));
                    binding.executePendingBindings();
                    // An empty first page while all four filters are empty slides the floating
                    // button down by 200.
                    if (productsResponse.productList.size() == 0 && nameFilter.isEmpty()
                            && statusFilter.isEmpty() && categoryFilter.isEmpty() && dateFilter.isEmpty()) {
                        binding.fab.animate().alpha(1).translationY(200).setInterpolator(new AccelerateInterpolator(1.4f));
                    }
                    productAdapter = new SellerProductManageAdapter(SellerProductsListActivity.this, productsResponse.productList);
                    binding.productList.setAdapter(productAdapter);
                    // Without this removal, each resume would stack another listener that also
                    // requests pages and shows toasts.
                    binding.productList.removeOnScrollListener(scrollListener);
                    binding.productList.addOnScrollListener(scrollListener = (new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);

                            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            // The position is zero-based, so adding 1 gives a count: last visible
                            // position 9 with a total of 40 shows 10, the resource text, then 40.
                            String a = lastVisibleItemPosition + 1 + " " + getString(R.string.of_toast_for_no_of_item) + " " + productsResponse.totalCount;
                            ToastUtils.showToast(SellerProductsListActivity.this, a, Toast.LENGTH_LONG);

                            // Loads the next page once the last loaded item is visible
                            if (!binding.getEnabled()) {
                                // For example, with 20 of 45 products loaded and position 19
                                // visible, the next page is requested; once all 45 are loaded, no
                                // more requests are made.
                                if (binding.getSeller().productList.size() < binding.getSeller().totalCount) {
                                    if (lastVisibleItemPosition == binding.getSeller().productList.size() - 1) {
                                        loadProducts();
                                    }
                                }
                            }
                        }
                    }));
                    binding.productList.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator());
                    binding.productList.getItemAnimator().setAddDuration(500);
                    // Removing the listener before adding it keeps the activity registered once,
                    // however many first loads have run.
                    binding.productList.removeOnItemTouchListener(SellerProductsListActivity.this);
                    binding.productList.addOnItemTouchListener(SellerProductsListActivity.this);

                    // onInterceptTouchEvent feeds every list touch into this detector, which turns
                    // them into taps and long presses for GestureHandler.
                    gestureDetector = new GestureDetectorCompat(SellerProductsListActivity.this, new GestureHandler());

                } else {
                    // Later pages are appended to the bound response's list, and the adapter is
                    // then told that the whole data set changed.
                    binding.getSeller().productList.addAll(newResponse.productList);
                    binding.productList.getAdapter().notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<SellerProductListResponse> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerProductsListActivity.this);
        }
    };

    /**
     * Raises the in-flight flag before posting. Page is post-incremented, so the value sent is the
     * one in effect before this call.
     */
    public void loadProducts() {
        binding.setEnabled(true);
        ApiClient.getClient().create(MpApiInterface.class)
                .getSellerProductsListData(SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this),
                        page++,
                        categoryFilter,
                        statusFilter,
                        nameFilter,
                        dateFilter
                ).enqueue(productsCallback);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.seller_product_delete_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // The positions must be copied here because actionMode.finish below runs
                // onDestroyActionMode, which clears the adapter's selection.
                List<Integer> list = new ArrayList<>(productAdapter.selectedItems.size());
                for (int i = 0; i < productAdapter.selectedItems.size(); i++) {
                    list.add(productAdapter.selectedItems.keyAt(i));
                }
                selectedIds = list;
                JSONArray productIds = new JSONArray();
                // Product ids are read by position from the adapter's list and added from the last
                // selected position to the first.
                for (int i = selectedIds.size() - 1; i >= 0; i--) {
                    productIds.put(productAdapter.products.get(selectedIds.get(i)).productId);
                }
                actionMode.finish();
                AlertHelper.showProgress(this);
                ApiClient.getClient().create(MpApiInterface.class)
                        .massDeleteProduct(SessionHelper.getStoreId(this), SessionHelper.getCustomerToken(this), productIds)
                        .enqueue(deleteCallback);
                return true;

            default:
                return false;
        }
    }

    /**
     * The progress dialog is dismissed before any check so it never stays open. The server message
     * is shown whether or not the delete succeeded.
     */
    private Callback<BaseModel> deleteCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            AlertHelper.dismissAlert(SellerProductsListActivity.this);
            if (!NetworkErrorHandler.isResponseValid(SellerProductsListActivity.this, response)) {
                return;
            }
            ToastUtils.showToast(SellerProductsListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG);
            if (response.body().isSuccess()) {
                // For example, a total of 45 with 3 products deleted becomes 42, which keeps the
                // scroll listener's comparison against the loaded count correct.
                productsResponse.totalCount = binding.getSeller().totalCount - selectedIds.size();
                // Remove from the end so earlier positions stay valid
                for (int i = selectedIds.size() - 1; i >= 0; i--) {
                    productAdapter.removeItem(selectedIds.get(i));
                }
            }
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerProductsListActivity.this);
        }
    };


    /**
     * Runs on finish or dismissal. It clears the selection, resets the processing and expanded
     * flags that were set on every product, and slides the floating button back to its resting
     * position.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        productAdapter.selectedItems.clear();
        for (int i = 0; i < productAdapter.products.size(); i++) {
            productAdapter.products.get(i).setProcessing(false);
            productAdapter.products.get(i).setExpanded(false);
        }
        productAdapter.notifyDataSetChanged();
        binding.fab.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
    }

    @Override
    public void onClick(View view) {
        // Also reached from onSingleTapConfirmed with whatever view lies under the tap, so the
        // null check covers taps outside any row. Only row containers count, and they toggle only
        // in selection mode.
        if (view!=null && view.getId() == R.id.main_container) {
            int index = binding.productList.getChildAdapterPosition(view);
            if (actionMode != null) {
                updateSelection(index);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Returning false lets the RecyclerView keep handling scrolling and clicks itself; the
        // detector only observes.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View child = binding.productList.findChildViewUnder(e.getX(), e.getY());
            onClick(child);
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press during an active selection is ignored. A negative adapter position
            // means the press was not on a row.
            View child = binding.productList.findChildViewUnder(e.getX(), e.getY());
            if (actionMode != null) {
                return;
            }
            int p = binding.productList.getChildAdapterPosition(child);
            if (p >= 0) {
                actionMode = SellerProductsListActivity.this.startActionMode(SellerProductsListActivity.this);
                updateSelection(p);
                // Expands every loaded product while selecting; onDestroyActionMode collapses them
                // again.
                for (int i = 0; i < productsResponse.productList.size(); i++) {
                    productsResponse.productList.get(i).setExpanded(true);
                }
                binding.fab.animate().alpha(1).translationY(200).setInterpolator(new AccelerateInterpolator(1.4f));
            }
            super.onLongPress(e);
        }
    }

    private void updateSelection(int p) {
        productAdapter.toggleSelection(p);
        // The title comes from a format string filled with the number of selected items.
        String title = getString(R.string.x_selected_count, productAdapter.selectedItems.size());
        actionMode.setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 and replaces the list, which drops any
        // pages loaded earlier.
        page = 1;
        firstLoad = true;
        loadProducts();
    }
}
