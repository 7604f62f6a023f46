/*
 * Reports whether a contact list is empty or holds stale entries.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.ContactEntity

suspend fun contactsResource(contacts: List<ContactEntity>): Boolean {
  // An empty list gives true at once; otherwise one stale contact is enough.
  if (contacts.isEmpty() || contacts.any { it.isStale() }) {
    return true
  }
  return false
}
