/*
 * Connects the create credit memo layout to three variables, flag, handler and model, through a
 * dirty-bit scheme. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings then takes and clears the bits under a lock and reapplies only the sections
 * those bits cover. Text watchers and the check listener copy user edits back into the model. The
 * refund button goes through PositionClickListener to onItemClick, which calls the handler. The
 * views come from the slot array that mapBindings fills from the layout.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.CreditMemoDetail;
import com.lorvilia.mobikulmp.seller.CreditMemoHandler;
import com.youclub.app.R;

/**
 * Binding of activity_create_credit_memo. The flag is true while the form data loads, and the
 * form and its footer stay hidden until it is false again. The model's headings label the
 * fields; the shipping refund, adjustment refund, adjustment fee, comment and e-mail copy fields
 * write into the model as they change, and the refund button asks the handler to create the
 * credit memo. Dirty bits: 0x1 flag, 0x2 handler, 0x4 model, 0x8 full rebind.
 */
public final class ActivityCreateCreditMemoBinding extends FormLayoutBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five views of the base are found by id. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_container, 1);
        sViewsWithIds.put(R.id.action_container, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.footer_container, 5);
    }

    private final TextView itemsHeading;
    private final TextView subtotalHeading;
    private final TextView subtotalText;
    private final TextView shippingRefundHeading;
    private EditText shippingRefundInput;
    private final TextView adjustmentRefundHeading;
    private EditText adjustmentRefundInput;
    private final TextView adjustmentFeeHeading;
    private EditText adjustmentFeeInput;
    private final TextView commentHeading;
    private EditText commentInput;
    private CheckBox emailCopyCheck;
    private final Button refundButton;
    private final View.OnClickListener refundListener;

    private final InverseBindingListener shippingRefundListener = () -> {
        if (model != null) {
            model.refundShippingFee = TextViewBindingAdapter.getTextString(shippingRefundInput);
        }
    };
    private final InverseBindingListener adjustmentRefundListener = () -> {
        if (model != null) {
            model.refundAdjustment = TextViewBindingAdapter.getTextString(adjustmentRefundInput);
        }
    };
    private final InverseBindingListener adjustmentFeeListener = () -> {
        if (model != null) {
            model.refundFee = TextViewBindingAdapter.getTextString(adjustmentFeeInput);
        }
    };
    private final InverseBindingListener commentListener = () -> {
        if (model != null) {
            model.comments = TextViewBindingAdapter.getTextString(commentInput);
        }
    };
    private final InverseBindingListener emailCopyListener = () -> {
        if (model != null) {
            model.emailCopy = emailCopyCheck.isChecked();
        }
    };

    /**
     * Starts with every bit set; the constructor narrows it to the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public ActivityCreateCreditMemoBinding(DataBindingComponent bindingComponent, View root) {
        // The slot array has 19 entries: slot 0 is the root, slots 1 to 5 are the id-mapped views
        // passed to the base, and slots 6 to 18 are the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityCreateCreditMemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order of the base: form container, action container, scroll view, list, footer.
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (NestedScrollView) bindings[3], (RecyclerView) bindings[4], (LinearLayout) bindings[5]);
        itemsHeading = (TextView) bindings[6];
        subtotalHeading = (TextView) bindings[7];
        subtotalText = (TextView) bindings[8];
        shippingRefundHeading = (TextView) bindings[9];
        shippingRefundInput = (EditText) bindings[10];
        adjustmentRefundHeading = (TextView) bindings[11];
        adjustmentRefundInput = (EditText) bindings[12];
        adjustmentFeeHeading = (TextView) bindings[13];
        adjustmentFeeInput = (EditText) bindings[14];
        commentHeading = (TextView) bindings[15];
        commentInput = (EditText) bindings[16];
        emailCopyCheck = (CheckBox) bindings[17];
        refundButton = (Button) bindings[18];
        // Views 6 to 18 were mapped from their layout tags, so those tags are cleared once the
        // references are held.
        for (int i = 6; i <= 18; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // The refund click reaches onItemClick with position 1; onItemClick ignores the position.
        refundListener = new PositionClickListener(this, 1);
        // The first pass therefore runs with the full-rebind bit, which sets visibility, fills the
        // texts if a model is already set, and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 0x8 is part of every mask tested in
            // executeBindings, so it alone makes every section run.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setter or invalidateAll has marked work that executeBindings
            // has not yet consumed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            // Bit 0x1 makes the next pass recompute only the form and footer visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.flag);
        super.requestRebind();
    }

    /**
     * The handler is read when the refund button is clicked; it changes no view.
     */
    @Override
    public void setHandler(CreditMemoHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is in neither the 0x9 mask nor the 0xc mask, so setting only the handler
            // reapplies no view; the click path reads the field directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.handler);
        super.requestRebind();
    }

    @Override
    public void setModel(CreditMemoDetail model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x4 makes the next pass rewrite every heading, input text and the check state
            // from the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change inside the model never triggers a rebind
        // on its own; setModel must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask 0x9 is flag or full rebind. For example, setFlag(true) leaves 0x1, and 0x1 &
        // 0x9 is nonzero, so the form and footer become GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null flag counts as not loading.
            boolean loading = safeUnbox(mFlag);
            int formVisibility = loading ? View.GONE : View.VISIBLE;
            scrollView.setVisibility(formVisibility);
            footer.setVisibility(formVisibility);
        }
        // The mask 0xc is model or full rebind. With a null model nothing is written, and the
        // views keep whatever text they already show.
        if ((dirtyFlags & 0xcL) != 0 && model != null) {
            TextViewBindingAdapter.setText(itemsHeading, model.itemsRefundHeading);
            TextViewBindingAdapter.setText(subtotalHeading, model.subtotalHeading);
            TextViewBindingAdapter.setText(subtotalText, model.subTotal);
            TextViewBindingAdapter.setText(shippingRefundHeading, model.refundShippingHeading);
            TextViewBindingAdapter.setText(shippingRefundInput, model.refundShippingFee);
            TextViewBindingAdapter.setText(adjustmentRefundHeading, model.adjustmentRefundHeading);
            TextViewBindingAdapter.setText(adjustmentRefundInput, model.refundAdjustment);
            TextViewBindingAdapter.setText(adjustmentFeeHeading, model.adjustmentFeeHeading);
            TextViewBindingAdapter.setText(adjustmentFeeInput, model.refundFee);
            TextViewBindingAdapter.setText(commentHeading, model.creditMemoCommentHeading);
            TextViewBindingAdapter.setText(commentInput, model.comments);
            TextViewBindingAdapter.setText(emailCopyCheck, model.emailCopyHeading);
            CompoundButtonBindingAdapter.setChecked(emailCopyCheck, model.emailCopy);
            TextViewBindingAdapter.setText(refundButton, model.refundOfflineButtonHeading);
        }
        // Listeners are attached once, on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // These run only on the full-rebind pass, after the texts above, so the first fill
            // writes text before any watcher is attached. Later, each keystroke copies the field's
            // text into the model, and a null model is ignored by the listener guard.
            TextViewBindingAdapter.setTextWatcher(shippingRefundInput, null, null, null, shippingRefundListener);
            TextViewBindingAdapter.setTextWatcher(adjustmentRefundInput, null, null, null, adjustmentRefundListener);
            TextViewBindingAdapter.setTextWatcher(adjustmentFeeInput, null, null, null, adjustmentFeeListener);
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentListener);
            CompoundButtonBindingAdapter.setListeners(emailCopyCheck, null, emailCopyListener);
            refundButton.setOnClickListener(refundListener);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The field is read once into a local, so the null check and the call use the same handler
        // even if setHandler runs in between.
        CreditMemoHandler handler = this.handler;
        if (handler != null) {
            handler.createCreditMemo();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // setVariable dispatches on the BR id. An unknown id returns false so the caller knows
        // nothing was set, and a value of the wrong type fails the cast with a ClassCastException.
        if (com.lorvilia.mobikul.BR.flag == variableId) {
            setFlag((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CreditMemoHandler) variable);
        } else if (com.lorvilia.mobikul.BR.model == variableId) {
            setModel((CreditMemoDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
