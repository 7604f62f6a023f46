package com.cyratia.cyratia.base.compose.effect.event

import androidx.compose.runtime.Immutable

/** A one-shot UI event that carries [T] while triggered; see [StateEvent]. */
@Immutable
sealed interface StateEventWithContent<out T>

/** The consumed state shared by every [StateEventWithContent]. */
@Immutable
data object StateEventWithContentConsumed : StateEventWithContent<Nothing> {
    override fun toString(): String = "consumed"
}
