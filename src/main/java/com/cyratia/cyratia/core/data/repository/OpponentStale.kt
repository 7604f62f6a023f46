/*
 * Wraps the opponent entity's isStale check under a file-private name.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.OpponentEntity

private fun OpponentEntity.isOpponentStale(): Boolean = isStale()
