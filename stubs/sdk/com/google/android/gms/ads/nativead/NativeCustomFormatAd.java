// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): a custom-format native ad; a load
// hands out a plain placeholder (AdLoader).
package com.google.android.gms.ads.nativead;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;
import java.util.List;

public interface NativeCustomFormatAd {
    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(@NonNull NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(@NonNull NativeCustomFormatAd ad, @NonNull String assetName);
    }

    interface DisplayOpenMeasurement {
        void setView(@NonNull View view);
        boolean start();
    }

    @Nullable CharSequence getText(@NonNull String assetName);
    @Nullable NativeAd.Image getImage(@NonNull String assetName);
    @NonNull List<String> getAvailableAssetNames();
    @NonNull String getCustomFormatId();
    @Nullable MediaContent getMediaContent();
    @NonNull DisplayOpenMeasurement getDisplayOpenMeasurement();
    void performClick(@NonNull String assetName);
    void recordImpression();
    void destroy();
}
