// Stand-in for Google Analytics (play-services-analytics-impl is not served here): hits are built as the SDK
// builds them and then dropped; nothing is sent.
package com.google.android.gms.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    Tracker() {
    }

    public void set(@NonNull String key, @Nullable String value) {
        params.put(key, value);
    }

    @Nullable
    public String get(@NonNull String key) {
        return params.get(key);
    }

    public void setScreenName(@Nullable String screenName) {
        set("&cd", screenName);
    }

    public void send(@NonNull Map<String, String> hit) {
    }
}
