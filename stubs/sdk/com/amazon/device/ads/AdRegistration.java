// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

import android.content.Context;
import androidx.annotation.NonNull;

/**
 * Holds one instance, replaced when another app key is requested, and keeps the test, geolocation
 * and MRAID settings in static fields.
 */
public final class AdRegistration {
    private static AdRegistration instance;
    private static boolean testMode;
    private static boolean geoLocation;
    private static String[] mraidVersions = new String[0];
    private static MRAIDPolicy mraidPolicy = MRAIDPolicy.AUTO_DETECT;
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    @NonNull
    public static synchronized AdRegistration getInstance(@NonNull String appKey, @NonNull Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) instance = new AdRegistration(appKey);
        return instance;
    }

    public static void useGeoLocation(boolean enabled) { geoLocation = enabled; }

    public static void enableTesting(boolean enabled) { testMode = enabled; }

    public static boolean isTestMode() { return testMode; }

    public static void setMRAIDSupportedVersions(@NonNull String[] versions) { mraidVersions = versions.clone(); }

    public static void setMRAIDPolicy(@NonNull MRAIDPolicy policy) { mraidPolicy = policy; }

    @NonNull
    public static MRAIDPolicy getMRAIDPolicy() { return mraidPolicy; }
}
