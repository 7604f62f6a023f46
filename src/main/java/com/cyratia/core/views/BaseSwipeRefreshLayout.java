/*
 * A SwipeRefreshLayout whose two constructors both set the pull distance that triggers a refresh
 * to a fixed 300, so views made in code and views inflated from XML behave alike.
 */
package com.cyratia.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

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
