package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikulmp.binding.MediaBaseBinding;

import java.util.ArrayList;

/**
 * Pairs a MediaBaseBinding with a list of labels; the list reference is stored as given, not
 * copied.
 */
public final class SellerSelectionHolder {
    public MediaBaseBinding products;
    public ArrayList<String> labels;

    public SellerSelectionHolder(MediaBaseBinding products, ArrayList<String> labels) {
        this.products = products;
        this.labels = labels;
    }
}
