/*
 * Maps an Item into a user record by snake_case key, parsing three flags from text, then answers
 * role checks by exact match of highestRole against private role constants.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class User(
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
        val id: String
) {
    /**
     * Built once at construction, so an empty first or last name still leaves the space.
     */
    val fullName = "$firstName $lastName"

    /**
     * Case-sensitive exact match, so "Commissioner" gives false.
     */
    fun isCommissionerOrHigherOfAnyTeam() = listOf(ROLE_COMMISSIONER, ROLE_LEAGUE_OWNER).contains(highestRole)
    /**
     * Commissioner and league owner also count here as manager or higher.
     */
    fun isManagerOrHigherOfAnyTeam() = listOf(ROLE_MANAGER, ROLE_OWNER, ROLE_COMMISSIONER, ROLE_LEAGUE_OWNER).contains(highestRole)

    companion object {
        // String.toBoolean is true only for "true" ignoring case; any other text, such as "1",
        // becomes false.
        fun fromItem(item: Item) = item.run {
            User(
                    email = get("email"),
                    password = get("password"),
                    birthday = get("birthday"),
                    faceBookId = get("facebook_id"),
                    facebookAccessToken = get("facebook_access_token"),
                    firstName = get("first_name"),
                    lastName = get("last_name"),
                    isEligibleForFreeTrial = get("is_eligible_for_free_trial").toBoolean(),
                    receivesNewsletter = get("receives_newsletter").toBoolean(),
                    displayAdsOnTeamList = get("display_ads_on_team_list").toBoolean(),
                    highestRole = get("highest_role"),
                    id = get("id")
            )
        }

        // Neither role list holds these two, so such users fail both checks.
        private const val ROLE_NON_PLAYER = "non-player"
        private const val ROLE_PLAYER = "player"
        private const val ROLE_MANAGER = "team_manager"
        private const val ROLE_OWNER = "team_owner"
        private const val ROLE_COMMISSIONER = "commissioner"
        private const val ROLE_LEAGUE_OWNER = "league_owner"
    }
}
