/*
 * A blank game type code or a game type of "0" counts as unknown home/away, and a repeating code
 * of "1" means the event repeats daily.
 */
package com.cyratia.cyratia.core.extensions

import com.cyratia.cyratia.core.models.snapi.Event

fun Event.isUnknownHomeAway() = gameTypeCode.isBlank() || gameType == "0"

fun Event.repeatsDaily() = repeatingTypeCode == "1"
