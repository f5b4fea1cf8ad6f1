package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.fragment2.ProductFragment;
import com.lorvilia.mobikul.fragment2.QuickViewDialogFragment;
import com.lorvilia.mobikul.model.catalog.SwatchData;

import java.util.ArrayList;

/**
 * State for one swatch attribute. Only attributeId, swatches and adapter are fixed; selected,
 * price, position and binding may change after construction.
 */
@SuppressWarnings("WeakerAccess")
public final class SwatchHandler {

    /**
     * Whether the swatch is selected
     */
    public boolean selected;
    /**
     * Price of the item being modified
     */
    public Double price;
    /**
     * Position of item being modified
     */
    public int position = 0;
    /**
     * Swatch attribute id
     */
    public final int attributeId;
    /**
     * List of all swatches available
     */
    public final ArrayList<SwatchData> swatches;
    /**
     * Dialog fragment being operated upon
     */
    public final QuickViewDialogFragment adapter;
    /**
     * Holding fragment to be passed
     */
    public ProductFragment binding;

    /**
     * swatches is kept as the caller's list, not copied, so later changes to it show here.
     */
    public SwatchHandler(QuickViewDialogFragment adapter, ProductFragment binding, int attributeId, boolean selected, ArrayList<SwatchData> swatches) {
        this.adapter = adapter;
        this.binding = binding;
        this.attributeId = attributeId;
        this.selected = selected;
        this.swatches = swatches;
    }
}
