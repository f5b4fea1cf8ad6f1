package com.lorvilia.mobikul.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * <h1>ConnectivityReceiver class</h1>
 * Receiver for connectivity change broadcast.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Denote whether connected to Internet or not.
     */
    protected Boolean connected;
    /**
     * Store the set of listeners reference.
     */
    protected Set<ConnectivityListener> listeners;

    /**
     * Default constructor.
     */
    public ConnectivityReceiver() {
        // A HashSet keeps one entry per listener, so adding the same listener twice still notifies
        // it once per broadcast.
        listeners = new HashSet<ConnectivityListener>();
        // Null means the state is still unknown; listeners added before the first broadcast are
        // not called.
        connected = null;
    }

    /**
     * This method is called when the BroadcastReceiver is receiving an Intent
     * broadcast.
     *
     * @param context application's context.
     * @param intent  the received connectivity broadcast.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast without extras is ignored entirely, including the listener loop.
        if (intent != null && intent.getExtras() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // CONNECTED sets true and EXTRA_NO_CONNECTIVITY sets false; any other broadcast keeps
            // the previous value.
            if (activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
            } else if (intent.getBooleanExtra(
                    ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                    Boolean.FALSE)) {
                connected = false;
            }
            // Every accepted broadcast notifies all listeners again, so a listener can be called
            // repeatedly while still connected, not only on a change.
            for (final ConnectivityListener listener : listeners) {
                notifyListener(listener);
            }
        }
    }

    /**
     * Notify listeners.
     *
     * @param listener listener reference.
     */
    private void notifyListener(ConnectivityListener listener) {
        if (connected == null || listener == null) {
            return;
        }
        // Only the connected state is reported; losing connectivity never calls a listener.
        if (connected == true) {
            listener.onConnectivityChanged();
        }
    }

    /**
     * Add listener to ConnectivityReceiver broadcast.
     *
     * @param listener listener to add.
     */
    public final void addListener(ConnectivityListener listener) {
        listeners.add(listener);
        // A listener added while already connected is called at once instead of waiting for the
        // next broadcast.
        notifyListener(listener);
    }

    /**
     * Remove listener to ConnectivityReceiver broadcast.
     *
     * @param listener listener to remove.
     */
    public final void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    /**
     * <h1>ConnectivityReceiver.ConnectivityListener interface</h1>
     * Inteface to notify network connectivity change ConnectivityListener.
     */
    public interface ConnectivityListener {
        /**
         * Called when the network is connected.
         */
        void onConnectivityChanged();
    }
}
