/*
 * Sends a new time zone string for one team to the teams client. No cache is passed to the base
 * task, and the result records only an error, if any.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class UpdateTeamTimeZoneTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    private val timeZone: String) : PutPostTask<Boolean, SimpleResult>(null) {
    override suspend fun api() = teamsClient.updateTeamTimeZone(teamId, timeZone)

    override
    /**
     * Returned items carry no data, and each one becomes true.
     */
    fun map(item: Item) = true

    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()

    override fun error(throwable: Throwable) = SimpleResult(throwable)

}
