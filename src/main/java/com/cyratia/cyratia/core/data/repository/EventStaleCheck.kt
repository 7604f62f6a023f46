/*
 * Flags an event entity stale by handing off to its isStale check.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.EventEntity

internal val EventStaleCheck: suspend (EventEntity) -> Boolean = { it.isStale() }
