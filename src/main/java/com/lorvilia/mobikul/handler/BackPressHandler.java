package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.fragment.FilterDialogFragment;

/**
 * A handler that sends back navigation of a {@link FilterDialogFragment} to its activity.
 */
public final class BackPressHandler {

    /**
     * The fragment to which this handler is handling.
     */
    private final FilterDialogFragment activityHost;

    /**
     * Constructor to initiate {@link #activityHost}.
     *
     * @param activityHost The fragment to which this handler is handling.
     */
    public BackPressHandler(FilterDialogFragment activityHost) {
        this.activityHost = activityHost;
    }

    /**
     * Calls the parent activity's on back pressed.
     */
    public final void navigateBack() {
        // getActivity() returns null once the fragment is detached, so call this only while it is
        // attached.
        activityHost.getActivity().onBackPressed();
    }
}
