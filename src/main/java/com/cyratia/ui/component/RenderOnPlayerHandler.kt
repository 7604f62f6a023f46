package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import com.cyratia.ui.component.VideoPlayer.InteractionEvent

/**
 * onPlayer callback used by Render.
 * Adds the [RenderPlayerListener] and stores the newly created Player instance.
 *
 * @param onInteraction Forwarded from Render's signature.
 * @param hasPlayedState The flag tracking whether the player had been started.
 * @param playerState The MutableState to store the Player instance.
 */
internal class RenderOnPlayerHandler(
    private val onInteraction: (InteractionEvent) -> Unit,
    private val hasPlayedState: MutableState<Boolean>,
    private val playerState: MutableState<Player?>
) : (Player) -> Unit {
    override fun invoke(player: Player) {
        // Attached before the player is published, so its first isPlaying change is already
        // reported. Calling this twice with one player adds two listeners and doubles every event.
        player.addListener(RenderPlayerListener(onInteraction, hasPlayedState))
        Log.d(VideoPlayer.LOG_TAG, "Render() - onPlayer() - Assigning new Player.")
        playerState.value = player
    }
}
