/*
 * Delivers push messages from one shared flow to onNotification on the main thread, tied to a
 * LifecycleOwner. The companion flow is shared by every implementer, and onNotification does
 * nothing unless overridden. An implementer calls one of the two observe extensions from a
 * lifecycle owner to start delivery.
 */
package com.cyratia.cyratia.core.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyratia.cyratia.core.models.PushMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface NotificationRouter {

    fun onNotification(pushMessage: PushMessage) {
    }

    fun LifecycleOwner.observeNotifications() {
        // Collection runs until lifecycleScope is cancelled, which happens when the owner is
        // destroyed.
        lifecycleScope.launch {
            pushMessageFlow.collect {
                withContext(Dispatchers.Main) {
                    onNotification(it)
                }
            }
        }
    }

    fun LifecycleOwner.observeNotificationsWhileResumed() {
        lifecycleScope.launch {
            // Collection is cancelled when the owner drops below RESUMED and restarts on resume.
            // The flow has no replay, so messages emitted while paused are never delivered here.
            this@observeNotificationsWhileResumed.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pushMessageFlow.collect {
                    withContext(Dispatchers.Main) {
                        onNotification(it)
                    }
                }
            }
        }
    }

    companion object {
        val pushMessageFlow: SharedFlow<PushMessage> = MutableSharedFlow()
    }
}
