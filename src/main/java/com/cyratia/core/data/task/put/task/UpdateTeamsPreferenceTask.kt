/*
 * Sends edited team preferences as a PUT keyed by the team id, and returns an
 * UpdateTeamsPreferenceResult. After the base handling, each returned item is also written into
 * the "active_teams_preferences" cache entry, so that list reflects the update.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.put.result.UpdateTeamsPreferenceResult
import com.cyratia.core.models.snapi.TeamsPreference
import okhttp3.RequestBody

class UpdateTeamsPreferenceTask(
    private val teamsClient: TeamsClient,
    private val teamsPreference: TeamsPreference,
    itemCache: ItemCache
) : PutPostTask<TeamsPreference, UpdateTeamsPreferenceResult>(itemCache) {

    override suspend fun api() =
        teamsClient.putTeamPreferences(teamsPreference.teamId, toRequestBody(teamsPreference))

    /**
     * The cache key here is a fixed string, while the other update tasks key by class name.
     */
    override val itemType = "teams_preferences"

    override fun success(items: List<TeamsPreference>, isStale: Boolean): UpdateTeamsPreferenceResult =
        UpdateTeamsPreferenceResult.Success(items.first())

    override fun error(throwable: Throwable): UpdateTeamsPreferenceResult =
        UpdateTeamsPreferenceResult.Error(throwable)

    override fun map(item: Item): TeamsPreference = TeamsPreference.fromItem(item)

    override suspend fun handleCollection(
        cjCollection: CJCollection?,
        clearCacheOnSuccess: Boolean,
        itemType: String
    ): UpdateTeamsPreferenceResult {
        // The base handling runs first and its result is returned unchanged. The cast relies on
        // the base producing this task's result type through success() or error().
        val result = super.handleCollection(cjCollection, clearCacheOnSuccess, itemType) as UpdateTeamsPreferenceResult

        // Keep the cached active team preferences in sync with the updated items
        cjCollection?.collection?.items?.forEach {
            // A null collection, collection or item list skips this step, and so does a null
            // itemCache.
            itemCache?.replaceIfExists(
                "active_teams_preferences",
                it
            )
        }

        return result
    }

    /**
     * Five preference fields go in the body, while teamId travels in the request path.
     */
    private fun toRequestBody(teamsPreference: TeamsPreference): RequestBody =
        Template(
            listOf(
                Data("age_group", teamsPreference.ageGroup),
                Data("alternate_sport_name", teamsPreference.alternateSportName),
                Data("gender", teamsPreference.gender),
                Data("member_sort_order", teamsPreference.memberSortOrder),
                Data("skill_level", teamsPreference.skillLevel)
            )
        ).toRequestBody()
}
