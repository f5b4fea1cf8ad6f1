/*
 * Declares the views and variables of a credit memo form layout binding. It exposes a form
 * container, an action row, a scroll view, a list and a footer, plus a flag, a CreditMemoDetail
 * model and a CreditMemoHandler that subclasses set through the abstract setters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.seller.CreditMemoHandler;
import com.lorvilia.mobikulmp.model2.CreditMemoDetail;

public abstract class FormLayoutBinding extends ViewDataBinding
{
    public final LinearLayout actionContainer;
    public final LinearLayout footer;
    public final LinearLayout formContainer;
    protected Boolean mFlag;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    /**
     * The argument order differs from the field names: the first LinearLayout becomes
     * formContainer, the second becomes actionContainer, listener is the scroll view and textView
     * is the footer.
     */
    protected FormLayoutBinding(DataBindingComponent bindingComponent, View view, LinearLayout actionContainer, LinearLayout container, NestedScrollView listener, 
            RecyclerView recyclerView, LinearLayout textView)
    {
        // The third argument reserves one observed local field for the subclass.
        super(bindingComponent, view, 1);
        this.formContainer = actionContainer;
        this.actionContainer = container;
        this.scrollView = listener;
        this.recyclerView = recyclerView;
        this.footer = textView;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setHandler(CreditMemoHandler handler);

    public abstract void setModel(CreditMemoDetail model);
    protected CreditMemoDetail model;
    protected CreditMemoHandler handler;
}
