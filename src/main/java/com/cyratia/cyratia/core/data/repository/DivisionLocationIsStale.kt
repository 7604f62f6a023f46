package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.LocationEntity

/**
 * Check if a division [LocationEntity] is considered that need to be refreshed
 * from the network.
 * param(entity): [LocationEntity] in question.
 * @return true if entity needs to be refreshed [LocationEntity].isStale() + false otherwise
 */
suspend fun divisionLocationIsStale(entity: LocationEntity): Boolean = entity.isStale()
