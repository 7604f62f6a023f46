// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): a native ad; a load hands out a
// plain placeholder (AdLoader).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;
import java.util.List;

/**
 * Declares only the asset getters and destroy; the SDK's NativeAd also has members such as
 * performClick, recordImpression and muteThisAd.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable public abstract Drawable getDrawable();
        @Nullable public abstract Uri getUri();
        public abstract double getScale();
    }

    @Nullable public abstract String getHeadline();
    @Nullable public abstract String getBody();
    @Nullable public abstract String getCallToAction();
    @Nullable public abstract String getAdvertiser();
    @Nullable public abstract String getStore();
    @Nullable public abstract String getPrice();
    @Nullable public abstract Double getStarRating();
    @Nullable public abstract Image getIcon();
    @NonNull public abstract List<Image> getImages();
    @Nullable public abstract MediaContent getMediaContent();
    @NonNull public abstract Bundle getExtras();
    @Nullable public abstract ResponseInfo getResponseInfo();
    public abstract void destroy();
}
