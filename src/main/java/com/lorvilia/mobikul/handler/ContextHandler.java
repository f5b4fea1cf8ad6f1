/*
 * Wraps one Context in a public, mutable field so that other code can reach it.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

/**
 * Holds a Context
 */
@SuppressWarnings("WeakerAccess")
public final class ContextHandler {

    /**
     * Context
     */
    public Context context;

    public ContextHandler(Context context) {
        this.context = context;
    }
}
