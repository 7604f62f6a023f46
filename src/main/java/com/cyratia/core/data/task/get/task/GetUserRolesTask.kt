/*
 * Builds one user's team roles by pairing contact items with member items, taken either from the
 * item cache or from a bulk roles request. cache() reads members and this user's contacts and
 * joins them on the contact's member id; handleCollection() splits a fresh response by its type
 * field, joins it the same way and rewrites both cache types, so the "personas" and
 * "persona_contact" names must match on both paths.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.models.snapi.Contact
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.TeamRole

class GetUserRolesTask(
        val userId: String,
        private val usersClient: UsersClient,
        itemCache: ItemCache
) : GetTask<TeamRole, GetTeamRolesResult>(itemCache, true) {

    override val itemType = "roles"


    override fun shouldForceRefresh(): Boolean = false

    override fun map(item: Item): TeamRole {
        // we shouldn't be calling this because we are overriding cache.
        throw IllegalStateException("Do not use")
    }

    override fun success(items: List<TeamRole>, isStale: Boolean): GetTeamRolesResult {
        return GetTeamRolesResult(roles = items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetTeamRolesResult {
        return GetTeamRolesResult(error = throwable)
    }

    override suspend fun cache(): ItemCacheResult<TeamRole> {
        checkCancelled()

        // Members are read first because an empty member cache means no role can be built, so the
        // contact lookup is skipped.
        val members = itemCache.get("personas", mappingFunction = { Member.fromItem(it) })
        checkCancelled()

        if (members.items.isEmpty()) {
            return ItemCacheResult()
        }

        // Only contacts whose userId equals this task's userId are read, which keeps other users'
        // cached contacts out of the result.
        val contacts = itemCache.get("persona_contact", predicate = { it.userId == userId }, mappingFunction = { Contact.fromItem(it) })
        checkCancelled()

        if (contacts.items.isNotEmpty()) {
            // The return inside this inline map leaves cache() itself: if any contact has no
            // cached member with its memberId, the whole result is empty rather than that one
            // contact being dropped.
            return ItemCacheResult(items = contacts.items.map { contact ->
                val memberForContact = members.items.firstOrNull { it.id == contact.memberId }
                        ?: return ItemCacheResult()

                TeamRole.fromItems(memberForContact, contact)
            })
        }

        return ItemCacheResult()
    }

    override suspend fun api() = usersClient.bulkLoadRoles(userId = userId, contactUserId = userId)

    override suspend fun handleCollection(cjCollection: CJCollection?, clearCacheOnSuccess: Boolean, itemType: String): GetTeamRolesResult {
        cjCollection ?: return error(Exception())

        // Both types are cleared before any put, so afterwards the cache holds only this
        // response's pairs; a response with no matching pairs leaves both empty.
        itemCache.removeAll("persona_contact")
        itemCache.removeAll("personas")

        val items = cjCollection.collection.items ?: listOf()

        val contacts = items.filter { it["type"] == "contact" }
        val members = items.filter { it["type"] == "member" }

        return GetTeamRolesResult(contacts.mapNotNull { contact ->
            val teamrole = Contact.fromItem(contact)
            // A contact with no member item of the same id in this response is skipped.
            // Only members paired with a contact get cached.
            val memberItem = members.firstOrNull { it["id"] == teamrole.memberId }
                    ?: return@mapNotNull null
            itemCache.put("persona_contact", contact)
            val member = Member.fromItem(memberItem)
            itemCache.put("personas", memberItem)

            TeamRole.fromItems(member, teamrole)
        })
    }
}
