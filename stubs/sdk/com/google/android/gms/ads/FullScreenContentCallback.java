// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdClicked() { }
    public void onAdDismissedFullScreenContent() { }
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) { }
    public void onAdImpression() { }
    public void onAdShowedFullScreenContent() { }
}
