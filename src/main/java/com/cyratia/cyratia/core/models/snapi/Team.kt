/*
 * Turns a generic API Item into an immutable Team and answers simple questions about it. fromItem
 * reads each field by key, turns text into booleans and integers, adds the two member counts into
 * one total, and builds a logo thumbnail URL sized for the device's memory. Builder starts from an
 * existing Team, lets a caller replace the name, postal code, sport and country, and produces a
 * new Team through copy. isInDivision, isFromUS and isFromCanada read only fields already on the
 * instance, so they work the same on parsed and rebuilt teams.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.DeviceMemoryChecker
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * As a data class, two Teams are equal only when every constructor field matches, the link and URL
 * strings included.
 */
data class Team(
    val id: String,
    val isHiddenOnDashboard: Boolean,
    val isArchivedSeason: Boolean,
    val isInLeague: Boolean,
    val locationCountry: String,
    val locationPostalCode: String,
    val locationState: String,
    val name: String,
    val planId: String,
    val sportId: String,
    val timeZoneDescription: String,
    val timeZoneIanaName: String,
    val timeZoneOffset: String,
    val hasReachedRosterLimit: Boolean,
    val rosterLimit: Int?,
    val timeZone: String,
    val divisionId: String,
    val divisionRootId: String,
    val billedAt: DateTime?,
    val isGatewayRequiredForSms: Boolean,
    val isGameDay: Boolean,
    val teamLogoLink: String,
    val teamPhotoLink: String,
    val teamStoreLink: String,
    val firebaseShardUrl: String,
    val totalMemberCount: Int,
    val teamLogoThumbLink: String,
    val availabilitiesLink: String,
    val teamPreferencesLink: String,
    val planLink: String,
    val planSelectionLink: String,
    val createdAt: String?,
    val activePaymentProvider: String?,
    val defaultPaymentProvider: String?,
    val pgrAdUnitHeroId: String?,
    val pgrAdUnitInlineId: String?,
    val isRetired: Boolean?,
    val healthCheckQuestionnaireTemplateUrl: String?,
) {

    /**
     * Every private field starts from the matching field of from, so any value the caller does not
     * override comes back in build unchanged.
     */
    class Builder(val from: Team) {
        private var id: String = from.id
        private var isHiddenOnDashboard: Boolean = from.isHiddenOnDashboard
        private var isArchivedSeason: Boolean = from.isArchivedSeason
        private var isInLeague: Boolean = from.isInLeague
        private var locationCountry: String = from.locationCountry
        private var locationPostalCode: String = from.locationPostalCode
        private var locationState: String = from.locationState
        private var name: String = from.name
        private var planId: String = from.planId
        private var sportId: String = from.sportId
        private var timeZoneDescription: String = from.timeZoneDescription
        private var timeZoneIanaName: String = from.timeZoneIanaName
        private var timeZoneOffset: String = from.timeZoneOffset
        private var hasReachedRosterLimit: Boolean = from.hasReachedRosterLimit
        private var rosterLimit: Int? = from.rosterLimit
        private var timeZone: String = from.timeZone
        private var divisionId: String = from.divisionId
        private var divisionRootId: String = from.divisionRootId
        private var billedAt: DateTime? = from.billedAt
        private var isGatewayRequiredForSms: Boolean = from.isGatewayRequiredForSms
        private var isGameDay: Boolean = from.isGameDay
        private var teamLogoLink: String = from.teamLogoLink
        private var teamPhotoLink: String = from.teamPhotoLink
        private var teamStoreLink: String = from.teamStoreLink
        private var firebaseShardUrl: String = from.firebaseShardUrl
        private var totalMemberCount: Int = from.totalMemberCount
        private var teamLogoThumbLink: String = from.teamLogoThumbLink
        private var availabilitiesLink: String = from.availabilitiesLink
        private var teamPreferencesLink: String = from.teamPreferencesLink
        private var planLink: String = from.planLink
        private var createdAt: String? = from.createdAt
        private var activePaymentProvider: String? = from.activePaymentProvider
        private var defaultPaymentProvider: String? = from.defaultPaymentProvider
        private var pgrAdUnitHeroId: String? = from.pgrAdUnitHeroId
        private var pgrAdUnitInlineId: String? = from.pgrAdUnitInlineId
        private var isRetired: Boolean? = from.isRetired
        private var healthCheckQuestionnaireTemplateUrl: String? = from.healthCheckQuestionnaireTemplateUrl

        /**
         * Each setter returns this Builder through apply, so calls chain, for example
         * Builder(team).name("Lions").sportId("7").build().
         */
        fun name(name: String) = apply { this.name = name }
        fun locationPostalCode(locationPostalCode: String) =
            apply { this.locationPostalCode = locationPostalCode }

        fun sportId(sportId: String) = apply { this.sportId = sportId }
        fun locationCountry(locationCountry: String) = apply { this.locationCountry = locationCountry }

        // planSelectionLink is kept from the source team
        fun build(): Team {
            // copy returns a new Team and leaves from as it was, so the source team stays valid
            // after build.
            return from.copy(
                id = id,
                isHiddenOnDashboard = isHiddenOnDashboard,
                isArchivedSeason = isArchivedSeason,
                isInLeague = isInLeague,
                locationCountry = locationCountry,
                locationPostalCode = locationPostalCode,
                locationState = locationState,
                name = name,
                planId = planId,
                sportId = sportId,
                timeZoneDescription = timeZoneDescription,
                timeZoneIanaName = timeZoneIanaName,
                timeZoneOffset = timeZoneOffset,
                hasReachedRosterLimit = hasReachedRosterLimit,
                rosterLimit = rosterLimit,
                timeZone = timeZone,
                divisionId = divisionId,
                divisionRootId = divisionRootId,
                billedAt = billedAt,
                isGatewayRequiredForSms = isGatewayRequiredForSms,
                isGameDay = isGameDay,
                teamLogoLink = teamLogoLink,
                teamPhotoLink = teamPhotoLink,
                teamStoreLink = teamStoreLink,
                firebaseShardUrl = firebaseShardUrl,
                totalMemberCount = totalMemberCount,
                teamLogoThumbLink = teamLogoThumbLink,
                availabilitiesLink = availabilitiesLink,
                teamPreferencesLink = teamPreferencesLink,
                planLink = planLink,
                createdAt = createdAt,
                activePaymentProvider = activePaymentProvider,
                defaultPaymentProvider = defaultPaymentProvider,
                pgrAdUnitHeroId = pgrAdUnitHeroId,
                pgrAdUnitInlineId = pgrAdUnitInlineId,
                isRetired = isRetired,
                healthCheckQuestionnaireTemplateUrl = healthCheckQuestionnaireTemplateUrl,
            )
        }
    }

    /**
     * The blank checks stop an empty divId from matching a team with no division: divisionId ""
     * with divId "" gives false. A team matches through its own division or its root, so
     * divisionId "12", divisionRootId "3" and divId "3" gives true.
     */
    fun isInDivision(divId: String) =
        (divisionId.isNotBlank() && divisionId == divId) || (divisionRootId.isNotBlank() && divisionRootId == divId)

    /**
     * The comparison ignores case, so "United States" and "UNITED STATES" match but abbreviations
     * such as "US" or "USA" do not.
     */
    fun isFromUS() = locationCountry.equals(COUNTRY_VALUE_US, ignoreCase = true)
    fun isFromCanada() = locationCountry.equals(COUNTRY_VALUE_CANADA, ignoreCase = true)

    companion object {
        // Boolean fields use Kotlin's String.toBoolean, which is true only for "true" in any case,
        // so empty or unexpected text becomes false. Integer fields use toInt, which throws
        // NumberFormatException on text that is not a whole number.
        fun fromItem(item: Item): Team {
            // billedAt stays null when billed_at is empty. Otherwise the string is parsed as a
            // Joda-Time instant in the team's IANA zone, and DateTimeZone.forID throws if that
            // zone name is not recognized.
            val billedAt = if (item.get("billed_at").isNotEmpty()) {
                DateTime(item.get("billed_at"), DateTimeZone.forID(item.get("time_zone_iana_name")))
            } else {
                null
            }

            // The total is the sum of both counts. For example, 3 non-players and 12 players give
            // a totalMemberCount of 15.
            val nonPlayerCount = item.get("non_player_member_count", "0").toInt()
            val playerCount = item.get("player_member_count", "0").toInt()
            val totalMemberCount = nonPlayerCount + playerCount

            // The thumbnail starts from the same logo link that teamLogoLink stores unchanged
            // below, and only this copy gets sizing parameters.
            var teamLogoThumbLink = item.getLink("team_logo_photo_file")
            // The guard keeps an empty link empty, so a team with no logo does not end up with a
            // bare query string as its thumbnail URL.
            if (teamLogoThumbLink.isNotEmpty()) {
                // Low-memory devices get a 48×48 fill-cropped image and all others get 128×128,
                // which keeps decoded bitmaps small where memory is tight.
                teamLogoThumbLink = if (DeviceMemoryChecker.isLowMemoryDevice) {
                    "$teamLogoThumbLink?width=48&height=48&crop=fill"
                } else {
                    "$teamLogoThumbLink?width=128&height=128&crop=fill"
                }
            }

            // rosterLimit and isRetired are nullable in the type, but this path always gives them
            // a value. The fields read through getNullableValue are the only ones that can come
            // out null here. firebaseShardUrl is filled from the team_chat link.
            return Team(
                id = item.get("id"),
                isHiddenOnDashboard = item.get("is_hidden_on_dashboard").toBoolean(),
                isArchivedSeason = item.get("is_archived_season").toBoolean(),
                isInLeague = item.get("is_in_league").toBoolean(),
                name = item.get("name"),
                locationCountry = item.get("location_country"),
                locationPostalCode = item.get("location_postal_code"),
                locationState = item.get("location_state"),
                planId = item.get("plan_id"),
                sportId = item.get("sport_id"),
                timeZoneDescription = item.get("time_zone_description"),
                timeZoneIanaName = item.get("time_zone_iana_name"),
                timeZoneOffset = item.get("time_zone_offset"),
                hasReachedRosterLimit = item.get("has_reached_roster_limit").toBoolean(),
                rosterLimit = item.get("roster_limit", "0").toInt(),
                timeZone = item.get("time_zone"),
                divisionId = item.get("division_id"),
                divisionRootId = item.get("division_root_id"),
                billedAt = billedAt,
                isGatewayRequiredForSms = item.get("is_gateway_required_for_sms").toBoolean(),
                isGameDay = item.get("is_game_day").toBoolean(),
                teamLogoLink = item.getLink("team_logo_photo_file"),
                teamStoreLink = item.getLink("team_store"),
                firebaseShardUrl = item.getLink("team_chat"),
                teamPhotoLink = item.getLink("team_photo_file"),
                totalMemberCount = totalMemberCount,
                teamLogoThumbLink = teamLogoThumbLink,
                availabilitiesLink = item.getLink("availabilities"),
                teamPreferencesLink = item.getLink("team_preferences"),
                planLink = item.getLink("plan"),
                planSelectionLink = item.getLink("mobile_plan_selection"),
                createdAt = item.getNullableValue("created_at"),
                activePaymentProvider = item.getNullableValue("active_payment_provider"),
                defaultPaymentProvider = item.getNullableValue("default_payment_provider"),
                pgrAdUnitHeroId = item.getNullableValue("ad_unit_hero_id"),
                pgrAdUnitInlineId = item.getNullableValue("ad_unit_inline_id"),
                isRetired = item.get("is_retired").toBoolean(),
                healthCheckQuestionnaireTemplateUrl = item.getLink("health_check_questionnaire_template"),
            )
        }

        // These values are written in lowercase and compared with ignoreCase, so the case of the
        // stored country does not change the result.
        private const val COUNTRY_VALUE_US = "united states"
        private const val COUNTRY_VALUE_CANADA = "canada"
    }
}
