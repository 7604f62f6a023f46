/*
 * Returns true only when the given contact reports itself stale through isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.ContactEntity

suspend fun contactResource(contact: ContactEntity): Boolean {
  if (contact.isStale()) {
    return true
  }
  return false
}
