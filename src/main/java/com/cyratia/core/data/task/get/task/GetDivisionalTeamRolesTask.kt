/*
 * Builds one team role for a user in a team by chaining three other get tasks that all share this
 * task's item cache: the user's personas, the team's commissioners, and then the contacts of the
 * persona found in both lists. execute is overridden as a whole, so the inherited cache, api and
 * map steps are never used here. The result is stale if any of the three lookups was stale. Every
 * failure to find a match comes back as an error result rather than as a thrown exception.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.models.snapi.Contact
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.TeamRole

class GetDivisionalTeamRolesTask(
    private val usersClient: UsersClient,
    private val teamId: String,
    private val userId: String,
    itemCache: ItemCache
) : GetTask<TeamRole, GetTeamRolesResult>(itemCache, true) {

    override val itemType = "divisional_roles"

    /**
     * map, cache and api throw because the overridden execute never calls them, so any call to
     * them breaks this task's flow.
     */
    override fun map(item: Item) = throw IllegalStateException("Do not use")

    override fun success(
        items: List<TeamRole>,
        isStale: Boolean
    ) = GetTeamRolesResult(items, isStale = isStale)

    override fun error(throwable: Throwable) = GetTeamRolesResult(error = throwable)

    override suspend fun cache() = throw IllegalStateException("Do not use")

    override suspend fun api() = throw IllegalStateException("Do not use")

    override suspend fun execute(forceRefresh: Boolean): GetTeamRolesResult {
        // Each sub-task gets the same forceRefresh flag, and the cast requires that sub-task to
        // return a GetMembersResult.
        val getPersonas =
            GetPersonasTask(usersClient, itemCache, userId).execute(forceRefresh) as GetMembersResult
        val getCommissioners =
            GetCommissionersTask(usersClient, itemCache, teamId).execute(forceRefresh) as GetMembersResult

        // Uses the first of the user's personas that is also a commissioner; returns an
        // error result here if none match.
        val intersectedMember: Member = getPersonas.members.firstOrNull { member ->
            getCommissioners.members.any { commissioner ->
                commissioner.id == member.id
            }
        } ?: return error(throwable = NoSuchElementException("Could not find commissioner persona"))

        // Contacts are fetched only for the matched persona's id, and that id is used again below
        // to pick the contact.
        val getContacts = GetMemberContactsTask(usersClient, intersectedMember.id, itemCache)
            .execute(forceRefresh) as GetContactsResult
        val relevantContact: Contact? = getContacts.contacts.firstOrNull { contact ->
            contact.memberId == intersectedMember.id
        }

        return if (relevantContact != null) {
            // For example, fresh personas, stale commissioners and fresh contacts give isStale =
            // true.
            success(
                items = listOf(TeamRole.fromItems(intersectedMember, relevantContact)),
                isStale = getPersonas.isStale || getCommissioners.isStale || getContacts.isStale
            )
        } else {
            // A persona that matches but has no contact with its memberId still ends as an error
            // result, not as an empty success.
            error(throwable = NullPointerException("Could not find contact for member"))
        }
    }
}
