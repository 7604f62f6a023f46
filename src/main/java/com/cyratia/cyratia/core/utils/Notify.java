/*
 * Shows long-duration Snackbars on a given view with a coloured background. Each String or
 * string-resource overload forwards to one of the two three-argument info methods. Those methods
 * build the Snackbar, set its view's background and show it. Any exception along the way is caught
 * and its message is logged through Sentry's logcat adapter instead of propagating. alert and
 * confirm make the same call with the red or green default colour.
 */
package com.cyratia.cyratia.core.utils;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

import io.sentry.android.core.SentryLogcatAdapter;

public class Notify {

    /**
     * Colours are parsed once into ARGB ints and passed straight to setBackgroundColor.
     */
    public static final int DEFAULT_ALERT_COLOR = Color.parseColor("#D32F2F");
    public static final int DEFAULT_INFO_COLOR = Color.parseColor("#323232");
    public static final int DEFAULT_CONFIRM_COLOR = Color.parseColor("#689F38");
    private static final String TAG = "Notify";

    public static void info(View contentRootView, @NonNull String message) {
        info(contentRootView, message, DEFAULT_INFO_COLOR);
    }

    public static void info(View contentRootView, @StringRes int resourceId) {
        info(contentRootView, resourceId, DEFAULT_INFO_COLOR);
    }

    /**
     * Despite its name, the third parameter is used as a colour int, not a resource id, so passing
     * an R.color id would paint that id's numeric value.
     */
    public static void info(View contentRootView, @NonNull String message, int backgroundColorResourceId) {
        try {
            Snackbar snackbar = Snackbar.make(contentRootView, message, Snackbar.LENGTH_LONG);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(backgroundColorResourceId);
            snackbar.show();
        } catch(Exception ex){
            logException(ex);
        }
    }

    public static void info(View contentRootView, @StringRes int resourceId, int backgroundColorResourceId) {
        try {
            Snackbar snackbar = Snackbar.make(contentRootView, resourceId, Snackbar.LENGTH_LONG);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(backgroundColorResourceId);
            snackbar.show();
        } catch(Exception ex){
            logException(ex);
        }
    }

    /**
     * Only the exception message is logged, not its stack trace; the message may be null.
     */
    private static void logException(Exception ex) {
        SentryLogcatAdapter.e(TAG, ex.getMessage());
    }

    /* Deprecated methods below should be phased out, prefering the info() methods above*/

    @Deprecated
    public static void alert(View contentRootView, @NonNull String message) {
        // Same as info with the red default colour; the colour is the only difference.
        info(contentRootView, message, DEFAULT_ALERT_COLOR);
    }

    @Deprecated
    public static void alert(View contentRootView, @StringRes int resourceId) {
        info(contentRootView, resourceId, DEFAULT_ALERT_COLOR);
    }

    @Deprecated
    public static void confirm(View contentRootView, @NonNull String message) {
        // Same as info with the green default colour.
        info(contentRootView, message, DEFAULT_CONFIRM_COLOR);
    }

    @Deprecated
    public static void confirm(View contentRootView, @StringRes int resourceId) {
        info(contentRootView, resourceId, DEFAULT_CONFIRM_COLOR);
    }
}
