/*
 * Exposes the entity's own isStale check as a suspend predicate.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity

val adTargetingDataStaleCheck: suspend (AdTargetingDataEntity) -> Boolean = { it.isStale() }
