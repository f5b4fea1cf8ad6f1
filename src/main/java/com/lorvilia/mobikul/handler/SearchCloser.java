/*
 * Closes a MaterialSearchView and then hides the soft keyboard. The view's context must be an
 * Activity, because it is cast to one for hiding the keyboard.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;

import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.helper.DeviceHelper;

public final class SearchCloser {

    public MaterialSearchView searchView;

    public SearchCloser(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    public final void closeSearch() {
        searchView.close();

        //Hiding the keyboard
        DeviceHelper.hideKeyboard((Activity) searchView.getContext());
    }
}
