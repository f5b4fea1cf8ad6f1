/*
 * Holds the advanced-search activity passed to its constructor and a public JSON field that starts
 * out null.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.activity.AdvanceSearchActivity;

import org.json.JSONObject;

public final class AdvanceSearchHandler {

    public final AdvanceSearchActivity activity;
    public JSONObject jsonData;

    public AdvanceSearchHandler(AdvanceSearchActivity activity) {
        this.activity = activity;
    }
}
