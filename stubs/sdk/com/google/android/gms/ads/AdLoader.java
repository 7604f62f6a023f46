// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): a load hands its listener a plain
// placeholder ad reading "Ad", of the first kind asked for: a banner view, else a native ad (a headline, no images),
// else a custom-format ad (each text asset reads "Ad", each image asset is a plain grey block).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import java.util.Collections;
import java.util.List;

public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The stub ignores the request and ad unit, and no load fails. It serves only the first
     * registered kind, in the order banner, native, custom format. The SDK loads the ad unit and
     * may return any registered format or fail.
     */
    public void loadAd(@NonNull AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.bannerListener != null) {
                AdManagerAdView banner = new AdManagerAdView(builder.context);
                banner.setAdSizes(builder.adSizes);
                banner.fill();
                builder.bannerListener.onAdManagerAdViewLoaded(banner);
            } else if (builder.nativeListener != null) {
                builder.nativeListener.onNativeAdLoaded(new PlaceholderNativeAd());
            } else if (builder.customFormatListener != null) {
                builder.customFormatListener.onCustomFormatAdLoaded(new PlaceholderCustomFormatAd(builder.customFormatId));
            }
        });
    }

    /**
     * Always false here, since nothing sets loading; the SDK reports true during a request.
     */
    public boolean isLoading() { return loading; }

    public static class Builder {
        private final Context context;
        private AdListener listener;
        private OnAdManagerAdViewLoadedListener bannerListener;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private NativeCustomFormatAd.OnCustomFormatAdLoadedListener customFormatListener;
        private String customFormatId;
        private AdSize[] adSizes;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.context = context;
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) { nativeListener = listener; return this; }

        @NonNull
        public Builder forAdManagerAdView(@NonNull OnAdManagerAdViewLoadedListener listener, @NonNull AdSize... adSizes) {
            bannerListener = listener;
            this.adSizes = adSizes;
            return this;
        }

        @NonNull
        public Builder forCustomFormatAd(@NonNull String formatId, @NonNull NativeCustomFormatAd.OnCustomFormatAdLoadedListener loaded,
                                         @Nullable NativeCustomFormatAd.OnCustomClickListener clicked) {
            customFormatId = formatId;
            customFormatListener = loaded;
            return this;
        }

        /**
         * This stub never calls the stored AdListener, so it gets none of the load or failure
         * callbacks it would get from the SDK.
         */
        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) { this.listener = listener; return this; }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) { return this; }

        @NonNull
        public AdLoader build() { return new AdLoader(this); }
    }

    /** A native ad whose headline reads "Ad". */
    private static final class PlaceholderNativeAd extends NativeAd {
        @Override public String getHeadline() { return "Ad"; }
        @Override public String getBody() { return null; }
        @Override public String getCallToAction() { return null; }
        @Override public String getAdvertiser() { return null; }
        @Override public String getStore() { return null; }
        @Override public String getPrice() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public Image getIcon() { return null; }
        @NonNull @Override public List<Image> getImages() { return Collections.emptyList(); }
        @Override public MediaContent getMediaContent() { return null; }
        @NonNull @Override public Bundle getExtras() { return new Bundle(); }
        @Override public ResponseInfo getResponseInfo() { return null; }
        @Override public void destroy() { }
    }

    /** A custom-format ad whose text assets read "Ad" and whose image assets are a plain grey block; it has no media. */
    private static final class PlaceholderCustomFormatAd implements NativeCustomFormatAd {
        private final String formatId;

        PlaceholderCustomFormatAd(String formatId) { this.formatId = formatId; }

        /**
         * Any asset name gives "Ad" even though no asset names are listed; the SDK gives null for
         * an asset the ad lacks.
         */
        @Override public CharSequence getText(@NonNull String assetName) { return "Ad"; }
        @Override public NativeAd.Image getImage(@NonNull String assetName) { return new PlaceholderImage(); }
        @NonNull @Override public List<String> getAvailableAssetNames() { return Collections.emptyList(); }
        @NonNull @Override public String getCustomFormatId() { return formatId; }
        @Override public MediaContent getMediaContent() { return null; }
        @NonNull @Override public DisplayOpenMeasurement getDisplayOpenMeasurement() {
            return new DisplayOpenMeasurement() {
                @Override public void setView(@NonNull android.view.View view) { }
                @Override public boolean start() { return false; }
            };
        }
        @Override public void performClick(@NonNull String assetName) { }
        @Override public void recordImpression() { }
        @Override public void destroy() { }
    }

    /** An image asset: a plain grey 320 x 50 block. */
    private static final class PlaceholderImage extends NativeAd.Image {
        @Override public Drawable getDrawable() {
            ShapeDrawable block = new ShapeDrawable(new RectShape());
            block.getPaint().setColor(Color.GRAY);
            block.setIntrinsicWidth(320);
            block.setIntrinsicHeight(50);
            return block;
        }
        @Override public Uri getUri() { return null; }
        @Override public double getScale() { return 1; }
    }
}
