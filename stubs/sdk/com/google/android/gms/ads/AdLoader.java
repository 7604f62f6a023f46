// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): ads never fill; a load reports
// "no fill" to the builder's AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class AdLoader {
    private final AdListener listener;
    private boolean loading;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull AdRequest request) {
        NoFill.report(listener);
    }

    public void loadAd(@NonNull AdManagerAdRequest request) {
        NoFill.report(listener);
    }

    public boolean isLoading() { return loading; }

    public static class Builder {
        private AdListener listener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) { return this; }

        @NonNull
        public Builder forAdManagerAdView(@NonNull OnAdManagerAdViewLoadedListener listener, @NonNull AdSize... adSizes) { return this; }

        @NonNull
        public Builder forCustomFormatAd(@NonNull String customFormatId, @NonNull NativeCustomFormatAd.OnCustomFormatAdLoadedListener loaded,
                                         @Nullable NativeCustomFormatAd.OnCustomClickListener clicked) { return this; }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) { this.listener = listener; return this; }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) { return this; }

        @NonNull
        public AdLoader build() { return new AdLoader(listener); }
    }
}
