/*
 * A SwipeRefreshLayout with the refresh trigger distance fixed. Both constructors set it, so views
 * built in code and views inflated from XML behave the same.
 */
package com.cyratia.cyratia.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Passed to setDistanceToTriggerSync, which takes the distance in pixels. It is not scaled for
     * screen density here.
     */
    private static final int DISTANCE_TO_TRIGGER = 300;

    public BaseSwipeRefreshLayout(Context context) {
        super(context);
        setDistanceToTriggerSync(DISTANCE_TO_TRIGGER);
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDistanceToTriggerSync(DISTANCE_TO_TRIGGER);
    }
}
