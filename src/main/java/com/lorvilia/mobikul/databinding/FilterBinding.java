/*
 * Declares the view fields and the handler variable for a filter panel layout, leaving the handler
 * setter to a subclass that wires the clicks. The constructor only stores views that the subclass
 * has already located, and no binding logic lives here.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.BackPressHandler;

abstract public class FilterBinding extends ViewDataBinding {

    public final TextView clearAllText;
    
    public final TextView doneText;
    
    public final LinearLayout doneButtonContainer;
    
    public final LinearLayout filterContainer;
    
    public final LinearLayout selectedFiltersLayout;
    
    /**
     * Handler that the subclass calls when a click arrives; it stays null until setHandler is
     * called.
     */
    protected BackPressHandler handler;
    
    protected FilterBinding(android.databinding.DataBindingComponent dataBindingComponent, View root_, TextView clearAllText, TextView doneText, LinearLayout doneButtonContainer, LinearLayout filterContainer, LinearLayout selectedFiltersLayout) {
        // Zero tells ViewDataBinding that there are no observable local fields to register
        // listeners for.
        super(dataBindingComponent, root_, 0);
        this.clearAllText = clearAllText;
        this.doneText = doneText;
        this.doneButtonContainer = doneButtonContainer;
        this.filterContainer = filterContainer;
        this.selectedFiltersLayout = selectedFiltersLayout;
    }
    public abstract void setHandler(BackPressHandler handler);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
