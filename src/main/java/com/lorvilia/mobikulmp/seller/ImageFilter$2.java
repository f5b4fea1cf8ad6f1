package com.lorvilia.mobikulmp.seller;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancel action of an attribute option's delete dialog. It closes the dialog and removes nothing.
 */
public final class ImageFilter$2 implements SweetAlertDialog.OnSweetClickListener {

    final ImageFilter filter;

    public ImageFilter$2(ImageFilter filter) {
        this.filter = filter;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
