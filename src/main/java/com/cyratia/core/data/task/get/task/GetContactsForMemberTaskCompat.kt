/*
 * Loads one member's contacts and builds both the current Contact model and the older
 * com.cyratia.api.models.items.Contact model from the same Item data. As a GetTaskCompat subclass
 * it supplies a filtered cache read, a members-client fetch, two mappers, result builders and a
 * legacy file write. The cache filters and the legacy file key both use memberId, so each instance
 * serves a single member.
 */
package com.cyratia.core.data.task.get.task

import android.content.Context
import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetContactsForMemberResult
import com.cyratia.core.models.snapi.Contact

class GetContactsForMemberTaskCompat constructor(
    private val membersClient: MembersClient,
    private val memberId: String,
    itemCache: ItemCache
): GetTaskCompat<Contact, com.cyratia.api.models.items.Contact, GetContactsForMemberResult>(itemCache, true) {
    /**
     * The task's class name, not the Contact model's, is the cache type key for this list.
     */
    override val itemType = GetContactsForMemberTaskCompat::class.java.name


    // Reads the same cached items twice: once as current models, once as compat models
    override suspend fun cache() = ItemCacheResultCompat(
        itemCache.get(itemType, { contact -> contact.memberId == memberId }, ::map).items,
        itemCache.get(itemType, { contact -> contact.memberId.toString() == memberId }, ::mapCompat).items
    )

    /**
     * The contacts come from the members client, scoped to the member this task was built for.
     */
    override suspend fun api() = membersClient.getContactsForMember(memberId)

    override fun map(item: Item): Contact = Contact.fromItem(item)

    /**
     * The compat model's memberId is compared through toString() in cache(), while the current
     * model's is compared directly as a String.
     */
    override fun mapCompat(item: Item) = com.cyratia.api.models.items.Contact(item.toCompatItem())

    /**
     * compatItems is accepted here, but the result is built only from the current models and the
     * stale flag.
     */
    override fun success(items: List<Contact>, compatItems: List<com.cyratia.api.models.items.Contact>, isStale: Boolean): GetContactsForMemberResult =
        GetContactsForMemberResult(items, isStale = isStale)

    override fun error(throwable: Throwable): GetContactsForMemberResult =
        GetContactsForMemberResult(error = throwable)

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        val cache = FileGlobalCache(CoreApplication.getInstance() as Context)
        // The file name is the decimal hashCode of this member's search URL, so it can be negative
        // (a hash of -731 gives "-731"), and URLs with equal hashes share a file.
        cache.write("${href}/search?member_id=${memberId}".hashCode().toString(), data)

    }
}
