// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here).
package com.google.android.gms.ads.admanager;

import androidx.annotation.NonNull;

public interface AppEventListener {
    void onAppEvent(@NonNull String name, @NonNull String data);
}
