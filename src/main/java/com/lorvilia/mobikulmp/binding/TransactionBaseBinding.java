/*
 * Abstract base for a transaction row layout. It holds the EmptyHandler and TransactionEntry that
 * the concrete binding's setters store and its bindings and click handling read. No observable
 * slots are registered.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikulmp.model2.TransactionEntry;
import com.lorvilia.mobikulmp.seller.EmptyHandler;

public abstract class TransactionBaseBinding extends ViewDataBinding {
	protected EmptyHandler handler;
	protected TransactionEntry transaction;

	protected TransactionBaseBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
	}

	public abstract void setHandler(EmptyHandler handler);

	public abstract void setTransaction(TransactionEntry transaction);
}
