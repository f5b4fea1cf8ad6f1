/*
 * Base binding for a form layout with four LinearLayout bars, two RecyclerViews and a Spinner, all
 * exposed as public final fields. It also declares ShipmentDetail, Boolean and ShipmentActionForm
 * variables whose setters a subclass implements.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lorvilia.mobikulmp.model.ShipmentDetail;
import com.lorvilia.mobikulmp.seller.ShipmentActionForm;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    public final LinearLayout filterBar;
    public final LinearLayout actionBar;
    public final LinearLayout footer;
    public final LinearLayout sortBar;
    public final RecyclerView resultList;
    public final Spinner spinner;
    public final RecyclerView optionList;
    protected ShipmentDetail user;
    /**
     * Boxed, so null is a possible value distinct from false.
     */
    protected Boolean enabled;
    protected ShipmentActionForm filterForm;

    protected SpinnerFormBinding(DataBindingComponent bindingComponent, View root
            , LinearLayout filterBar
            , LinearLayout actionBar
            , LinearLayout footer
            , LinearLayout sortBar
            , RecyclerView resultList
            , Spinner spinner
            , RecyclerView optionList
    ) {
        // Reserves one observable slot, which a subclass can use to register one of the variables
        // with updateRegistration.
        super(bindingComponent, root, 1);
        this.filterBar = filterBar;
        this.actionBar = actionBar;
        this.footer = footer;
        this.sortBar = sortBar;
        this.resultList = resultList;
        this.spinner = spinner;
        this.optionList = optionList;
    }
    public abstract void setUser(ShipmentDetail user);
    public abstract void setEnabled(Boolean enabled);
    public abstract void setFilterForm(ShipmentActionForm filterForm);

}
