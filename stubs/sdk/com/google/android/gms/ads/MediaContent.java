// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;

public interface MediaContent {
    float getAspectRatio();
    float getDuration();
    float getCurrentTime();
    boolean hasVideoContent();
    @Nullable VideoController getVideoController();
    @Nullable Drawable getMainImage();
    void setMainImage(@Nullable Drawable image);
}
