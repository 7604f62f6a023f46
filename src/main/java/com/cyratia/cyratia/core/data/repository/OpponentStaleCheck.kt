/*
 * Judges an opponent entity stale using only its isStale result.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.OpponentEntity

internal val OpponentStaleCheck: suspend (OpponentEntity) -> Boolean = { it.isStale() }
