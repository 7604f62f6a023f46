/*
 * Loads a member's contact phone numbers in two shapes at once: the current PhoneNumber model and
 * the older LegacyPhoneNumber. GetTaskCompat gets two mappers for the same Item, a remote call, a
 * cache read that fills both lists, and a hook that writes a legacy file cache. Only the current
 * list and any error reach GetPhoneNumbersResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetPhoneNumbersResult
import com.cyratia.core.models.snapi.PhoneNumber
import com.cyratia.api.models.items.PhoneNumber as LegacyPhoneNumber

internal class GetContactPhoneNumbersTaskCompat(
    private val membersClient: MembersClient,
    internal val memberId: String,
    itemCache: ItemCache
) : GetTaskCompat<PhoneNumber, LegacyPhoneNumber, GetPhoneNumbersResult>(itemCache, true) {

    /**
     * Both the current and the legacy lists are read under this single cache type, so each stored
     * item is mapped twice.
     */
    override val itemType: String = GetContactPhoneNumbersTaskCompat::class.java.name


    override fun map(item: Item): PhoneNumber = PhoneNumber.fromItem(item)

    /**
     * The legacy model is built from the item's compat form rather than from the Item directly.
     */
    override fun mapCompat(item: Item): LegacyPhoneNumber = LegacyPhoneNumber(item.toCompatItem())

    override fun success(items: List<PhoneNumber>, compatItems: List<LegacyPhoneNumber>, isStale: Boolean) = GetPhoneNumbersResult(items)

    override fun error(throwable: Throwable): GetPhoneNumbersResult = GetPhoneNumbersResult(error = throwable)

    override suspend fun api() = membersClient.getContactPhoneNumbers(memberId)

    /**
     * Reads the cache twice under one type with a different mapper and filter each time. The
     * legacy filter compares memberId.toString() with the string id, while the current one
     * compares the string fields directly.
     */
    override suspend fun cache() = ItemCacheResultCompat(
        itemCache.get(itemType, { phoneNumber: PhoneNumber -> phoneNumber.memberId == memberId }, this::map).items,
        itemCache.get(itemType, { phoneNumber: LegacyPhoneNumber -> phoneNumber.memberId.toString() == memberId }, this::mapCompat).items
    )

    // The legacy cache is keyed by the hash of the member search URL.
    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // A new FileGlobalCache is built on each call. The key is the decimal text of
        // String.hashCode, which can be negative. For example, href "h" and memberId "7" give the
        // key text of the hash of "h/search?member_id=7".
        FileGlobalCache(CoreApplication.instance).write("$href/search?member_id=$memberId".hashCode().toString(), data)
    }
}
