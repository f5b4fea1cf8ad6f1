/*
 * Bindable label-value pair with a showing flag; the constructor blanks label and value, and each
 * setter stores its value, then notifies the binding by a fixed numeric id.
 */
package com.lorvilia.mobikulmp.model;

import android.content.Context;
import android.databinding.BaseObservable;

@SuppressWarnings("unused")
public final class FormViewModel extends BaseObservable {

    public Context context;

    public boolean showing;
    public String label;
    public String value;

    public FormViewModel(Context context) {
        this.context = context;
        label = "";
        value = "";
    }

    public final void setShowing(boolean showing) {
        this.showing = showing;
        notifyPropertyChanged(77);
    }

    public final void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(122);
    }

    public final void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(134);
    }
}
