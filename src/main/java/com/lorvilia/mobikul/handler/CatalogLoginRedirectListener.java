package com.lorvilia.mobikul.handler;

import android.content.Intent;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

/**
 * Confirm action of the catalog login prompt. It opens the login screen on page 0 for a result
 * with request code 100.
 */
public final class CatalogLoginRedirectListener implements cn.pedant.SweetAlert.d_2.a_2 {
    final CatalogProductHandler handler;

    public CatalogLoginRedirectListener(CatalogProductHandler handler) {
        this.handler = handler;
    }

    public final void a(cn.pedant.SweetAlert.d_2 dialog) {
        Intent intent = new Intent(this.handler.context, LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 0);
        ((CatalogProductActivity)this.handler.context).startActivityForResult(intent, 100);
        dialog.a(false);
    }
}
