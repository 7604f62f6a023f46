package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import com.cyratia.ui.component.VideoPlayer.InteractionEvent

/**
 * Player listener used by Render.
 * Handles play/pause state transitions and fires [InteractionEvent] callbacks.
 *
 * @param onInteraction Lambda fired with InteractionEvent.Play / Unpause / Pause.
 * @param hasPlayedState The flag tracking whether the player had been started.
 */
internal class RenderPlayerListener(
    private val onInteraction: (InteractionEvent) -> Unit,
    private val hasPlayedState: MutableState<Boolean>
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        Log.d(VideoPlayer.LOG_TAG, "Render() - onIsPlayingChanged() - isPlaying: $isPlaying")

        if (isPlaying) {
            // The first start seen with this state reports Play; every later resume reports
            // Unpause.
            if (hasPlayedState.value) {
                onInteraction(InteractionEvent.Unpause)
            } else {
                onInteraction(InteractionEvent.Play)
            }
            // Set after reporting, so the callback for the first start still sees false.
            hasPlayedState.value = true
        } else {
            // Every stop reports Pause, whether it comes from the user, buffering or reaching the
            // end.
            onInteraction(InteractionEvent.Pause)
        }
    }
}
