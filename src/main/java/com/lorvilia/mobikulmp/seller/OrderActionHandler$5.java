package com.lorvilia.mobikulmp.seller;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handles a cancel button whose click only dismisses the dialog.
 */
public final class OrderActionHandler$5 implements SweetAlertDialog.OnSweetClickListener {

    final OrderActionHandler handler;

    public OrderActionHandler$5(OrderActionHandler orderactionhandler) {
        handler = orderactionhandler;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
