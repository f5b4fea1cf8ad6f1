package com.lorvilia.mobikulmp.seller;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancel action of a tracking entry's delete dialog. It closes the dialog and sends nothing.
 */
public final class AddressPresenter$2 implements SweetAlertDialog.OnSweetClickListener {

    final AddressPresenter presenter;

    public AddressPresenter$2(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
