/*
 * Binds the product filter form: a name edit kept in sync both ways, two edits showing the SKU and
 * price values, a status spinner, and reset and apply buttons. Each setter stores a string, sets a
 * dirty bit and requests a rebind. executeBindings clears the bits and rewrites only the matching
 * edits, attaching listeners on the first pass. Clicks reach onItemClick through five
 * PositionClickListeners, and apply copies the form into a SellerProductsListActivity's filters
 * before reloading. No model is observed, so the form changes only through its own setters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.seller.ProductDateSelectionListener;
import com.youclub.app.R;

public final class SellerProductFormBinding extends SellerProductBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    private final android.widget.LinearLayout rootLayout;

    private final AppCompatButton applyButton;
    private final AppCompatButton resetButton;
    private final View headerView;
    private final AppCompatEditText productNameEdit;
    private final AppCompatEditText dateToEdit;
    private final AppCompatEditText dateFromEdit;

    private final android.view.View.OnClickListener dateToClickListener;
    private final android.view.View.OnClickListener dateFromClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener resetClickListener;
    private final android.view.View.OnClickListener applyClickListener;
    
    /**
     * Inverse binding for productNameEdit: each text change goes back through setProductName,
     * which sets bit 2 and schedules a rebind that writes the same text into the edit.
     */
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(SellerProductFormBinding.this.productNameEdit);
            //InverseFunction: setProductName
            SellerProductFormBinding productBinding = SellerProductFormBinding.this;
            if(productBinding != null) {
                productBinding.setProductName(callbackArg_0);
            }
        }
    };

    /**
     * Stays -1 until the constructor's invalidateAll sets 16. Bits: 1 handler, 2 name, 4 SKU, 8
     * price, 16 full rebind.
     */
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        // The spinner is found by its resource id rather than by a binding tag, and lands at index
        // 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_status_spinner, 7);
    }

    public SellerProductFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    private SellerProductFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 7 is the id-mapped spinner, which goes to the base class; indexes 0 to 6 are the
        // tagged views.
        super(bindingComponent, root, (AppCompatSpinner)bindings[7]);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.headerView = (android.view.View)bindings[1];
        this.headerView.setTag(null);

        this.productNameEdit = (AppCompatEditText)bindings[2];
        this.productNameEdit.setTag(null);

        this.dateFromEdit = (AppCompatEditText)bindings[3];
        this.dateFromEdit.setTag(null);

        this.dateToEdit = (AppCompatEditText)bindings[4];
        this.dateToEdit.setTag(null);

        this.resetButton = (AppCompatButton)bindings[5];
        this.resetButton.setTag(null);

        this.applyButton = (AppCompatButton)bindings[6];
        this.applyButton.setTag(null);

        this.setRootTag(root);
        // Positions: 1 headerView, 2 dateFromEdit, 3 dateToEdit, 4 resetButton, 5 applyButton.
        this.applyClickListener = new PositionClickListener(this, 5);
        this.dateToClickListener = new PositionClickListener(this, 3);

        this.resetClickListener = new PositionClickListener(this, 4);
        this.backClickListener = new PositionClickListener(this, 1);
        this.dateFromClickListener = new PositionClickListener(this, 2);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 16, which every text mask includes, so the next pass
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void setHandler(ProductDateSelectionListener handler) {
        this.formHandler = handler;
        synchronized(this) {
            // Bit 1 is tested nowhere in executeBindings; the handler is read only when a click
            // arrives.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setProductName(String val) {
        this.productName = val;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public void setProductSku(String val) {
        this.productSku = val;
        synchronized(this) {
            // Bit 4 makes the next pass rewrite dateFromEdit from the SKU value.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(138);
        this.requestRebind();
    }

    @Override
    public void setProductPrice(String val) {
        this.productPrice = val;
        synchronized(this) {
            // Bit 8 makes the next pass rewrite dateToEdit from the price value.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(158);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are swapped out under the lock, so a setter running during this pass
            // leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String productName = this.productName;
        String productSku = this.productSku;
        String productPrice = this.productPrice;

        // First pass only: attaches the click listeners and the name text watcher.
        if(((dirtyFlags & 16L) != 0L)) {
            this.headerView.setOnClickListener(this.backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.productNameEdit, null, null, null, this.nameTextWatcher);
            this.dateFromEdit.setOnClickListener(this.dateFromClickListener);
            this.dateToEdit.setOnClickListener(this.dateToClickListener);
            this.resetButton.setOnClickListener(this.resetClickListener);
            this.applyButton.setOnClickListener(this.applyClickListener);
        }

        // 18 = 16 | 2: a full rebind or a name change.
        if(((dirtyFlags & 18L) != 0)) {
            TextViewBindingAdapter.setText(productNameEdit, productName);
        }

        // 20 = 16 | 4: the SKU value is shown in dateFromEdit.
        if(((dirtyFlags & 20) != 0)) {
            TextViewBindingAdapter.setText(dateFromEdit, productSku);
        }

        // 24 = 16 | 8: the price value is shown in dateToEdit.
        if(((dirtyFlags & 24) != 0)) {
            TextViewBindingAdapter.setText(dateToEdit, productPrice);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        ProductDateSelectionListener formHandler;
        // Every branch does nothing while formHandler is null. Each one reaches the activity
        // through formHandler.presenter.getContext(), which must be a BaseActivity (a
        // SellerProductsListActivity in case 5), or the cast throws.
        switch (position) {
            case 1: {
                formHandler = this.formHandler;
                if (formHandler != null) {
                    ((BaseActivity) formHandler.presenter.getContext()).onBackPressed();
                }
                break;
            }
            case 2: {
                formHandler = this.formHandler;
                if (formHandler != null) {
                    // Shows a DobPickerFragment whose target is the handler, with last argument 3;
                    // case 3 is the same but passes 4.
                    DobPickerFragment.newInstance(formHandler, "", 3).show(((BaseActivity) formHandler.presenter.getContext()).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
                }
                break;
            }
            case 3: {
                formHandler = this.formHandler;
                if (formHandler != null) {
                    DobPickerFragment.newInstance(formHandler, "", 4).show(((BaseActivity) formHandler.presenter.getContext()).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
                }
                break;
            }
            case 4: {
                formHandler = this.formHandler;
                if (formHandler != null) {
                    // Clears the form through formHandler.presenter.binding rather than this:
                    // three empty strings and spinner position 0. Each setter schedules its own
                    // rebind.
                    formHandler.presenter.binding.setProductName("");
                    formHandler.presenter.binding.setProductSku("");
                    formHandler.presenter.binding.setProductPrice("");
                    formHandler.presenter.binding.statusSpinner.setSelection(0);
                }
                break;
            }
            case 5: {
                formHandler = this.formHandler;
                // Copies the form into the activity's filters: name to nameFilter, the SKU value
                // to statusFilter, the price value to categoryFilter, and the spinner position as
                // a decimal string to dateFilter (position 2 gives "2"). firstLoad and page 1 are
                // set before loadProducts runs, and the back stack is popped afterwards.
                if (formHandler != null) {
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).firstLoad = true;
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).page = 1;
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).nameFilter = formHandler.presenter.binding.getProductName();
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).statusFilter = formHandler.presenter.binding.getProductSku();
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).categoryFilter = formHandler.presenter.binding.getProductPrice();
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).dateFilter = String.valueOf(formHandler.presenter.binding.statusSpinner.getSelectedItemPosition());
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).loadProducts();
                    ((SellerProductsListActivity) formHandler.presenter.getContext()).getSupportFragmentManager().popBackStack();
                }
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Matches the generated BR ids; an unknown id returns false and its value is never cast.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ProductDateSelectionListener) variable);
        } else if (com.lorvilia.mobikul.BR.productName == variableId) {
            setProductName((String) variable);
        } else if (com.lorvilia.mobikul.BR.productSku == variableId) {
            setProductSku((String) variable);
        } else if (com.lorvilia.mobikul.BR.productPrice == variableId) {
            setProductPrice((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
