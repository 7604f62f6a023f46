/*
 * Returns true only when the given advertisement entity reports itself stale through isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity

suspend fun userAdvertisementsResource(
  advertisementEntity: AdvertisementEntity
): Boolean {
  if (advertisementEntity.isStale()) {
    return true
  }
  return false
}
