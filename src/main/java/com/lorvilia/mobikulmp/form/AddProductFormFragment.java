/*
 * Shows the product collection from which the seller picks linked products, loading pages through
 * getProductCollectionData into one growing list held in productData. onActivityCreated either
 * starts the first request or rebinds the list it already has. Scrolling to the last row asks for
 * pageNumber + 1, and each accepted reply raises pageNumber. Only the newest Call, kept in
 * currentCall, may change state, so replies to calls that refresh() has replaced are ignored. The
 * fragment must sit in a SellerAddProductActivity, whose productId it sends and whose product it
 * updates on submit.
 */
package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.adapter.SellerAddProductAdapter;
import com.lorvilia.mobikulmp.binding.ListFabBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.dialog.AddProductCollectionFilterDialogFragment;
import com.lorvilia.mobikulmp.model2.ProductCollectionResponse;
import com.youclub.app.R;

import org.json.JSONArray;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the seller pick the related, up-sell or cross-sell products of the product being edited
 * (layout fragment_seller_select_products). The store's product collection is loaded page by
 * page, optionally filtered through AddProductCollectionFilterDialogFragment, which writes
 * filterData, filterApplied and pageNumber here and calls refresh(). Submitting stores the ids of
 * the checked products in the product being edited.
 */
public final class AddProductFormFragment extends Fragment {

    /**
     * All listeners and both callback methods reach the views through this binding, so it must
     * exist before any request is started.
     */
    public ListFabBinding binding;
    /**
     * "related", "upsell" or "crosssell".
     */
    public String productCollectionType;
    /**
     * The first page received; later pages are appended to its product list.
     */
    public ProductCollectionResponse productData;
    /**
     * [[values...], [parentIds...]] of the applied filter; empty until a filter is applied.
     */
    public JSONArray filterData = new JSONArray();
    /**
     * While false, the request sends an empty filter string, so the collection comes back
     * unfiltered even if filterData still holds entries.
     */
    public boolean filterApplied;
    /**
     * The last page loaded; 0 before the first request.
     */
    public int pageNumber;
    /**
     * Set while a request is pending; the scroll listener checks it so that no second page request
     * starts before the first one answers.
     */
    private boolean loading;
    /**
     * Both callback methods compare the call they get against this one, so a late reply from an
     * older call changes nothing.
     */
    private Call<ProductCollectionResponse> currentCall;

