/*
 * Declares the abstract binding for a search term row, holding its TextView and the protected
 * handler and term variables that a subclass stores and binds.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.handler.ContextCarrier2;
import com.lorvilia.mobikul.model.search.TermList;

public abstract class SearchTermBinding extends ViewDataBinding {
    protected ContextCarrier2 handler;
    protected TermList term;
    public final TextView termView;

    protected SearchTermBinding(DataBindingComponent bindingComponent, View root
        , TextView termView
    ) {
        // Zero observable local fields are tracked, so changes inside the variables are never
        // observed.
        super(bindingComponent, root, 0
        );
        this.termView = termView;
    }

    public abstract void setHandler(ContextCarrier2 handler);
    public abstract void setTerm(TermList term);
}
