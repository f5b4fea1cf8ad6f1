/*
 * Binds a forgot-password dialog. The email field is kept in sync both ways with data.email, and
 * the submit and cancel buttons route through one click callback. Submit validates the current
 * email, shows progress and sends the reset request on an I/O thread, with the result observed on
 * the main thread; cancel dismisses the handler's dialog. Setters mark bits in a dirty mask that
 * executeBindings reads and clears under a lock.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.constants.EmailPatterns;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.DialogHolder;
import com.lorvilia.mobikul.handler.DialogHolder$1;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ClickListener.ClickCallback {
    /**
     * Bits: 0x1 handler changed, 0x2 data changed, 0x4 full rebind. Only 0x2 and 0x4 cause work in
     * executeBindings; a handler change is picked up when a button is clicked.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;

    private final View.OnClickListener submitClickListener;

    private final TextView submitButton;

    private final View.OnClickListener cancelClickListener;

    private final TextView cancelButton;
    public ForgotPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 email field, 2 submit button, 3 cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_
            , (android.widget.EditText) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.submitButton = (TextView) bindings[2];
        this.submitButton.setTag(null);
        this.cancelButton = (TextView) bindings[3];
        this.cancelButton.setTag(null);
        this.emailField.setTag(null);
        setRootTag(root_);

        // Source ids 1 and 2 select the submit and cancel branches in onItemClick.
        this.submitClickListener = new ClickListener(this, 1);
        this.cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
    public final void setHandler(DialogHolder handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setData(SignInForgetPasswordData data) {
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData data = this.data;
        java.lang.String dataEmail = null;

        // Mask 0x6 matches a data change or a full rebind. Example: setData leaves the flags at
        // 0x2, and 0x2 & 0x6 is nonzero, so the email is read and pushed to the field; 0x2 & 0x4
        // is 0, so the listeners are not reattached. With null data the field text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.email
                    dataEmail = data.getEmail();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            // Registers emailAttrChanged as the inverse listener, so each text change is written
            // back into data.email.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, dataEmail);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // intermediate
        com.lorvilia.mobikul.handler.DialogHolder handler = this.handler;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData data = this.data;
        // handler != null && data != null
        boolean dataJavaLangObjectNullHandlerJavaLangObjectNull = false;

        // Submit needs both a handler and data, and the click is ignored if either is null. The
        // email is read from data rather than from the field, which works because the inverse
        // listener updates data on each edit.
        if (sourceId == 1) {
            handlerJavaLangObjectNull = (handler) != (null);
            dataJavaLangObjectNull = (data) != (null);
            dataJavaLangObjectNullHandlerJavaLangObjectNull = (handlerJavaLangObjectNull) && (dataJavaLangObjectNull);
            if (dataJavaLangObjectNullHandlerJavaLangObjectNull) {
                java.lang.String email = data.getEmail();
                // An address that fails the pattern shows a toast and returns before any progress
                // dialog or network call.
                if (!EmailPatterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ToastUtils.showToast(handler.context,
                            handler.context.getResources().getString(R.string.enter_valid_email), 0);
                    return;
                }
                AlertHelper.showProgress(handler.context);
                int storeId = SessionHelper.getStoreId(handler.context);
                // The request runs on the io scheduler, and its result is delivered on the main
                // thread to a DialogHolder$1 subscriber built from the handler and its context.
                ApiClient.getClient().create(ApiInterface.class)
                        .forgotSignInPassword(0, 0, storeId, email, 1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogHolder$1(handler, handler.context));
            }
        }
        else if (sourceId == 2) {
            // handler != null
            boolean handlerJavaLangObjectNull_1 = false;

            handlerJavaLangObjectNull_1 = (handler) != (null);
            if (handlerJavaLangObjectNull_1) {
                // Cancel only dismisses the dialog, and data.email keeps whatever was typed.
                handler.dialog.dismiss();
            }
        }
    }
    /**
     * Created as an instance field, so it already exists when the constructor's invalidateAll
     * schedules the first executeBindings. Edits are dropped while data is null.
     */
    private android.databinding.InverseBindingListener emailAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.email
            java.lang.String email = TextViewBindingAdapter.getTextString(emailField);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData data = ForgotPasswordBindingImpl.this.data;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setEmail(email);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for the handler and data ids and false for any other id.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((DialogHolder) variable);
        } else if (com.lorvilia.mobikul.BR.data == variableId) {
            setData((SignInForgetPasswordData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
