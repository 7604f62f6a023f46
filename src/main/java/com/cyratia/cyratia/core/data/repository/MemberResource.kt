/*
 * Returns true only when the given member reports itself stale through isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.MemberEntity

suspend fun memberResource(member: MemberEntity): Boolean {
  if (member.isStale()) {
    return true
  }
  return false
}