    /**
     * The type is kept in the arguments bundle, so it survives the system recreating the fragment.
     */
    public static AddProductFormFragment newInstance(String productCollectionType) {
        AddProductFormFragment fragment = new AddProductFormFragment();
        Bundle args = new Bundle();
        args.putString("productCollectionType", productCollectionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_select_products, container, false);
        productCollectionType = getArguments().getString("productCollectionType");
        // equals is called on the literals, so any other value, including null, gets the
        // cross-sell title.
        binding.setTitle(getString("related".equals(productCollectionType) ? R.string.related_products
                : "upsell".equals(productCollectionType) ? R.string.upsell_products_label : R.string.crosssell_products_label));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 of 45 products loaded, the next page is asked for once row 19
                // is visible; at 45 of 45, nothing more loads.
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // The next page loads once the last loaded product is visible and more exist.
                if (!loading && productData != null && productData.productCollectionData.size() < productData.totalCount
                        && lastVisibleItemPosition == productData.productCollectionData.size() - 1) {
                    loadProducts();
                }
            }
        });
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter needs the filter options of the loaded collection.
                if (productData != null && productData.filterOption != null) {
                    // The dialog is added on top and put on the back stack, so Back removes it and
                    // this list shows again.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.main_container, new AddProductCollectionFilterDialogFragment(),
                            AddProductCollectionFilterDialogFragment.class.getSimpleName());
                    transaction.addToBackStack(AddProductCollectionFilterDialogFragment.class.getSimpleName() + "backstack");
                    transaction.commit();
                }
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSelection();
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Recreated views (back from the filter) keep the loaded collection.
        if (productData == null) {
            loadProducts();
        } else {
            showProducts();
        }
    }

    /**
     * Starts again from the first page, with the current filter.
     */
    public final void refresh() {
        // Clearing productData makes the next reply count as a first page instead of being
        // appended. pageNumber is left as it is, so the request asks for pageNumber + 1.
        productData = null;
        loadProducts();
    }

    private void loadProducts() {
        loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        SellerAddProductActivity activity = (SellerAddProductActivity) getContext();
        // The page asked for is pageNumber + 1: with 0 it is page 1, and after two accepted pages
        // it is page 3. Storing the call before enqueueing it makes it the only one whose reply
        // counts.
        currentCall = ApiClient.getClient().create(MpApiInterface.class)
                .getProductCollectionData(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity),
                        activity.productId, productCollectionType, pageNumber + 1,
                        filterApplied ? filterData.toString() : "");
        currentCall.enqueue(collectionCallback);
    }

    private Callback<ProductCollectionResponse> collectionCallback = new Callback<ProductCollectionResponse>() {
        @Override
        public void onResponse(Call<ProductCollectionResponse> call, Response<ProductCollectionResponse> response) {
            // A reply to a superseded call returns before touching loading, which belongs to the
            // newer call.
            if (call != currentCall) {
                return;
            }
            loading = false;
            binding.progressBar.setVisibility(View.GONE);
            // The fragment may be detached when the reply arrives. In that case, or for an invalid
            // reply, nothing is stored and pageNumber stays the same, so the same page is
            // requested next time.
            if (getContext() == null || !NetworkErrorHandler.isResponseValid(getActivity(), response)) {
                return;
            }
            pageNumber++;
            if (productData == null) {
                productData = response.body();
                // A first page without a list gets an empty one, so the scroll check, addAll and
                // saveSelection can all use it.
                if (productData.productCollectionData == null) {
                    productData.productCollectionData = new ArrayList<>();
                }
                showProducts();
            } else if (response.body().productCollectionData != null) {
                productData.productCollectionData.addAll(response.body().productCollectionData);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<ProductCollectionResponse> call, Throwable t) {
            if (call != currentCall) {
                return;
            }
            loading = false;
            binding.progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.handleError(t, getActivity());
        }
    };

    private void showProducts() {
        binding.setModel(productData);
        // The adapter gets the very same list object, so rows appended later appear after
        // notifyDataSetChanged, and saveSelection reads the same items.
        binding.recyclerView.setAdapter(new SellerAddProductAdapter(getContext(), productData.productCollectionData));
        binding.executePendingBindings();
    }

    /**
     * Stores the entity ids of the checked products as the product's related, up-sell or
     * cross-sell products and closes this screen.
     */
    private void saveSelection() {
        // With nothing loaded there is nothing to save, and the screen stays open.
        if (productData == null) {
            return;
        }
        ArrayList<String> selectedIds = new ArrayList<>();
        // Only rows from pages already loaded are checked; with 20 of 45 loaded, at most 20 ids
        // can be chosen.
        for (int i = 0; i < productData.productCollectionData.size(); i++) {
            if (productData.productCollectionData.get(i).selected) {
                selectedIds.add(productData.productCollectionData.get(i).entityId);
            }
        }
        SellerAddProductActivity activity = (SellerAddProductActivity) getContext();
        // The new list replaces the product's earlier ids instead of merging with them. A type
        // that matches no case stores nothing but still closes the screen.
        switch (productCollectionType) {
            case "related":
                activity.product.productData.relatedProductIds = selectedIds;
                break;
            case "upsell":
                activity.product.productData.upsellProductIds = selectedIds;
                break;
            case "crosssell":
                activity.product.productData.crossSellProductIds = selectedIds;
                break;
        }
        activity.onBackPressed();
    }
}
