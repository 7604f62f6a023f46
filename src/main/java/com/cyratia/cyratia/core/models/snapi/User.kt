/*
 * Builds a user record from a server item, turning flag and count strings into typed values, and
 * derives display name, initials and role checks from the stored fields.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

import java.util.Locale

import kotlin.text.firstOrNull
import kotlin.text.toIntOrNull

data class User(
    val id: String,
    val email: String,
    val password: String,
    val birthday: String,
    val faceBookId: String,
    val facebookAccessToken: String,
    val firstName: String,
    val lastName: String,
    val isEligibleForFreeTrial: Boolean,
    val receivesNewsletter: Boolean,
    val displayAdsOnTeamList: Boolean,
    val highestRole: String,
    val teamCount: Int,
    val ppid: String? = null
) {

    val fullName = "$firstName $lastName"
    /**
     * Takes the first letter of each name, or nothing for an empty name, and uppercases with
     * Locale.ROOT so the result doesn't vary by device locale; "ada" and "" give "A".
     */
    val initials = ("" + (firstName.firstOrNull() ?: "") + (lastName.firstOrNull() ?: "")).uppercase(Locale.ROOT)

    /**
     * Parses highestRole on each call and compares it by RoleType ordering, as the manager check
     * below also does.
     */
    fun isCommissionerOrHigherOfAnyTeam(): Boolean {
        return TeamRole.RoleType.fromServerValue(highestRole) >= TeamRole.RoleType.LeagueCommissioner
    }

    fun isManagerOrHigherOfAnyTeam(): Boolean {
        return TeamRole.RoleType.fromServerValue(highestRole) >= TeamRole.RoleType.TeamManager
    }

    companion object {
        /**
         * Flags are true only for a case-insensitive "true"; a non-numeric teams_count such as
         * "abc" becomes -1.
         */
        fun fromItem(item: Item): User {
            return User(
                item["id"],
                item["email"],
                item["password"],
                item["birthday"],
                item["facebook_id"],
                item["facebook_access_token"],
                item["first_name"],
                item["last_name"],
                item["is_eligible_for_free_trial"].toBoolean(),
                item["receives_newsletter"].toBoolean(),
                item["display_ads_on_team_list"].toBoolean(),
                item["highest_role"],
                item["teams_count"].toIntOrNull() ?: -1,
                item.getNullableValue("ppid")
            )
        }
    }
}
