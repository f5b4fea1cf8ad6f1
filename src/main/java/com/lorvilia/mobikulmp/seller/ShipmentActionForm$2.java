package com.lorvilia.mobikulmp.seller;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancel action of the shipment tab's confirm dialog. It closes the dialog and sends nothing.
 */
public final class ShipmentActionForm$2 implements SweetAlertDialog.OnSweetClickListener {

    final ShipmentActionForm form;

    public ShipmentActionForm$2(ShipmentActionForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
