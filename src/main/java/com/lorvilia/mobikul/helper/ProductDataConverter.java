/*
 * Maps full catalog product records to the short form that keeps only entity id, name, thumbnail
 * and dominant color, in the same order as the input list.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import java.util.ArrayList;

public final class ProductDataConverter {

    /**
     * An empty input gives an empty new list; a null input throws.
     */
    public static ArrayList<ProductShortData> convertToShortData(ArrayList<ProductData> productData) {
        ArrayList<ProductShortData> productShortData = new ArrayList<>();
        for (int i = 0; i < productData.size(); i++) {
            productShortData.add(new ProductShortData(
                    productData.get(i).getEntityId(),
                    productData.get(i).getName(),
                    productData.get(i).getThumbNail(),
                    productData.get(i).getDominantColor()
            ));
        }
        return productShortData;
    }
}
