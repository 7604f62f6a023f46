/*
 * Provides a VideoPlayer interaction callback that discards every event it receives.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import com.cyratia.ui.component.VideoPlayer

private object VideoInteractionIgnored : (VideoPlayer.InteractionEvent) -> Unit {
    override fun invoke(event: VideoPlayer.InteractionEvent) {
        // Intentionally do nothing.
    }
}
