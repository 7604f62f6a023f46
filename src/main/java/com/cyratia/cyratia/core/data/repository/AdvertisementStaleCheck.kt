/*
 * Lets callers check whether an advertisement entity is stale, using the entity's own isStale
 * result.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity

internal class AdvertisementStaleCheck {

    suspend operator fun invoke(entity: AdvertisementEntity) = entity.isStale()
}
