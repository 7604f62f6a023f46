/*
 * Turns an optional set of game results into an HTTP request body: each non-null field becomes a
 * keyed Data entry, and the collected entries are wrapped in a Template and serialised.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import okhttp3.RequestBody

data class EventResults(val pointsForTeam: Int? = null,
                        val pointsForOpponent: Int? = null,
                        val isOvertime: Boolean? = null,
                        val isShootout: Boolean? = null,
                        val shootoutPointsForTeam: Int? = null,
                        val shootoutPointsForOpponent: Int? = null,
                        val genericResults: String? = null) {

    fun toRequestBody(): RequestBody {

        // Null fields map to null slots, so only set values are sent; for example pointsForTeam =
        // 3 and isOvertime = true give two entries; genericResults goes under the key "results".
        val datas = arrayOf(
            pointsForTeam?.let { Data("points_for_team", it) },
            pointsForOpponent?.let { Data("points_for_opponent", it) },
            isOvertime?.let { Data("is_overtime", it)},
            isShootout?.let { Data("is_shootout", it)},
            shootoutPointsForTeam?.let { Data("shootout_points_for_team", it)},
            shootoutPointsForOpponent?.let { Data("shootout_points_for_opponent", it)},
            genericResults?.let {Data("results", it)}
        )

        // filterNotNull keeps the declared order of the remaining entries; if every field is null
        // the Template gets an empty list.
        val template = Template(datas.filterNotNull())
        return template.toRequestBody()
    }
}
