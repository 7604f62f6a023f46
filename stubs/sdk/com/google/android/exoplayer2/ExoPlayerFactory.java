// Stand-in for ExoPlayerFactory (removed after ExoPlayer 2.11; 2.14.2 is what is served): builds the player
// with SimpleExoPlayer.Builder, as the old factory did.
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
