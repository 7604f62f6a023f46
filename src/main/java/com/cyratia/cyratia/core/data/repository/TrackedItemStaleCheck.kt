/*
 * Lets callers check whether a tracked item entity is stale, using its own isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.TrackedItemEntity

internal class TrackedItemStaleCheck {

    suspend operator fun invoke(entity: TrackedItemEntity) = entity.isStale()
}
