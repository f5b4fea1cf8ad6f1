/*
 * Holds a context that SnackbarHandler$1 casts to show snackbars and pop fragments.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class SnackbarHandler {

    public Context context;
}
