// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): ads never fill: a banner view that stays empty; loadAd reports
// "no fill" to its AdListener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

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
        NoFill.report(adListener);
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
