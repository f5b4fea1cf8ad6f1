package com.lorvilia.mobikulmp.seller;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Handles a cancel button by only closing the dialog, with no request made.
 */
public final class OrderActionHandler$11 implements SweetAlertDialog.OnSweetClickListener {

    final OrderActionHandler handler;

    public OrderActionHandler$11(OrderActionHandler orderactionhandler1) {
        handler = orderactionhandler1;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
