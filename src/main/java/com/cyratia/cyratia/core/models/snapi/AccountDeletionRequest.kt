/*
 * Turns a deletion-request Item into a typed value, and turns that value back into a request body.
 * fromItem reads each field by its key and maps the status string to the enum. toRequestBody wraps
 * a single Data entry in a Template.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody
import okhttp3.RequestBody

data class AccountDeletionRequest(
    val id: String,
    val userId: String,
    val activeOwnedTeamIds: List<String>,
    val status: DeleteRequestStatus,
    val createdAt: String,
    val updated_at: String
) {
    companion object {
        fun fromItem(item: Item): AccountDeletionRequest {
            // Only the exact strings REQUESTED, TEAM_OWNER and LEAGUE_OWNER match, and any other
            // text falls to NO_REQUEST_DATA; for example, "requested" in lower case gives
            // NO_REQUEST_DATA.
            return AccountDeletionRequest(
                item.get("id"),
                item.get("user_id"),
                item.getList("active_owned_team_ids"),
                when (item.get("status")) {
                    "REQUESTED" -> DeleteRequestStatus.REQUESTED
                    "TEAM_OWNER" -> DeleteRequestStatus.TEAM_OWNER
                    "LEAGUE_OWNER" -> DeleteRequestStatus.LEAGUE_OWNER
                    else -> DeleteRequestStatus.NO_REQUEST_DATA
                },
                item.get("created_at"),
                item.get("updated_at")
            )
        }
    }

    enum class DeleteRequestStatus {
        REQUESTED,
        TEAM_OWNER,
        LEAGUE_OWNER,
        /**
         * Catch-all value for any status string the when in fromItem does not match.
         */
        NO_REQUEST_DATA
    }

    /**
     * Only userId goes into the body; id, status, team ids and timestamps are left out.
     */
    fun toRequestBody(): RequestBody {
        val data = listOf(Data("user_id", userId))
        return Template(data).toRequestBody()
    }
}
