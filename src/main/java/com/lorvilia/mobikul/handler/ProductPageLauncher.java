package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.ProductDataConverter;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public final class ProductPageLauncher {

    /**
     * Identifier of the collection the product belongs to (e.g. the featured or hot-deals
     * identifier, or "recent"), sent as "collectionType" when the whole collection is opened.
     */
    public String collectionType;
    /**
     * Sent as "activityTitle" with the collection; nothing assigns it here, so it stays null
     * unless a caller sets it.
     */
    public String activityTitle;
    Context context;
    private ArrayList<ProductData> productList;
    private boolean loading = false;
    private int pageNumber = 1;

    public ProductPageLauncher(Context context, String collectionType, ArrayList<ProductData> listProductData) {
        this.context = context;
        this.collectionType = collectionType;
        this.productList = listProductData;
    }

    /**
     * productNumber is a position in productList. The whole converted list is sent with it, and
     * the view's context is used rather than the stored one.
     */
    public final void openProductDetail(View v, int productNumber) {
        Intent intent = new Intent(v.getContext(), NewProductActivity.class);
        intent.putParcelableArrayListExtra("productPageDataList", ProductDataConverter.convertToShortData(productList));
        intent.putExtra("selectedProductnumber", productNumber);
        v.getContext().startActivity(intent);
    }
}
