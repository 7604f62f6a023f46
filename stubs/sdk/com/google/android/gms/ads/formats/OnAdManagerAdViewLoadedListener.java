// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here).
package com.google.android.gms.ads.formats;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(@NonNull AdManagerAdView adView);
}
