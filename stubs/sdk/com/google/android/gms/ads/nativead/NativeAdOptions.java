// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here).
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.VideoOptions;

/**
 * Holds only the media aspect ratio and video options; builder settings the SDK offers, such as
 * AdChoices placement, are absent.
 */
public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;

    private final int mediaAspectRatio;
    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder b) {
        mediaAspectRatio = b.mediaAspectRatio;
        videoOptions = b.videoOptions;
    }

    public int getMediaAspectRatio() { return mediaAspectRatio; }

    public VideoOptions getVideoOptions() { return videoOptions; }

    public static final class Builder {
        private int mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;
        private VideoOptions videoOptions;

        @NonNull
        public Builder setMediaAspectRatio(int ratio) { mediaAspectRatio = ratio; return this; }

        @NonNull
        public Builder setVideoOptions(@NonNull VideoOptions options) { videoOptions = options; return this; }

        @NonNull
        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
