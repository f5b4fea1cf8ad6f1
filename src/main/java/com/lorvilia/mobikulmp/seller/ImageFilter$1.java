package com.lorvilia.mobikulmp.seller;

import android.view.View;

import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm action of an attribute option's delete dialog. The clicked view carries its row
 * position as tag (set by AttributeOptionAdapter); that entry is removed from the form.
 */
public final class ImageFilter$1 implements SweetAlertDialog.OnSweetClickListener {

    final ImageFilter filter;
    final View view;

    public ImageFilter$1(ImageFilter filter, View view) {
        this.filter = filter;
        this.view = view;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        // The view's context must be the CreateAttributeActivity that owns the option list.
        CreateAttributeActivity activity = (CreateAttributeActivity) view.getContext();
        int position = (Integer) view.getTag();
        activity.model.entries.remove(position);
        // A full refresh, because removing a row shifts the position tag of every row after it.
        activity.binding.messageList.getAdapter().notifyDataSetChanged();
        dialog.dismissWithAnimation();
    }
}
