/*
 * Shows the compare list as one horizontal product row plus one row per attribute, and keeps all
 * rows scrolled side by side. Each RecyclerView is tagged with its row index: 0 for products and i
 * + 1 for attribute i. The touch listener records which row the user touched, and the scroll
 * listener copies that row's scroll onto every other tagged row. A missing or empty product list
 * replaces the content with an empty-state fragment.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.CompareAttributeValueAdapter;
import com.lorvilia.mobikul.adapter.CompareProductGridAdapter;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.CompareAttributeItemBinding;
import com.lorvilia.mobikul.databinding.CompareProductsBinding;
import com.lorvilia.mobikul.fragment2.EmptyFragment;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.compare.CompareListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompareProductsActivity extends BaseActivity {
    public CompareProductsBinding compareBinding;
    public CompareListData compareData;
    public CompareProductGridAdapter productAdapter;
    /**
     * Stays -1 until a row is touched. onNext also checks it, attaching listeners to the product
     * row only while no row has been touched.
     */
    private int touchedRecyclerTag = -1;
    // scrolls every other row along with the row the user is touching
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only the touched row passes its scroll on. Rows moved by scrollBy fire onScrolled
            // too, but their tags differ from touchedRecyclerTag, so they do not echo the scroll
            // back.
            int viewTag = (int) recyclerView.getTag();
            if (viewTag == touchedRecyclerTag) {
                // The bound includes the product row. Example: with 3 attributes the tags run 0 to
                // 3, and touching tag 2 scrolls rows 0, 1 and 3.
                for (int i = 0; i < compareData.getAttributeValueList().size() + 1; i++) {
                    if (i != viewTag) {
                        // findViewWithTag must find a row for every index in range, or scrollBy is
                        // called on null.
                        RecyclerView recyclerView1 = (RecyclerView) compareBinding.container.findViewWithTag(i);
                        recyclerView1.scrollBy(dx, dy);
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };
    private RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Any intercepted event marks this row as the touched one. Returning false lets the
            // row still handle the gesture itself.
            touchedRecyclerTag = (int) rv.getTag();
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compareBinding = DataBindingUtil.setContentView(this, R.layout.activity_compare_products);
        enableHomeUp();
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.title_activity_compare_products));
        loadCompareList();
    }

    public void loadCompareList() {
        ApiRequests.getCompareListData2(SessionHelper.getCustomerId(CompareProductsActivity.this), SessionHelper.getCurrencyCode(CompareProductsActivity.this),
                DeviceHelper.getDeviceType(), SessionHelper.getStoreCode(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CompareListData>(CompareProductsActivity.this) {
                    @Override
                    public void onNext(CompareListData compareListData) {
                        super.onNext(compareListData);
                        compareData = compareListData;
                        if (compareData.getProductList() != null && compareData.getProductList().size() > 0) {
                            // Old attribute rows are removed before rebuilding, so a reload does
                            // not duplicate them.
                            compareBinding.attributesContainer.removeAllViews();
                            productAdapter = new CompareProductGridAdapter(CompareProductsActivity.this, compareData.getProductList());
                            compareBinding.productsRecyclerView.setAdapter(productAdapter);
                            if (touchedRecyclerTag == -1) {
                                compareBinding.productsRecyclerView.setTag(0);
                                compareBinding.productsRecyclerView.addOnItemTouchListener(touchListener);
                                compareBinding.productsRecyclerView.addOnScrollListener(scrollListener);
                            }
                            for (int i = 0; i < compareData.getAttributeValueList().size(); i++) {
                                CompareAttributeItemBinding binding = CompareAttributeItemBinding.inflate(getLayoutInflater(), compareBinding.attributesContainer);
                                binding.attributeName.setText(compareData.getAttributeValueList().get(i).getAttributeName());
                                CompareAttributeValueAdapter valueAdapter = new CompareAttributeValueAdapter(CompareProductsActivity.this, compareData.getAttributeValueList().get(i).getValue());
                                binding.attributeRv.setAdapter(valueAdapter);
                                // Tags are offset by one because tag 0 belongs to the product row.
                                binding.attributeRv.setTag(i + 1);
                                binding.attributeRv.addOnItemTouchListener(touchListener);
                                binding.attributeRv.addOnScrollListener(scrollListener);
                            }
                        } else {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(android.R.id.content,
                                    EmptyFragment.newInstance(R.drawable.ic_vector_empty_product_compare, getString(R.string.empty_compare_list),
                                            getString(R.string.add_item_to_your_compare_list_now)), EmptyFragment.class.getSimpleName());
                            // Uses plain commit, which throws if the response arrives after the
                            // activity's state was saved.
                            transaction.commit();
                        }
                        // The progress bar is hidden in both branches, but not when the request
                        // fails.
                        compareBinding.compareProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
