/*
 * Fills one transaction row from a PaymentTransaction. Each of six TextViews gets a localized
 * format string built around one field of the order, and the whole row is hidden when the order
 * has no date. setOrder watches the order as observable slot 0, marks bit 0x1 and requests a
 * rebind. executeBindings then rebuilds every string together, since the order bit and the
 * full-rebind bit 0x2 share the same 0x3 mask.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.PaymentTransaction;
import com.youclub.app.R;

public final class TransactionListBinding2 extends RecyclerListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the nested RecyclerView needs an id lookup. It goes to slot 7, the last of the
        // eight slots in mapBindings.
        sViewsWithIds.put(R.id.transaction_order_list_rv, 7);
    }
    /**
     * Bit 0x1 is the order and 0x2 a full rebind. It starts at -1, and the constructor resets it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView amountText;
    private final TextView methodText;
    private final TextView paidText;
    private final TextView idText;
    private final TextView dateText;
    private final TextView typeText;
    private final LinearLayout mboundView0;

    public TransactionListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransactionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.support.v7.widget.RecyclerView) bindings[7]
            );
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.methodText = (android.widget.TextView) bindings[5];
        this.methodText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paidText = (android.widget.TextView) bindings[1];
        this.paidText.setTag(null);
        this.idText = (android.widget.TextView) bindings[6];
        this.idText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[4];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setOrder(PaymentTransaction order) {
        // Watching the order under slot 0 lets onFieldChange set bit 0x1 again when the order
        // notifies a change, without another setOrder call.
        updateRegistration(0, order);
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeInner(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeInner(int fieldId) {
        // A fieldId of 0 is the whole-object notification. Changes to single properties return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setOrder call made during the bind
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentTransaction order = this.order;
        int dateNullVisibility = 0;
        String amountString = null;
        String comment = null;
        String dateString = null;
        String typeString = null;
        String paidString = null;
        String methodString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String transactionId = null;
                String method = null;
                String date = null;
                String type = null;
                String amount = null;

                // A null order leaves every field null, and each format string is still built with
                // a null argument. The date test below then hides the row.
                if (order != null) {
                    // read order.amount
                    amount = order.amount;
                    // read order.comment
                    comment = order.comment;
                    // read order.transactionId
                    transactionId = order.transactionId;
                    // read order.method
                    method = order.method;
                    // read order.date
                    date = order.date;
                    // read order.type
                    type = order.type;
                }

                amountString = this.amountText.getResources().getString(R.string.amount_X, amount);
                String transactionIdString = this.paidText.getResources().getString(R.string.transaction_id_X, transactionId);
                methodString = this.methodText.getResources().getString(R.string.method_X, method);
                boolean dateIsNull = date == null;
                dateString = this.dateText.getResources().getString(R.string.date_x, date);
                typeString = this.typeText.getResources().getString(R.string.type_X, type);
                if((dirtyFlags & 0x3L) != 0) {
                    if(dateIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read order.date == null ? View.GONE : View.VISIBLE
                dateNullVisibility = dateIsNull ? 8 : 0;
                // The paid line joins two resources. For a transactionId of "T9", it reads the
                // transaction_id_X text formatted with T9, then " - ", then the paid string.
                paidString = transactionIdString + " - " + this.paidText.getResources().getString(R.string.paid);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(dateNullVisibility);
            TextViewBindingAdapter.setText(this.paidText, paidString);
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.amountText, amountString);
            TextViewBindingAdapter.setText(this.typeText, typeString);
            TextViewBindingAdapter.setText(this.methodText, methodString);
            // The comment is passed as is, without a format string.
            TextViewBindingAdapter.setText(this.idText, comment);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false.
        if (com.lorvilia.mobikul.BR.order == variableId) {
            setOrder((PaymentTransaction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
