/*
 * Supplies the user-specific hooks for a GetTask that loads a user's contacts: api fetches them
 * through usersClient for the given member ids, map converts each Item to a Contact, and success
 * or error wrap the outcome in a GetContactsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.models.snapi.Contact

class GetUserContactsTask(
  private val usersClient: UsersClient,
  private val userId: String,
  private val memberIds: String,
  itemCache: ItemCache,
) : GetTask<Contact, GetContactsResult>(itemCache, true) {

  /**
   * Folds userId and the hash of memberIds into the key, so different member lists for one user
   * get different keys unless their hashCode values collide.
   */
  override val itemType: String = "user_${userId}_contacts${memberIds.hashCode()}"

  override fun map(item: Item): Contact {
    return Contact.fromItem(item)
  }

  override fun success(items: List<Contact>, isStale: Boolean): GetContactsResult {
    return GetContactsResult(items, isStale = isStale, error = null)
  }

  override fun error(throwable: Throwable): GetContactsResult {
    return GetContactsResult(isStale = false, error = throwable)
  }

  override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
    return usersClient.getUserContacts(userId, memberIds)
  }
}
