package com.lorvilia.mobikul.handler;

import android.app.Dialog;
import android.content.Context;

/**
 * Holds a context and the dialog shown in it.
 */
public final class DialogHolder {

    /**
     * Initialized by constructor.
     */
    public final Context context;

    /**
     * Initialized by constructor.
     */
    public final Dialog dialog;

    /**
     * Constructor to initiate {@link #context} and {@link #dialog}.
     * @param context
     * @param dialog
     */
    public DialogHolder(Context context, Dialog dialog) {
        // Both are read by DialogHolder$1: the context for toasts and the dialog to dismiss.
        this.context = context;
        this.dialog  = dialog;
    }
}
