/*
 * Pairs a Context with a NotificationListBaseBinding. The context is final once the constructor
 * runs, while the binding field stays reassignable by any caller.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

import com.lorvilia.mobikul.databinding.NotificationListBaseBinding;

public final class ContextModelHolder {

    public final Context context;
    public NotificationListBaseBinding model;

    public ContextModelHolder(Context context, NotificationListBaseBinding model) {
        this.context = context;
        this.model = model;
    }
}
