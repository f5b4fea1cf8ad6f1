package com.lorvilia.mobikul.fragment2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.SwatchAdapter2;
import com.lorvilia.mobikul.databinding.ProductBinding;
import com.lorvilia.mobikul.handler.ProductCartHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.SwatchData;
import com.lorvilia.mobikul.model.product.OptionAttributes;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Quick view of a product from a product list (catalog, cross-sell, up-sell, home rows): image,
 * prices, wishlist and add-to-cart, with the swatches of a configurable product. collectionType
 * names the list the product came from, so the handler knows which host screen to refresh.
 */
public class QuickViewDialogFragment extends DialogFragment {

    public ProductBinding binding;
    public ProductData productData;
    public String collectionType = "";
    /**
     * Ids of the configurable attributes and the option id chosen for each, in the same order.
     * The swatch click rebuilds both.
     */
    public ArrayList<String> attributeIds = new ArrayList<>();
    public ArrayList<String> selectedOptionIds = new ArrayList<>();

    public static QuickViewDialogFragment newInstance(String collectionType, ProductData productData) {
        QuickViewDialogFragment fragment = new QuickViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("collectionType", collectionType);
        bundle.putParcelable("productData", productData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_product_quick_view, container, false);
        collectionType = getArguments().getString("collectionType");
        productData = getArguments().getParcelable("productData");
        if (productData.getQty() == null || productData.getQty().isEmpty()) {
            productData.setQty(String.valueOf(Math.max(1, productData.getMinAddToCartQty())));
        }

        ProductCartHandler handler = new ProductCartHandler(this);
        handler.productId = productData.getEntityId();
        handler.productName = productData.getName();
        handler.qtyCounter = Integer.parseInt(productData.getQty());
        binding.setProduct(productData);
        binding.setHandler(handler);
        addSwatchOptions();
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * For a configurable product, one swatch list per "visual" or "text" attribute is added to the
     * options container, tagged with the attribute's index. getSwatchData() is a JSON object keyed
     * by attribute id whose entries map option ids to objects with "type" and "value".
     */
    private void addSwatchOptions() {
        binding.optionsContainer.removeAllViews();
        if (!"configurable".equals(productData.getTypeId()) || productData.getConfigurableData() == null
                || productData.getConfigurableData().getAttributes() == null) {
            binding.optionsContainer.setVisibility(View.GONE);
            return;
        }
        binding.optionsContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < productData.getConfigurableData().getAttributes().size(); i++) {
            OptionAttributes attribute = productData.getConfigurableData().getAttributes().get(i);
            if (!attribute.getSwatchType().equals("visual") && !attribute.getSwatchType().equals("text")) {
                continue;
            }
            TextView label = new TextView(getContext());
            label.setText(attribute.getLabel());
            binding.optionsContainer.addView(label);

            ArrayList<SwatchData> swatches = new ArrayList<>();
            try {
                JSONObject internalObject = new JSONObject(productData.getConfigurableData().getSwatchData()).getJSONObject(attribute.getId());
                Iterator<String> keys = internalObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (internalObject.get(key) instanceof JSONObject) {
                        JSONObject attributeObject = internalObject.getJSONObject(key);
                        SwatchData swatch = new SwatchData();
                        swatch.setId(key);
                        swatch.setType(attributeObject.getString("type"));
                        swatch.setValue(attributeObject.getString("value"));
                        swatches.add(swatch);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setTag(i);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new SwatchAdapter2(this, i, attribute.getUpdateProductPreviewImage(), swatches));
            binding.optionsContainer.addView(recyclerView);
        }
    }
}
