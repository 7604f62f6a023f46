package com.cyratia.cyratia.base.compose.effect.event

import androidx.compose.runtime.Immutable

/**
 * A one-shot UI event held in view state: it is [Triggered] until the UI has handled it and
 * reported that back, after which the view model sets it to [Consumed].
 */
@Immutable
sealed interface StateEvent {
    @Immutable
    data object Triggered : StateEvent {
        override fun toString(): String = "triggered"
    }

    @Immutable
    data object Consumed : StateEvent {
        override fun toString(): String = "consumed"
    }
}

/** Shorthand for [StateEvent.Triggered]. */
val triggered = StateEvent.Triggered

/** Shorthand for [StateEvent.Consumed]. */
val consumed = StateEvent.Consumed
