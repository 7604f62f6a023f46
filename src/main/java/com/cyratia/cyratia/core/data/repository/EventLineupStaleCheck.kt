/*
 * Reports a lineup entity as stale exactly when its own isStale says so.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.EventLineupEntity

internal val EventLineupStaleCheck: suspend (EventLineupEntity) -> Boolean = { it.isStale() }
