/*
 * Makes an activity draw edge to edge. It stops the decor view from fitting system windows, so
 * content extends under the bars, makes both bars transparent, and sets the icon appearance of
 * each bar.
 */
package com.cyratia.cyratia.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class WindowUtils {
    public static void applyEdgeToEdge(Activity activity, boolean lightStatusIcons, boolean lightNavIcons) {
        Window window = activity.getWindow();

        WindowCompat.setDecorFitsSystemWindows(window, false);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());

        // Passing true selects the light-bar appearance, which draws dark icons.
        controller.setAppearanceLightStatusBars(lightStatusIcons);
        controller.setAppearanceLightNavigationBars(lightNavIcons);
    }
}
