/*
 * Abstract data-binding base for a credit memo list screen that holds the credit memo data and
 * loading flag set by subclasses and exposes the list's RecyclerView passed in by them.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvilia.mobikulmp.model.CreditMemoListData;

public abstract class CreditMemoListBaseBinding extends ViewDataBinding {
	protected CreditMemoListData creditMemo;
	protected Boolean loading;

	public final RecyclerView rv;

	protected CreditMemoListBaseBinding(DataBindingComponent bindingComponent, View view, RecyclerView rv) {
		super(bindingComponent, view, 1);
		this.rv = rv;
	}

	public abstract void setCreditMemo(CreditMemoListData object);
	public abstract void setLoading(Boolean object);
}
