/*
 * Copies existing members from another team into teamId with one server call, optionally inviting
 * them to join. Returned items carry nothing for this task, so map yields Unit. success reports
 * ImportRosterResult(true) and error reports false along with the throwable.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.ImportRosterResult

class ImportRosterFromOtherTeamTask(
    private val membersClient: MembersClient,
    private val memberIds: List<String>,
    private val teamId: String,
    private val inviteToJoin: Boolean,
    itemCache: ItemCache) : PutPostTask<Unit, ImportRosterResult>(itemCache) {

    override fun map(item: Item) {}

    override fun success(items: List<Unit>, isStale: Boolean) = ImportRosterResult(true)

    override fun error(throwable: Throwable) = ImportRosterResult(false, throwable)

    /**
     * Ids are joined with commas, e.g. listOf("a", "b") becomes "a,b", and the invite flag is sent
     * as the text "true" or "false".
     */
    override suspend fun api() = membersClient.importMemberFromOtherTeam(memberIds.joinToString(","), teamId, inviteToJoin.toString())

}
