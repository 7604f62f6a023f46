// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): a load asked for banners hands
// its listener a banner view filled with a plain placeholder; one asked for native ads only reports "no fill" to the
// builder's AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(@NonNull AdRequest request) {
        NoFill.report(builder.listener);
    }

    public void loadAd(@NonNull AdManagerAdRequest request) {
        if (builder.bannerListener == null) {
            NoFill.report(builder.listener);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            AdManagerAdView banner = new AdManagerAdView(builder.context);
            banner.setAdSizes(builder.adSizes);
            banner.fill();
            builder.bannerListener.onAdManagerAdViewLoaded(banner);
        });
    }

    public boolean isLoading() { return loading; }

    public static class Builder {
        private final Context context;
        private AdListener listener;
        private OnAdManagerAdViewLoadedListener bannerListener;
        private AdSize[] adSizes;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.context = context;
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) { return this; }

        @NonNull
        public Builder forAdManagerAdView(@NonNull OnAdManagerAdViewLoadedListener listener, @NonNull AdSize... adSizes) {
            bannerListener = listener;
            this.adSizes = adSizes;
            return this;
        }

        @NonNull
        public Builder forCustomFormatAd(@NonNull String customFormatId, @NonNull NativeCustomFormatAd.OnCustomFormatAdLoadedListener loaded,
                                         @Nullable NativeCustomFormatAd.OnCustomClickListener clicked) { return this; }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) { this.listener = listener; return this; }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) { return this; }

        @NonNull
        public AdLoader build() { return new AdLoader(this); }
    }
}
