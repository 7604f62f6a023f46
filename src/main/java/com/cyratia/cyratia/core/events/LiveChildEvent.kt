/*
 * Event holding a live child message, its Firebase event type and an optional earlier name. The
 * timer starts as null and is assigned separately after construction.
 */
package com.cyratia.cyratia.core.events

import com.cyratia.cyratia.core.managers.live.FirebaseEventType
import com.cyratia.cyratia.core.models.live.BaseLiveChild
import com.cyratia.cyratia.core.models.live.LiveTimer

class LiveChildEvent(var message: BaseLiveChild, var eventType: FirebaseEventType, var prevName: String? = null) {
    var timer: LiveTimer? = null
}
