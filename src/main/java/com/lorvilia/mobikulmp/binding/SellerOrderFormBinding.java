/*
 * Binds an order filter form to an OrderStatusItem and a DateRangeListener presenter. Each setter
 * stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes only the matching order fields into three edit
 * texts and a spinner. Edits flow back through two inverse listeners that write into the current
 * order. Clicks from five PositionClickListener instances reach onItemClick by position, where the
 * presenter is read at click time to open pickers, reset the model or reload orders.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.OrderStatusItem;
import com.lorvilia.mobikulmp.seller.DateRangeListener;

public final class SellerOrderFormBinding extends OrderDetailBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * View handles taken from the bindings array in the constructor; each tag is cleared there
     * once the view has been looked up.
     */
    private final AppCompatEditText carrierEdit;
    private final AppCompatEditText commentEdit;
    private final AppCompatEditText trackingNumberEdit;
    private final AppCompatSpinner statusSpinner;
    private final View backButton;
    private final AppCompatButton saveButton;
    private final AppCompatButton cancelButton;

    // callbacks
    private final View.OnClickListener commentClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener resetClickListener;
    private final View.OnClickListener backClickListener;

    private final View.OnClickListener dialogClickListener;
    
    /**
     * Inverse binding for commentEdit: copies its current text into the order's title, not its
     * comment, and does nothing while no order is set.
     */
    private InverseBindingListener commentTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(SellerOrderFormBinding.this.commentEdit);
            OrderStatusItem order = SellerOrderFormBinding.this.order;
            if((order) != null) {
                order.setTitle(callbackArg_0);
            }
        }
    };
    /**
     * Inverse binding for the spinner: stores the selected position as the order's statusIndex, so
     * the first entry is index 0.
     */
    private InverseBindingListener statusSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_0 = SellerOrderFormBinding.this.statusSpinner.getSelectedItemPosition();
            OrderStatusItem order = SellerOrderFormBinding.this.order;
            if((order) != null) {
                order.setStatusIndex(callbackArg_0);
            }
        }
    };

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 64. Bits: 1 is
     * a new order or field id 0, 2 is the presenter, 4, 8, 16 and 32 are single order fields from
     * onChangeOrder, and 64 is a full rebind.
     */
    private long dirtyFlags = -1L;

    private final android.widget.LinearLayout rootLayout;

    static {
        // With no included layouts and no id-only views, mapBindings finds all eight views by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public SellerOrderFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }

    private SellerOrderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (View)bindings[1];
        this.backButton.setTag(null);
        this.commentEdit = (AppCompatEditText)bindings[2];
        this.commentEdit.setTag(null);
        this.trackingNumberEdit = (AppCompatEditText)bindings[3];
        this.trackingNumberEdit.setTag(null);
        this.carrierEdit = (AppCompatEditText)bindings[4];
        this.carrierEdit.setTag(null);
        this.statusSpinner = (AppCompatSpinner)bindings[5];
        this.statusSpinner.setTag(null);
        this.cancelButton = (AppCompatButton)bindings[6];
        this.cancelButton.setTag(null);
        this.saveButton = (AppCompatButton)bindings[7];
        this.saveButton.setTag(null);
        this.setRootTag(root);
        // Positions choose the branch in onItemClick: 1 backButton, 2 trackingNumberEdit, 3
        // carrierEdit, 4 cancelButton, 5 saveButton. The listeners are attached to those views in
        // executeBindings.
        this.commentClickListener = new PositionClickListener(this, 3);
        this.submitClickListener = new PositionClickListener(this, 5);
        this.resetClickListener = new PositionClickListener(this, 4);
        this.backClickListener = new PositionClickListener(this, 1);
        this.dialogClickListener = new PositionClickListener(this, 2);
        // Schedules the first executeBindings, which is where the listeners get attached.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 64 rather than OR-ing. Because 64 is inside every mask that
            // executeBindings tests, the next pass rewrites all views and reattaches the
            // listeners.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until the next executeBindings zeroes the
            // flags.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void setPresenter(DateRangeListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 2 is in none of the masks that executeBindings tests, so a presenter change
            // alone updates no view. onItemClick reads the presenter field on each click instead.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOrder(OrderStatusItem order) {
        // Registers the new order under local id 0 before storing it, so that order's later field
        // notifications arrive in onFieldChange with localFieldId 0.
        this.updateRegistration(0, order);
        this.order = order;
        synchronized(this) {
            // Bit 1 is inside all four field masks, so a new order refreshes every field at once.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the order registered in setOrder, is observed; any other id reports no
        // change.
        switch(localFieldId) {
            case 0:
                return this.onChangeOrder(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrder(int fieldId) {
        // Maps each field id to a single dirty bit so that executeBindings reloads only that
        // field. For example, 158 sets 16, and 16 lies only in mask 81, so only carrierEdit is
        // rewritten from comment. Field id 0 marks the whole order. Returning true asks the
        // framework to rebind; unknown ids return false.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            case 121:
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            case 138:
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            case 158:
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            case 163:
                synchronized(this) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String description = null;
        int statusIndex = 0;
        String statusValue = null;
        String comment = null;
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // leaves its bit for the next rebind instead of losing it.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderStatusItem currentOrder = this.order;
        // 125 is 1 | 4 | 8 | 16 | 32 | 64; if none of these bits is set, no order field is read.
        // With a null order the locals keep null and 0, so the views get null text and spinner
        // position 0.
        if(((flags & 125) != 0L)) {
            // Mask 97 = 64 | 32 | 1: a full rebind, a statusIndex change or a new order.
            if(((flags & (97)) != 0L)) {
                if(currentOrder != null) {
                    statusIndex = currentOrder.statusIndex;
                }
            }

            // Mask 73 = 64 | 8 | 1; the order's description goes to trackingNumberEdit.
            if(((flags & (73)) != 0L)) {
                if(currentOrder != null) {
                    statusValue = currentOrder.description;
                }
            }

            // Mask 69 = 64 | 4 | 1; the order's title goes to commentEdit, the same property that
            // commentTextWatcher writes back.
            if(((flags & (69)) != 0L)) {
                if(currentOrder != null) {
                    description = currentOrder.title;
                }
            }

            // Mask 81 = 64 | 16 | 1; the order's comment goes to carrierEdit.
            if(((flags & (81)) != 0L)) {
                if(currentOrder != null) {
                    comment = currentOrder.comment;
                }
            }
        }

        // Runs only on a full rebind, so listeners are attached once. trackingNumberEdit and
        // carrierEdit get click listeners for positions 2 and 3, which open pickers.
        if(((flags & 64) != 0L)) {
            this.backButton.setOnClickListener(this.backClickListener);
            // The last argument is the inverse listener fired on each text change; the other three
            // watcher slots are unused.
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, this.commentTextWatcher);
            this.trackingNumberEdit.setOnClickListener(this.dialogClickListener);
            this.carrierEdit.setOnClickListener(this.commentClickListener);
            // A change in spinner selection calls statusSpinnerListener, which writes statusIndex
            // back.
            AdapterViewBindingAdapter.setOnItemSelectedListener(statusSpinner, null, null, statusSpinnerListener);
            this.cancelButton.setOnClickListener(this.resetClickListener);
            this.saveButton.setOnClickListener(this.submitClickListener);
        }

        if(((flags & 69) != 0L)) {
            TextViewBindingAdapter.setText(this.commentEdit, description);
        }

        if(((flags & 73) != 0L)) {
            TextViewBindingAdapter.setText(this.trackingNumberEdit, statusValue);
        }

        if(((flags & 81) != 0L)) {
            TextViewBindingAdapter.setText(this.carrierEdit, comment);
        }

        if(((flags & 97) != 0L)) {
            AdapterViewBindingAdapter.setSelectedItemPosition(statusSpinner, statusIndex);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position comes from whichever PositionClickListener fired (see the constructor for
        // the view behind each one). Every branch does nothing while no presenter is set.
        switch(position) {
            case 1:
                DateRangeListener presenter = this.presenter;
                // The presenter's context must be a BaseActivity, or the cast throws.
                if(presenter != null) {
                    ((BaseActivity) presenter.context).onBackPressed();
                }
                break;
            case 2:
                presenter = this.presenter;
                if(presenter != null) {
                    // Shows a DobPickerFragment whose target is the presenter, with last argument
                    // 3, tagged by its class name; case 3 differs only in passing 4.
                    DobPickerFragment.newInstance(presenter, "", 3).show(((android.support.v7.app.AppCompatActivity)presenter.context).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
                }
                break;
            case 3:
                presenter = this.presenter;
                if(presenter != null) {
                    DobPickerFragment.newInstance(presenter, "", 4).show(((android.support.v7.app.AppCompatActivity)presenter.context).getSupportFragmentManager(), DobPickerFragment.class.getSimpleName());
                }
                break;
            case 4:
                presenter = this.presenter;
                if(presenter != null) {
                    // Clears the presenter's rangeModel in place: empty title, description and
                    // comment, and status index 0, which is the spinner's first entry.
                    OrderStatusItem statusItem = presenter.rangeModel;
                    statusItem.setTitle("");
                    statusItem.setDescription("");
                    statusItem.setComment("");
                    statusItem.setStatusIndex(0);
                }
                break;
            case 5:
                presenter = this.presenter;
                if(presenter != null) {
                    // Requires presenter.context to be a SellerOrderActivity. The model, page 1
                    // and the firstPage flag are set before loadOrders runs, and the presenter's
                    // dateFragment is dismissed afterwards.
                    SellerOrderActivity sellerOrderActivity = (SellerOrderActivity)presenter.context;
                    sellerOrderActivity.orderList = presenter.rangeModel;
                    sellerOrderActivity.pageNumber = 1;
                    sellerOrderActivity.firstPage = true;
                    sellerOrderActivity.loadOrders();
                    presenter.dateFragment.dismiss();
                }
            default:
                break;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the generated BR id. Any id this layout doesn't declare returns false, and
        // no cast is attempted.
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((DateRangeListener) variable);
        } else if (com.lorvilia.mobikul.BR.order == variableId) {
            setOrder((OrderStatusItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
