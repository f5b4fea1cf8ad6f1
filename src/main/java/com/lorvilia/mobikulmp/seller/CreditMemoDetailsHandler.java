package com.lorvilia.mobikulmp.seller;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikulmp.activity.CreateCreditMemoActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handler of the credit memo detail screen (activity_credit_memo_details). It keeps the order's
 * increment id and the credit memo id that the print and create actions of the layout need.
 */
public final class CreditMemoDetailsHandler {

    public final Context context;
    public final String incrementId;
    public final String creditmemoId;

    public CreditMemoDetailsHandler(Context context, String incrementId, String creditmemoId) {
        this.context = context;
        this.incrementId = incrementId;
        this.creditmemoId = creditmemoId;
    }

    /**
     * "Yes" of the create credit memo warning: opens the credit memo form for this order.
     */
    public static final class ConfirmAction implements SweetAlertDialog.OnSweetClickListener {

        final CreditMemoDetailsHandler handler;

        public ConfirmAction(CreditMemoDetailsHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void onClick(SweetAlertDialog dialog) {
            dialog.dismissWithAnimation();
            Intent intent = new Intent(handler.context, CreateCreditMemoActivity.class);
            intent.putExtra("incrementId", handler.incrementId);
            handler.context.startActivity(intent);
        }
    }

    /**
     * "No" of the create credit memo warning: only closes the dialog.
     */
    public static final class CancelAction implements SweetAlertDialog.OnSweetClickListener {

        final CreditMemoDetailsHandler handler;

        public CancelAction(CreditMemoDetailsHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void onClick(SweetAlertDialog dialog) {
            dialog.dismiss();
        }
    }
}
