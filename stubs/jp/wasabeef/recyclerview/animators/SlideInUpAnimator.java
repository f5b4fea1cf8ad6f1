/*
 * Stand-in for RecyclerView Animators (jp.wasabeef:recyclerview-animators), which is not served
 * here in a support-library version. It keeps the class the app uses; rows animate as with the
 * RecyclerView's default animator (fade in/out, slide on move) instead of sliding up.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator for rows that are added, removed, moved or changed.
 */
public class SlideInUpAnimator extends DefaultItemAnimator {

    public SlideInUpAnimator() {
    }
}
