/*
 * Binds one transaction row to a TransactionEntry and an EmptyHandler. The setters mark dirty bits
 * and request a rebind. executeBindings formats the id, date and amount through string resources
 * and sets the comment as it is. A click on the details view goes through PositionClickListener to
 * onItemClick, which opens a TransactionsListFragment for the entry's entryId on top of the
 * hosting SellerTransactionsListActivity's main container.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.form.TransactionsListFragment;
import com.lorvilia.mobikulmp.model2.TransactionEntry;
import com.lorvilia.mobikulmp.seller.EmptyHandler;
import com.youclub.app.R;

public final class TransactionItemBinding extends TransactionBaseBinding implements PositionClickListener.PositionClickCallback {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final View.OnClickListener detailsClickListener;
	/**
	 * Bits: 0x1 handler, 0x2 transaction, 0x8 full rebind. The initial -1 is replaced with 0x8
	 * through the constructor's invalidateAll.
	 */
	private long dirtyFlags = -1;
	private final LinearLayout mboundView0;
	private final TextView mboundView1;
	private final TextView mboundView2;
	private final TextView mboundView3;
	private final TextView mboundView4;
	private final TextView mboundView5;

	public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		setRootTag(root);
		this.detailsClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void setHandler(EmptyHandler Handler) {
		this.handler = Handler;
		synchronized (this) {
			// No mask in executeBindings includes bit 0x1; the handler is only checked for null
			// when a click arrives.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void setTransaction(TransactionEntry Transaction) {
		this.transaction = Transaction;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int objectId, Object object, int fieldId) {
		// Because nothing is registered as observable, edits to a TransactionEntry's fields after
		// setTransaction stay hidden until setTransaction is called again or the binding is
		// invalidated.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		java.lang.String transactionTransactionId = null;
		java.lang.String mboundView2AndroidStringDateX = null;
		java.lang.String transactionAmount = null;
		java.lang.String transactionComment = null;
		TransactionEntry transaction1 = this.transaction;
		java.lang.String mboundView4AndroidStringTransactionAmountX = null;
		java.lang.String transactionDate = null;
		String mboundView1AndroidStringTransactionIdX = null;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// 0xa means transaction set or full rebind. With a null transaction every field stays
		// null, and those nulls are passed as the format arguments, so the formatted resource
		// texts are still set.
		if ((dirtyFlags & 0xa) != 0) {

			if (transaction1 != null) {
				transactionAmount = transaction1.amount;
				transactionComment = transaction1.comment;
				transactionTransactionId = transaction1.transactionId;
				transactionDate = transaction1.date;
			}

			// Each label comes from its own format resource with one argument; for example, the
			// amount string is placed into R.string.transaction_amount_X.
			mboundView4AndroidStringTransactionAmountX = this.mboundView4.getResources().getString(R.string.transaction_amount_X,
					transactionAmount);

			mboundView1AndroidStringTransactionIdX = this.mboundView1.getResources().getString(R.string.transaction_id_X,
					transactionTransactionId);

			mboundView2AndroidStringDateX = this.mboundView2.getResources().getString(R.string.date_x, transactionDate);
		}
		if ((dirtyFlags & 0xa) != 0) {

			TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringTransactionIdX);
			TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringDateX);
			// The comment is shown raw, without a format resource.
			TextViewBindingAdapter.setText(this.mboundView3, transactionComment);
			TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringTransactionAmountX);
		}
		if ((dirtyFlags & 0x8) != 0) {

			// The click listener is attached only on full rebinds, which the constructor triggers.
			this.mboundView5.setOnClickListener(this.detailsClickListener);
		}
	}

	@Override
	public final void onItemClick(int sourceViewId, View callbackView) {
		EmptyHandler handler = this.handler;
		TransactionEntry transaction = this.transaction;
		boolean handlerTransaction = (handler != null);
		boolean handlerTransaction1 = (transaction != null);
		boolean hasPlaceholder = (handlerTransaction) && (handlerTransaction1);
		if (hasPlaceholder) {
			String entryId = transaction.entryId;
			// The view's context is cast to SellerTransactionsListActivity, so this row must be
			// inflated with that activity as its context, or the click throws ClassCastException.
			FragmentManager manager = ((SellerTransactionsListActivity) callbackView.getContext()).getSupportFragmentManager();
			TransactionsListFragment fragment = TransactionsListFragment.newInstance(entryId);
			FragmentTransaction fragmentTransaction = manager.beginTransaction();
			fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
			// add, not replace, keeps the list underneath. The back stack entry is named
			// "TransactionsListFragmentbackstack", and popping it plays enter_from_left and
			// exit_to_right.
			fragmentTransaction.add(R.id.main_container, fragment, TransactionsListFragment.class.getSimpleName());
			fragmentTransaction.addToBackStack(TransactionsListFragment.class.getSimpleName() + "backstack");
			fragmentTransaction.commit();
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((EmptyHandler) variable);
        } else if (com.lorvilia.mobikul.BR.transaction == variableId) {
            setTransaction((TransactionEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
