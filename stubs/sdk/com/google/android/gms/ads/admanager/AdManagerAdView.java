// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): a banner view that a load fills
// with a plain placeholder (a grey box of its ad size reading "Ad") and reports loaded to its AdListener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

/**
 * Loads fetch nothing, ignore the request and never fail; app events never arrive, getResponseInfo
 * is always null, isLoading is always false, and pause, resume, destroy and recordManualImpression
 * do nothing.
 */
public final class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;
    private AppEventListener appEventListener;
    private final VideoController videoController = new VideoController();

    public AdManagerAdView(@NonNull Context context) {
        super(context);
    }

    public AdManagerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(@NonNull AdManagerAdRequest request) {
        fill();
        // onAdLoaded is posted to the main thread after the placeholder is already shown, while
        // the SDK calls it only once a served ad arrives.
        if (adListener != null) new Handler(Looper.getMainLooper()).post(adListener::onAdLoaded);
    }

    /** Shows the placeholder ad at the first ad size. */
    public void fill() {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.GRAY);
        AdSize size = getAdSize() == null ? AdSize.BANNER : getAdSize();
        addView(ad, new LayoutParams(size.getWidthInPixels(getContext()), size.isFluid() ? LayoutParams.WRAP_CONTENT : size.getHeightInPixels(getContext())));
    }

    public void setAdSize(@NonNull AdSize size) { adSizes = new AdSize[]{size}; }

    public void setAdSizes(@NonNull AdSize... sizes) { adSizes = sizes.clone(); }

    @Nullable
    public AdSize getAdSize() { return adSizes.length == 0 ? null : adSizes[0]; }

    @Nullable
    public AdSize[] getAdSizes() { return adSizes.clone(); }

    public void setAdUnitId(@NonNull String id) { adUnitId = id; }

    @NonNull
    public String getAdUnitId() { return adUnitId == null ? "" : adUnitId; }

    public void setAdListener(@NonNull AdListener listener) { adListener = listener; }

    @NonNull
    public AdListener getAdListener() { return adListener; }

    public void setAppEventListener(@Nullable AppEventListener listener) { appEventListener = listener; }

    @Nullable
    public AppEventListener getAppEventListener() { return appEventListener; }

    @NonNull
    public VideoController getVideoController() { return videoController; }

    @Nullable
    public ResponseInfo getResponseInfo() { return null; }

    public boolean isLoading() { return false; }

    public void recordManualImpression() { }

    public void pause() { }

    public void resume() { }

    public void destroy() { }
}
