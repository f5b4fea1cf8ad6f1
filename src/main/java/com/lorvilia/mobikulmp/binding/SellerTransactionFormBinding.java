/*
 * Binds the transaction filter form: an id edit kept in sync both ways, two edits showing the type
 * and date values, reset and search buttons, and a clickable header. Each setter stores a string,
 * sets a dirty bit and requests a rebind. executeBindings swaps the bits out under the lock and
 * rewrites only the matching edits, attaching listeners on the first pass. Clicks arrive in
 * onItemClick by position, and search copies the values into a SellerTransactionsListActivity
 * before reloading and dismissing the presenter.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.seller.SellerDateSelectionListener;

public final class SellerTransactionFormBinding extends SellerTransactionBaseBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final AppCompatEditText transactionIdEdit;
    private final AppCompatEditText dateFromEdit;
    private final AppCompatEditText dateToEdit;
    private final AppCompatButton resetButton;
    private final AppCompatButton searchButton;
    private final View headerView;

    // callbacks
    private final View.OnClickListener searchClickListener;
    private final View.OnClickListener dateFromClickListener;
    private final View.OnClickListener dateToClickListener;
    private final View.OnClickListener resetClickListener;
    private final View.OnClickListener backClickListener;

    /**
     * Inverse binding for transactionIdEdit: each text change goes through setTransactionId, which
     * sets bit 8 and schedules a rebind of that edit.
     */
    private InverseBindingListener transactionIdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(SellerTransactionFormBinding.this.transactionIdEdit);
            //InverseFunction: setTransactionId
            SellerTransactionFormBinding transactionFormBinding = SellerTransactionFormBinding.this;
            if(transactionFormBinding != null) {
                transactionFormBinding.setTransactionId(callbackArg_0);
            }
        }
    };

    /**
     * Stays -1 until invalidateAll sets 16. Bits: 1 handler, 2 type, 4 date, 8 id, 16 full rebind.
     */
    private long dirtyFlags = -1L;

    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        // There are no id-only views, so all seven views are found by their binding tags.
        sViewsWithIds = null;
    }

    public SellerTransactionFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }



    private SellerTransactionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Index 0 is the root and 1 to 6 are the header, edits and buttons; each tag is cleared
        // after lookup.
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (View)bindings[1];
        this.headerView.setTag(null);
        this.transactionIdEdit = (AppCompatEditText)bindings[2];
        this.transactionIdEdit.setTag(null);
        this.dateFromEdit = (AppCompatEditText)bindings[3];
        this.dateFromEdit.setTag(null);
        this.dateToEdit = (AppCompatEditText)bindings[4];
        this.dateToEdit.setTag(null);
        this.resetButton = (AppCompatButton)bindings[5];
        this.resetButton.setTag(null);
        this.searchButton = (AppCompatButton)bindings[6];
        this.searchButton.setTag(null);
        this.setRootTag(root);
        // Positions: 1 headerView, 2 dateFromEdit, 3 dateToEdit, 4 resetButton, 5 searchButton.
        this.searchClickListener = new PositionClickListener(this, 5);
        this.dateToClickListener = new PositionClickListener(this, 3);
        this.resetClickListener = new PositionClickListener(this, 4);
        this.backClickListener = new PositionClickListener(this, 1);
        this.dateFromClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 16, which every text mask contains, so the next pass
            // reattaches listeners and rewrites all three edits.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setHandler(SellerDateSelectionListener handler) {
        this.formHandler = handler;
        synchronized(this) {
            // Bit 1 is not tested in executeBindings; the handler is read at click time.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setTransactionType(String val) {
        this.transactionType = val;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(138);
        this.requestRebind();
    }

    @Override
    public void setTransactionDate(String val) {
        this.transactionDate = val;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(158);
        this.requestRebind();
    }

    @Override
    public void setTransactionId(String val) {
        this.transactionId = val;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(137);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags = 0L;

        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String transactionType = this.transactionType;
        String transactionDate = this.transactionDate;
        String transactionId = this.transactionId;
        // First pass only: the listeners and the id text watcher are attached once.
        if(((flags & 16L) != 0L)) {
            this.headerView.setOnClickListener(this.backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.transactionIdEdit, null, null, null, this.transactionIdTextWatcher);

            this.dateFromEdit.setOnClickListener(this.dateFromClickListener);
            this.dateToEdit.setOnClickListener(this.dateToClickListener);
            this.resetButton.setOnClickListener(this.resetClickListener);
            this.searchButton.setOnClickListener(this.searchClickListener);
        }

        // 24 = 16 | 8: the id goes to transactionIdEdit.
        if(((flags & 24L) != 0)) {
            TextViewBindingAdapter.setText(this.transactionIdEdit, transactionId);
        }

        // 18 = 16 | 2: the type value is shown in dateFromEdit.
        if(((flags & 18L) != 0)) {
            TextViewBindingAdapter.setText(this.dateFromEdit, transactionType);
        }

        // 20 = 16 | 4: the date value is shown in dateToEdit.
        if(((flags & 20L) != 0)) {
            TextViewBindingAdapter.setText(this.dateToEdit, transactionDate);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        SellerDateSelectionListener handler;
        // default comes first but catches only positions outside 1 to 5. Each branch does nothing
        // while formHandler is null, and each casts handler.presenter.getContext() to an activity
        // type, which throws if the context is of another type.
        switch(position) {
            default:
                break;
            case 1:
                handler = this.formHandler;
                if(handler != null) {
                    ((BaseActivity)handler.presenter.getContext()).onBackPressed();
                }
                break;
            case 2:
                handler = this.formHandler;
                if(handler != null) {
                    // Shows a DobPickerFragment whose target is the handler, with last argument 3;
                    // case 3 passes 4 instead.
                    DobPickerFragment.newInstance(handler, "", 3).show(((android.support.v7.app.AppCompatActivity) handler.presenter.getContext()).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
                }
                break;
            case 3:
                handler = this.formHandler;
                if(handler != null) {
                    DobPickerFragment.newInstance(handler, "", 4).show(((android.support.v7.app.AppCompatActivity) handler.presenter.getContext()).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
                }
                break;
            case 4:
                handler = this.formHandler;
                if(handler != null) {
                    // Clears the three values through the presenter's binding; each setter
                    // schedules its own rebind.
                    handler.presenter.binding.setTransactionId("");
                    handler.presenter.binding.setTransactionType("");
                    handler.presenter.binding.setTransactionDate("");
                }
                break;
            case 5:
                handler = this.formHandler;
                // Copies the values into the activity, with firstLoad set, before loadTransactions
                // runs: the id goes into transactionType, the date value into toDate and the type
                // value into fromDate. The presenter is then dismissed.
                if(handler != null) {
                    ((SellerTransactionsListActivity)handler.presenter.getContext()).firstLoad = true;
                    ((SellerTransactionsListActivity)handler.presenter.getContext()).transactionType = handler.presenter.binding.getTransactionId();
                    ((SellerTransactionsListActivity)handler.presenter.getContext()).toDate = handler.presenter.binding.getTransactionDate();
                    ((SellerTransactionsListActivity)handler.presenter.getContext()).fromDate = handler.presenter.binding.getTransactionType();
                    ((SellerTransactionsListActivity)handler.presenter.getContext()).loadTransactions();
                    handler.presenter.dismiss();
                }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Matches the generated BR ids; an unknown id returns false without a cast.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((SellerDateSelectionListener) variable);
        } else if (com.lorvilia.mobikul.BR.transactionType == variableId) {
            setTransactionType((String) variable);
        } else if (com.lorvilia.mobikul.BR.transactionDate == variableId) {
            setTransactionDate((String) variable);
        } else if (com.lorvilia.mobikul.BR.transactionId == variableId) {
            setTransactionId((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
