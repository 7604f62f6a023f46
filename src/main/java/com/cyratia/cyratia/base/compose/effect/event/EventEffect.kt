package com.cyratia.cyratia.base.compose.effect.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue

/**
 * Runs [action] once each time [event] becomes triggered, then calls [onConsumed] so the view
 * model can mark it consumed.
 */
@Composable
fun EventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEvent.Triggered) {
            currentAction()
            currentOnConsumed()
        }
    }
}

/** [EventEffect] for an event carrying content; [action] receives the content. */
@Composable
fun <T> EventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEventWithContentTriggered<T>) {
            currentAction(event.content)
            currentOnConsumed()
        }
    }
}

/**
 * Like [EventEffect], for navigation: the event is reported consumed before [action] runs, so a
 * screen left by the navigation does not handle it again when it comes back.
 */
@Composable
fun NavigationEventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEvent.Triggered) {
            currentOnConsumed()
            currentAction()
        }
    }
}

/** [NavigationEventEffect] for an event carrying content; [action] receives the content. */
@Composable
fun <T> NavigationEventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    val currentOnConsumed by rememberUpdatedState(onConsumed)
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(event) {
        if (event is StateEventWithContentTriggered<T>) {
            currentOnConsumed()
            currentAction(event.content)
        }
    }
}
