/*
 * Abstract binding for a label-and-value row: it keeps the AdditionalInformationData variable for
 * subclasses and declares setInfo, which AdditionalInfoBindingImpl implements to store the data
 * and schedule a rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.model.product.AdditionalInformationData;

public abstract class AdditionalInfoBinding extends ViewDataBinding {

        protected AdditionalInformationData additionalInfo;

    protected AdditionalInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    public abstract void setInfo(AdditionalInformationData info);

}
