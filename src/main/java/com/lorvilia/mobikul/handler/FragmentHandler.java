/*
 * Pairs a FragmentManager with a mutable visibility flag whose starting value is given to the
 * constructor.
 */
package com.lorvilia.mobikul.handler;

import android.support.v4.app.FragmentManager;

public final class FragmentHandler {
    public final FragmentManager fragmentManager;
    public boolean isVisible = false;

    public FragmentHandler(FragmentManager fragmentManager, boolean isVisible) {
        this.isVisible = isVisible;
        this.fragmentManager = fragmentManager;
    }
}
