/*
 * Packs a partial set of game results into an HTTP request body. Each non-null field becomes a
 * named Data entry, null fields are left out, and the resulting list is wrapped in a Template
 * before conversion.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody
import okhttp3.RequestBody

data class EventResults(
    val pointsForTeam: Int? = null,
    val pointsForOpponent: Int? = null,
    val isOvertime: Boolean? = null,
    val isShootout: Boolean? = null,
    val shootoutPointsForTeam: Int? = null,
    val shootoutPointsForOpponent: Int? = null,
    val genericResults: String? = null,
) {
    fun toRequestBody(): RequestBody {
        // listOfNotNull drops unset fields, so EventResults(pointsForTeam = 3, isOvertime = true)
        // yields only points_for_team and is_overtime, kept in declaration order; genericResults
        // is sent under the key "results".
        val dataList = listOfNotNull(
                    pointsForTeam?.let { Data("points_for_team", it) },
                    pointsForOpponent?.let { Data("points_for_opponent", it) },
                    isOvertime?.let { Data("is_overtime", it) },
                    isShootout?.let { Data("is_shootout", it) },
                    shootoutPointsForTeam?.let { Data("shootout_points_for_team", it) },
                    shootoutPointsForOpponent?.let { Data("shootout_points_for_opponent", it) },
                    genericResults?.let { Data("results", it) })

        val template = Template(data = dataList)
        return template.toRequestBody()
    }
}
