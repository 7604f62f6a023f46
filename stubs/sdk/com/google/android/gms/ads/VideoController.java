// Stand-in for the Google Mobile Ads SDK (play-services-ads-api is not served here): controls the video of an ad (placeholders have none).
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/**
 * Play, pause and stop do nothing, hasVideoContent is always false, and mute just stores the flag
 * and tells the callbacks.
 */
public final class VideoController {
    private VideoCallbacksHolder holder = new VideoCallbacksHolder();
    private boolean muted = true;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() { }
        public void onVideoPlay() { }
        public void onVideoPause() { }
        public void onVideoEnd() { }
        public void onVideoMute(boolean muted) { }
    }

    private static final class VideoCallbacksHolder {
        VideoLifecycleCallbacks callbacks;
    }

    public void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks callbacks) { holder.callbacks = callbacks; }

    @Nullable
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() { return holder.callbacks; }

    public void mute(boolean mute) {
        muted = mute;
        if (holder.callbacks != null) holder.callbacks.onVideoMute(mute);
    }

    public boolean isMuted() { return muted; }

    public void play() { }

    public void pause() { }

    public void stop() { }

    public boolean hasVideoContent() { return false; }
}
