/*
 * Exposes one public Context field and no constructor, so the field is null until assigned.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class ContextProvider {

    public Context context;

}
