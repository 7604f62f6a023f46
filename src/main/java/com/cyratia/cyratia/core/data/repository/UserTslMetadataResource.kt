/*
 * Returns true only when the given TSL metadata entity reports itself stale through isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.UserTslMetadataEntity

suspend fun userTslMetadataResource(
  userTslMetadata: UserTslMetadataEntity
): Boolean {
  if (userTslMetadata.isStale()) {
    return true
  }
  return false
}
