package com.lorvilia.mobikulmp.generated.callback;

import android.view.View;

/**
 * Click listener that data-binding classes create for each clickable view of their layout.
 * <p>
 * Every instance carries the source id given in the binding's constructor and hands the click back to
 * the binding through {@link Listener#_internalCallbackOnClick(int, View)}, which dispatches on that id.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * @param listener The binding that receives the click
     * @param sourceId The id the binding uses to tell its clickable views apart
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * Implemented by the binding that owns the listeners.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
