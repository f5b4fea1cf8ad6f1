/*
 * Exposes the four id-bearing views of the product comparison layout as public final fields, so
 * screen code can fill the attribute rows, the products list and the progress bar directly. The
 * concrete subclass finds these views and passes them in; this class holds no data variables and
 * only stores the references.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class CompareProductsBinding extends android.databinding.ViewDataBinding {

    public final android.widget.LinearLayout attributesContainer;
    public final android.widget.ProgressBar compareProgressBar;
    public final android.widget.LinearLayout container;
    public final android.support.v7.widget.RecyclerView productsRecyclerView;

    protected CompareProductsBinding(DataBindingComponent bindingComponent, View root
        , android.widget.LinearLayout attributesContainer
        , android.widget.ProgressBar compareProgressBar
        , android.widget.LinearLayout container
        , android.support.v7.widget.RecyclerView productsRecyclerView
    ) {
        // Zero observable local fields, so the subclass's onFieldChange() has nothing to route.
        super(bindingComponent, root, 0);
        this.attributesContainer = attributesContainer;
        this.compareProgressBar = compareProgressBar;
        this.container = container;
        this.productsRecyclerView = productsRecyclerView;
    }
}
