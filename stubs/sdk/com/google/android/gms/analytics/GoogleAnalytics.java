// Stand-in for Google Analytics (play-services-analytics-impl is not served here): hits are built as the SDK
// builds them and then dropped; nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;
import androidx.annotation.NonNull;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    @NonNull
    public static synchronized GoogleAnalytics getInstance(@NonNull Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    @NonNull
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
