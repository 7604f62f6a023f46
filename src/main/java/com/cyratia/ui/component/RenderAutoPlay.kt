package com.cyratia.ui.component

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/**
 * Starts playback of the current Player by setting playWhenReady.
 *
 * @param playerState The MutableState holding the current Player instance.
 */
internal class RenderAutoPlay(
    private val playerState: MutableState<Player?>
) : () -> Unit {
    override fun invoke() {
        // Throws if no Player is stored yet, so run this only after RenderOnPlayerHandler has
        // assigned one.
        playerState.value!!.playWhenReady = true
    }
}
