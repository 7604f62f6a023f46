// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): load() hands out a plain
// placeholder interstitial whose show() opens a full-screen dialog reading "Ad"; closing it (back) reports the
// dismissal to the FullScreenContentCallback.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Load ignores the request and context, always succeeds and posts onAdLoaded to the main thread
 * with a placeholder. Its show opens a grey full-screen dialog; only the shown and dismissed
 * callbacks fire, never impression or click, and the app event listener is only stored.
 */
public abstract class AdManagerInterstitialAd {
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdManagerAdRequest request,
                            @NonNull AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Placeholder(adUnitId)));
    }

    @Nullable
    public abstract AppEventListener getAppEventListener();

    public abstract void setAppEventListener(@Nullable AppEventListener listener);

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    @NonNull
    public abstract String getAdUnitId();

    public abstract void show(@NonNull Activity activity);

    private static final class Placeholder extends AdManagerInterstitialAd {
        private final String adUnitId;
        private AppEventListener appEventListener;
        private FullScreenContentCallback callback;

        Placeholder(String adUnitId) { this.adUnitId = adUnitId; }

        @Override public AppEventListener getAppEventListener() { return appEventListener; }
        @Override public void setAppEventListener(AppEventListener listener) { appEventListener = listener; }
        @Override public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
        @NonNull @Override public String getAdUnitId() { return adUnitId; }

        @Override
        public void show(@NonNull Activity activity) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView ad = new TextView(activity);
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.GRAY);
            dialog.setContentView(ad);
            dialog.setOnDismissListener(d -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
            dialog.show();
            if (callback != null) callback.onAdShowedFullScreenContent();
        }
    }
}
