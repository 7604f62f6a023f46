/*
 * Builds a PUT request from a team's editable fields and sends it through the teams client, then
 * wraps the response in an UpdateTeamResult. The overrides give PutPostTask the network call, the
 * cache item type, the conversion from Item to Team, and the success and error wrappers.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.put.result.UpdateTeamResult
import com.cyratia.core.models.snapi.Team
import okhttp3.RequestBody

class UpdateTeamTask(private val teamsClient: TeamsClient, private val team: Team, itemCache: ItemCache) : PutPostTask<Team, UpdateTeamResult>(itemCache) {
    override suspend fun api() = teamsClient.putTeam(team.id, toRequestBody(team))

    override val itemType = Team::class.java.name

    /**
     * Only the first mapped team is kept, and isStale is ignored; items.first() throws if the list
     * is empty.
     */
    override fun success(items: List<Team>, isStale: Boolean): UpdateTeamResult = UpdateTeamResult.Success(items.first())

    override fun error(throwable: Throwable): UpdateTeamResult = UpdateTeamResult.Error(throwable)

    override fun map(item: Item): Team = Team.fromItem(item)

    /**
     * Only name, country, postal code and sport id are sent, so other Team properties are left out
     * of the request.
     */
    private fun toRequestBody(team: Team): RequestBody =
            Template(listOf(
                    Data("name", team.name),
                    Data("location_country", team.locationCountry),
                    Data("location_postal_code", team.locationPostalCode),
                    Data("sport_id", team.sportId)
            )).toRequestBody()
}
