package com.lorvilia.mobikul.handler;

import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;

import java.util.TimerTask;

public final class CollectionLauncher$1 extends TimerTask {
    /**
     * The view's context must be a HomeActivity, or the cast throws ClassCastException.
     */
    @Override
    public void run() {
        // Scroll the start drawer down to the bottom of the CMS page list just shown.
        HomeActivity homeActivity = (HomeActivity) view.getContext();
        homeActivity.binding.scrollContainer.smoothScrollTo(0, homeActivity.binding.trendingList.getBottom());
    }

    public CollectionLauncher$1(CollectionLauncher launcher, View view) {
        this.launcher = launcher;
        this.view = view;
    }

    /**
     * Kept by the constructor but never read in run().
     */
    final CollectionLauncher launcher;

    /**
     * The view whose context is the {@link HomeActivity} to scroll.
     */
    final View view;
}
