/*
 * Builds the screen title: a loading resource while the event is null, an opponent line for games,
 * otherwise the event's name.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.states

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.snapi.Event

data class TitleState(
    private val event: Event?
) {
    fun getTitle(): DisplayText =
        if (event == null) {
            DisplayResIdText(R.string.global_loading)
        } else if (event.isGame) {
            val opponentName = event.opponentName
            // Home and unspecified games read "vs. <opponent>", and every other game reads "at
            // <opponent>", so an away game against Hawks gives "at Hawks".
            if (event.isHomeGame || event.isUnspecifiedGame) {
                DisplayStringText(String.format("vs. %s", opponentName))
            } else {
                DisplayStringText(String.format("at %s", opponentName))
            }
        } else {
            DisplayStringText(event.name)
        }
}
