package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;

/**
 * The dialog is dismissed on success and on error. It stays open when the server answers with a
 * failure message.
 */
public final class DialogHolder$1 extends ApiSubscriber {
    @Override
    public void onNext(Object object) {
        // The cast throws unless the response is a SignInForgotPasswordResponse.
        SignInForgotPasswordResponse response = (SignInForgotPasswordResponse) object;
        super.onNext(response);
        if(response.isSuccess()) {
            ToastUtils.showToast(holder.context, holder.context.getString(R.string.link_to_resend_login_password_send), 1);
            holder.dialog.dismiss();
            return;
        }
        ToastUtils.showToast(holder.context, response.getMessage(), 0);
    }

    @Override
    public void onError(Throwable e) {
        // Let the super class handle the error.
        super.onError(e);

        // Dismiss the dialog.
        holder.dialog.dismiss();
    }

    /**
     * Parent object of this would be {@link DialogHolder}.
     */
    final DialogHolder holder;

    /**
     * Constructor to initialise {@link #holder}.
     * @param holder
     */
    public DialogHolder$1(DialogHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }
}
