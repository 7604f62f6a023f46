// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): the frame a native ad would be drawn in, with
// the asset views registered on it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The ad and asset views are only stored: setNativeAd registers no click or impression tracking on
 * them, unlike the SDK, and destroy merely drops the ad reference while keeping the asset views.
 */
public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaView mediaView;
    private View headlineView, bodyView, callToActionView, iconView, advertiserView, imageView, priceView, starRatingView, storeView;

    public NativeAdView(@NonNull Context context) { super(context); }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setNativeAd(@NonNull NativeAd ad) { nativeAd = ad; }

    @Nullable
    public NativeAd getNativeAd() { return nativeAd; }

    public void destroy() { nativeAd = null; }

    @Nullable public MediaView getMediaView() { return mediaView; }
    public void setMediaView(@Nullable MediaView v) { mediaView = v; }
    @Nullable public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(@Nullable View v) { headlineView = v; }
    @Nullable public View getBodyView() { return bodyView; }
    public void setBodyView(@Nullable View v) { bodyView = v; }
    @Nullable public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(@Nullable View v) { callToActionView = v; }
    @Nullable public View getIconView() { return iconView; }
    public void setIconView(@Nullable View v) { iconView = v; }
    @Nullable public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(@Nullable View v) { advertiserView = v; }
    @Nullable public View getImageView() { return imageView; }
    public void setImageView(@Nullable View v) { imageView = v; }
    @Nullable public View getPriceView() { return priceView; }
    public void setPriceView(@Nullable View v) { priceView = v; }
    @Nullable public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(@Nullable View v) { starRatingView = v; }
    @Nullable public View getStoreView() { return storeView; }
    public void setStoreView(@Nullable View v) { storeView = v; }
}
