package com.lorvilia.mobikul.handler;

import android.content.Context;

/**
 * Holds what the delete confirmation needs. Set addressId before the confirm listener runs,
 * because the API call reads it at that point.
 */
public final class DeleteAddressHandler {

    /**
     * Context used to display the alert dialogs and make the API call.
     */
    public final Context context;

    /**
     * Callback for this class.
     */
    final DeleteCallback callback;

    /**
     * Address passed to the delete address API.
     */
    public int addressId;


    /**
     * Constructor to initiate {@link #context} and {@link #callback}.
     * @param context
     * @param callback
     */
    public DeleteAddressHandler(Context context, DeleteCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Notified when the address is deleted successfully.
     */
    public interface DeleteCallback {
        /**
         * Called only after the server reports success.
         */
        void onAddressDeleted();
    }

}
