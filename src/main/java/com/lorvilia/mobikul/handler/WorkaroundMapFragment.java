/*
 * Lays a transparent, full-size layer over the Google map so that each press and release is
 * reported to an optional TouchListener. The dispatch override returns FrameLayout's normal
 * result, so it adds notifications without changing how the touch is handled.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {
    /**
     * May be null, in which case touches pass with no callback.
     */
    public TouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        TouchInterceptFrameLayout frameLayout = new TouchInterceptFrameLayout(getActivity());

        // Kept transparent so the map stays visible beneath it. The view returned by super must be
        // a ViewGroup for addView.
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));

        return view;
    }

    public interface TouchListener {
        void onTouch();
    }

    public final class TouchInterceptFrameLayout extends FrameLayout {
        public TouchInterceptFrameLayout(Context context) {
            super(context);
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
            // Only ACTION_DOWN and ACTION_UP notify the listener, once each per gesture. Move and
            // cancel events pass silently.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (touchListener != null) {
                        touchListener.onTouch();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchListener != null) {
                        touchListener.onTouch();
                    }
                    break;
            }
            // Returning the normal dispatch result means the layer adds a callback but does not
            // change event routing.
            return super.dispatchTouchEvent(motionEvent);
        }
    }
}
