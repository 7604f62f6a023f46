package com.cyratia.ui.component

import com.cyratia.ui.component.VideoPlayer.InteractionEvent

/**
 * No-op interaction callback used by Render.
 * Singleton object since it carries no state.
 */
internal object RenderNoOpInteraction : (InteractionEvent) -> Unit {
    /**
     * Discards every event; nothing is logged or forwarded.
     */
    override fun invoke(it: InteractionEvent) = Unit
}
