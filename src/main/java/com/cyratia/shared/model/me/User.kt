/*
 * Describes a user account as decoded from JSON with kotlinx.serialization: each snake_case key is
 * bound to a camelCase property through @SerialName, and properties without an annotation use
 * their own name as the key. Apart from objId, every property is nullable. None has a default
 * value, so in a default Json setup a missing key fails decoding, while an explicit null is
 * accepted.
 */
package com.cyratia.shared.model.me

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Instant fields are read with kotlinx-datetime's default serializer, which expects ISO-8601
 * strings. The ID list types differ: commissionedTeamIds and managedDivisionIds hold strings,
 * while the managed and owned team lists and ownedDivisionIds hold Ints.
 */
@Serializable
data class User(@SerialName("id") val objId: Int,
                @SerialName("first_name") val firstName: String?,
                @SerialName("last_name") val lastName: String?,
                @SerialName("active_teams_count") val activeTeamsCount: Int?,
                @SerialName("address_country") val addressCountry: String?,
                @SerialName("address_state") val addressState: String?,
                val birthday: Instant?,
                @SerialName("can_send_messages") val canSendMessages: Boolean?,
                @SerialName("commissioned_team_ids") val commissionedTeamIds: List<String>?,
                @SerialName("created_at") val createdAt: Instant?,
                @SerialName("display_ads_on_team_list") val displayAdsOnTeamList: Boolean?,
                val email: String?,
                @SerialName("has_cc") val hasCc: Boolean?,
                @SerialName("highest_role") val highestRole: String?,
                @SerialName("is_admin") val isAdmin: Boolean?,
                @SerialName("is_eligible_for_free_trial") val isEligibleForFreeTrial: Boolean?,
                @SerialName("is_lab_rat") val isLabRat: Boolean?,
                @SerialName("managed_division_ids") val managedDivisionIds: List<String>?,
                @SerialName("managed_divisions_count") val managedDivisionsCount: Int?,
                @SerialName("managed_team_ids") val managedTeamIds: List<Int>?,
                @SerialName("owned_division_ids") val ownedDivisionIds: List<Int>?,
                @SerialName("owned_team_ids") val ownedTeamIds: List<Int>?,
                @SerialName("person_uuid") val personUuid: String?,
                @SerialName("receives_newsletter") val receivesNewsletter: Boolean?,
                @SerialName("teams_count") val teamsCount: Int?,
                val type: String?,
                @SerialName("updated_at") val updatedAt: Instant?,
                val ppid: String?
)
