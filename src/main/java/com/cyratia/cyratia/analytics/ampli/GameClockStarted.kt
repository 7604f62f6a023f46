/*
 * Builds the Game Clock Started event, which sets a name but no properties.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class GameClockStarted : BaseEvent() {

    init {
        eventType = "Game Clock Started"
    }
}
