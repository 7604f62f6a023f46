/*
 * Shows long-duration Snackbar messages on a given root view, with a background color set per kind
 * of message. Every overload funnels into one of two info methods, one taking a string and one
 * taking a string resource id. The deprecated alert and confirm variants only supply a different
 * default color. Failures while building or showing the Snackbar are logged and never thrown to
 * the caller.
 */
package com.cyratia.core.utils;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;

import com.google.android.material.snackbar.Snackbar;

public class Notify {

    /**
     * Background color used by both alert overloads.
     */
    public static final int DEFAULT_ALERT_COLOR = Color.parseColor("#D32F2F");

    /**
     * Background color used by the info overloads that take no color.
     */
    public static final int DEFAULT_INFO_COLOR = Color.parseColor("#323232");

    /**
     * Background color used by both confirm overloads.
     */
    public static final int DEFAULT_CONFIRM_COLOR = Color.parseColor("#689F38");

    private static final String TAG = "Notify";

    // Methods for generic messages
    public static void info(View contentRootView, String message) {
        info(contentRootView, message, DEFAULT_INFO_COLOR);
    }

    public static void info(View contentRootView, int stringId) {
        info(contentRootView, stringId, DEFAULT_INFO_COLOR);
    }

    /**
     * Snackbar.make throws an IllegalArgumentException when it finds no suitable parent from the
     * given view. That case, and any other exception, is caught and only logged.
     */
    public static void info(View contentRootView, String message, @ColorInt int backgroundColor) {
        try {
            Snackbar snackbar = Snackbar.make(
                    contentRootView,
                    message,
                    Snackbar.LENGTH_LONG);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(backgroundColor);

            snackbar.show();
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * Resource-id counterpart of the string overload; the id is resolved by Snackbar.make, and
     * errors are handled the same way.
     */
    public static void info(View contentRootView, int stringId, @ColorInt int backgroundColor) {
        try {
            Snackbar snackbar = Snackbar.make(
                    contentRootView,
                    stringId,
                    Snackbar.LENGTH_LONG);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(backgroundColor);

            snackbar.show();
        } catch (Exception ex) {
            logException(ex);
        }
    }

    // Methods for alerting the user that something they have done has failed
    @Deprecated
    public static void alert(View contentRootView, String message) {
        info(contentRootView, message, DEFAULT_ALERT_COLOR);
    }

    @Deprecated
    public static void alert(View contentRootView, int stringId) {
        info(contentRootView, stringId, DEFAULT_ALERT_COLOR);
    }

    // Methods for confirming that something was done successfully
    @Deprecated
    public static void confirm(View contentRootView, String message) {
        info(contentRootView, message, DEFAULT_CONFIRM_COLOR);
    }

    @Deprecated
    public static void confirm(View contentRootView, int stringId) {
        info(contentRootView, stringId, DEFAULT_CONFIRM_COLOR);
    }

    /**
     * Only the exception message is logged, without the stack trace.
     */
    private static void logException(Exception ex) {
        Log.e(TAG, ex.getMessage());
    }
}
