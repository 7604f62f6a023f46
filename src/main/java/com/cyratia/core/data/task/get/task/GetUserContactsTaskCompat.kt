/*
 * Fetches one user's contacts for a single member through the generic GetTaskCompat flow. api()
 * asks the users client, and cache() reads cached items filtered to this member. map and mapCompat
 * turn each cached Item into the core Contact and the api items Contact, and success or error
 * wraps the outcome in a GetContactsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.models.snapi.Contact

class GetUserContactsTaskCompat(private val usersClient: UsersClient,
                                private val userId: String, val memberId: String,
                                itemCache: ItemCache) :
    GetTaskCompat<Contact, com.cyratia.api.models.items.Contact, GetContactsResult>(itemCache, true) {

    /**
     * The key holds the member's hashCode rather than the id, so two members whose ids share a
     * hash share this type; cache() therefore also filters on memberId.
     */
    override val itemType: String = "user_${userId}_contacts${memberId.hashCode()}"

    override fun map(item: Item): Contact = Contact.fromItem(item)

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Contact =
        com.cyratia.api.models.items.Contact(item.toCompatItem())

    override fun success(items: List<Contact>,
                         compatItems: List<com.cyratia.api.models.items.Contact>,
                         isStale: Boolean): GetContactsResult =
        GetContactsResult(items, compatItems, isStale)

    override fun error(throwable: Throwable): GetContactsResult =
        GetContactsResult(error = throwable)

    override suspend fun api() = usersClient.getUserContacts(userId, memberId)

    // Reads this member's cached contacts, mapped to both the core and the compat models.
    override suspend fun cache(): ItemCacheResultCompat<Contact, com.cyratia.api.models.items.Contact> {
        val items = itemCache.get(itemType, { it.memberId == memberId }, ::map).items
        // This is a second, separate read with the same filter, here mapped to the compat model.
        val compatItems = itemCache.get(itemType, { it.memberId == memberId }, ::mapCompat).items
        return ItemCacheResultCompat(items, compatItems)
    }

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // The file name is the Int hashCode of href plus the query string, written as text, so it
        // can start with a minus sign.
        FileGlobalCache(CoreApplication.instance)
                .write("$href/?user_id=$userId&member_id=$memberId".hashCode().toString(), data)
    }

}
