/*
 * Carries a scroll position together with a FloatingActionMenu from the clans FAB library, so
 * listeners can act on that menu.
 */
package com.cyratia.core.events;

import com.github.clans.fab.FloatingActionMenu;

public class MainTabScrollEvent {

    private int mCurrentPosition;
    private FloatingActionMenu mFam;

    /**
     * Stores the menu reference as given.
     */
    public MainTabScrollEvent(int currentPosition, FloatingActionMenu fam) {
        mCurrentPosition = currentPosition;
        mFam = fam;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public FloatingActionMenu getFam() {
        return mFam;
    }

}
