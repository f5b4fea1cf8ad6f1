/*
 * Handles the cancel button of the invoice mail dialog by only closing it, with no request sent.
 */
package com.lorvilia.mobikulmp.seller;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class InvoiceMailSender$2 implements SweetAlertDialog.OnSweetClickListener {

    final InvoiceMailSender sender;

    public InvoiceMailSender$2(InvoiceMailSender invoicemailsender) {
        sender = invoicemailsender;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
