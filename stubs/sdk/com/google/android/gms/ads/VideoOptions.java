// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Keeps only the start-muted and custom-controls flags; the SDK's click-to-expand option is
 * absent.
 */
public final class VideoOptions {
    private final boolean startMuted;
    private final boolean customControlsRequested;

    private VideoOptions(Builder b) {
        startMuted = b.startMuted;
        customControlsRequested = b.customControlsRequested;
    }

    public boolean getStartMuted() { return startMuted; }

    public boolean getCustomControlsRequested() { return customControlsRequested; }

    public static final class Builder {
        private boolean startMuted = true;
        private boolean customControlsRequested;

        @NonNull
        public Builder setStartMuted(boolean startMuted) { this.startMuted = startMuted; return this; }

        @NonNull
        public Builder setCustomControlsRequested(boolean requested) { this.customControlsRequested = requested; return this; }

        @NonNull
        public VideoOptions build() { return new VideoOptions(this); }
    }
}
