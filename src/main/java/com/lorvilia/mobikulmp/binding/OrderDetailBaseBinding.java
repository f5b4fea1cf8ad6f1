/*
 * Holds the view fields and the two bindable variables shared by order detail layouts. A subclass
 * constructor hands in seven views, which stay fixed after that. The order and presenter are
 * stored by subclasses through the two abstract setters and stay protected, so subclass rebind and
 * click code can read them.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.model2.SellerOrderDetailResponse;
import com.lorvilia.mobikulmp.seller.OrderActionHandler;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {

    public final EditText commentInput;
    public final NestedScrollView scrollContainer;
    public final LinearLayout itemsContainer;
    public final LinearLayout totalsContainer;
    public final LinearLayout detailsContainer;
    public final RecyclerView itemsRecyclerView;
    public final EditText trackingNumberInput;
    protected SellerOrderDetailResponse order;
    protected OrderActionHandler presenter;

    protected OrderDetailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                     EditText commentInput, NestedScrollView scrollContainer,
                                     LinearLayout itemsContainer,
                                     LinearLayout totalsContainer,
                                     LinearLayout detailsContainer,
                                     RecyclerView itemsRecyclerView,
                                     EditText trackingNumberInput) {
        // The 1 is the number of observable slots ViewDataBinding reserves;
        // SellerOrderDetailBinding uses slot 0 for the order through updateRegistration.
        super(bindingComponent, root, 1);
        this.commentInput = commentInput;
        this.scrollContainer = scrollContainer;
        this.itemsContainer = itemsContainer;
        this.totalsContainer = totalsContainer;
        this.detailsContainer = detailsContainer;
        this.itemsRecyclerView = itemsRecyclerView;
        this.trackingNumberInput = trackingNumberInput;
    }

    /**
     * In SellerOrderDetailBinding this also registers the order for property changes and schedules
     * a rebind.
     */
    public abstract void setOrder(SellerOrderDetailResponse order);

    public abstract void setPresenter(OrderActionHandler presenter);
}
