package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;

/**
 * The common handler to handle the clicks on collection item present on HomePage.
 */
public final class CollectionLauncher {

    /**
     * Handles the collection click interaction from the home page.
     *
     * @param view The view from which this method have been invoked.
     */
    public static void openCollection(View view, String collectionType) {
        // The application context must be a MobikulApplication. The extra key "collectionType"
        // must match what the launched activity reads.
        Intent collectionLaunchIntent = new Intent(view.getContext(),
                ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogProductActivityClass());
        collectionLaunchIntent.putExtra("collectionType", collectionType);
        view.getContext().startActivity(collectionLaunchIntent);
    }
}
