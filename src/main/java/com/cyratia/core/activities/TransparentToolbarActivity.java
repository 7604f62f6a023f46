/*
 * Lets subclasses draw under transparent system bars and switch to an immersive full-screen mode,
 * fading the toolbar to match. mFullscreen records which flag set is applied, and toggleSystemUI
 * flips between the two sets.
 */
package com.cyratia.core.activities;

import android.os.Bundle;
import android.view.View;

import com.cyratia.core.R;

public abstract class TransparentToolbarActivity extends BaseToolbarActivity {

    private boolean mFullscreen = false;

    /**
     * Content is laid out behind the status and navigation bars while both bars stay visible.
     */
    private static int SHOW_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Adds HIDE_NAVIGATION and FULLSCREEN to the layout flags, which hides both bars.
     * IMMERSIVE_STICKY lets a swipe reveal the bars briefly without leaving this mode.
     */
    private static int HIDDEN_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content draws under the status bar, so the toolbar is pushed down by the status bar's
        // height.
        mToolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        getWindow().getDecorView().setSystemUiVisibility(SHOW_FLAGS);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_transparent_toolbar;
    }

    public void toggleSystemUI() {
        if (!mFullscreen) {
            hideSystemUI();
        } else {
            showSystemUI();
        }
    }

    public void hideSystemUI() {
        mFullscreen = true;
        getWindow().getDecorView().setSystemUiVisibility(HIDDEN_FLAGS);
        mToolbar.animate().alpha(0.0F);
    }

    public void showSystemUI() {
        mFullscreen = false;
        getWindow().getDecorView().setSystemUiVisibility(SHOW_FLAGS);
        mToolbar.animate().alpha(1.0F);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is not found, which leaves a height of
        // 0 and no top padding.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
