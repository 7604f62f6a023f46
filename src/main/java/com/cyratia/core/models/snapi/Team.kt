/*
 * Holds an immutable team record read from a SnAPI Item, plus a few questions asked of its fields.
 * fromItem turns the item's string values into typed fields, and derives the billing time, member
 * total, roster limit and logo thumbnail link along the way. Builder starts as a full copy of an
 * existing Team, lets four fields be overwritten through chained calls, and build() assembles a
 * new Team, so the source object is never changed.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class Team (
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

    val createdAt: String?,

    val activePaymentProvider: String?,

    val defaultPaymentProvider: String?,

    val healthCheckQuestionnaireTemplateUrl: String?,

    val pgrAdUnitHeroId: String?,

    val pgrAdUnitInlineId: String?

    ) {
    /**
     * True only when planId is exactly "17"; the comparison is a plain string match, so values
     * such as "017" or " 17" do not count.
     */
    fun isTrialTeam() = planId == "17"
    /**
     * Since && binds tighter than ||, this reads as (divisionId matches) or (divisionRootId
     * matches), each guarded by a non-blank check. A blank divId therefore never matches blank
     * ids. Example: divisionId "12", divisionRootId "3", divId "3" gives true through the root
     * check.
     */
    fun isInDivision(divId: String): Boolean =
        divisionId.isNotBlank() && divisionId == divId || divisionRootId.isNotBlank() && divisionRootId == divId

    /**
     * Compares the whole country string without regard to case, so "United States" is true while
     * "US" or "USA" is false.
     */
    val isFromUS: Boolean
        get() = locationCountry.equals(COUNTRY_VALUE_US, ignoreCase = true)

    /**
     * A builder class used for cases where one or two properties on a team are changing within
     * the context of the immutable team object deserialized from SnAPI.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class Builder (val from: Team) {
        // Every field is seeded from the source Team, so any field without a setter below is
        // carried into build() unchanged.
        private var id: String = from.id
        private var isHiddenOnDashboard: Boolean = from.isHiddenOnDashboard
        private var isArchivedSeason: Boolean = from.isArchivedSeason
        private var isInLeague: Boolean = from.isInLeague
        private var locationCountry: String = from.locationCountry
        private var locationPostalCode: String = from.locationPostalCode
        private var locationState: String = from.locationState
        private var name: String = from.name
        private var planId: String = from.planId
        private var sportId: String= from.sportId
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
        private var healthCheckQuestionnaireTemplateUrl: String? = from.healthCheckQuestionnaireTemplateUrl
        private var pgrAdUnitHeroId: String? = from.pgrAdUnitHeroId
        private var pgrAdUnitInlineId: String? = from.pgrAdUnitInlineId



        // apply returns the builder itself, which lets setters chain, e.g.
        // Builder(team).name("A").sportId("2").build().
        fun name(name: String) = apply {
            this.name = name
        }

        fun locationPostalCode(locationPostalCode: String) = apply {
            this.locationPostalCode = locationPostalCode
        }

        fun sportId(sportId: String) = apply {
            this.sportId = sportId
        }

        fun locationCountry(locationCountry: String) = apply {
            this.locationCountry = locationCountry;
        }

        // Each call creates a fresh Team from the builder's current values. Calling it twice gives
        // two equal but distinct instances, and from is left as it was.
        fun build(): Team {

            return Team(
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

                healthCheckQuestionnaireTemplateUrl = healthCheckQuestionnaireTemplateUrl,

                pgrAdUnitHeroId = pgrAdUnitHeroId,

                pgrAdUnitInlineId = pgrAdUnitInlineId
        )
        }
    }

    companion object {
        /**
         * Stored in lower case; isFromUS compares with ignoreCase, so the case here does not
         * matter.
         */
        private const val COUNTRY_VALUE_US = "united states"

        /**
         * Reads each field by its SnAPI key, so a change to a key name must be made here. Parsing
         * failures propagate as exceptions rather than being replaced with defaults.
         */
        fun fromItem(item: Item): Team {
            // Remains null whenever billed_at is empty.
            var billedAt: DateTime? = null

            val rawBilledAt = item.get("billed_at")
            // The raw value is parsed by Joda in the team's IANA zone. An unrecognised zone ID
            // makes DateTimeZone.forID throw IllegalArgumentException, and so does a billed_at
            // string Joda cannot parse.
            if (rawBilledAt.isNotEmpty()) {
                val timeZone =
                    DateTimeZone.forID(item.get("time_zone_iana_name"))
                billedAt = DateTime(rawBilledAt, timeZone)
            }

            // Each count is read with "0" passed as the fallback and is then parsed. A non-numeric
            // value throws NumberFormatException, and a sum beyond Int range wraps silently.
            // Example: 3 non-player members plus 12 players gives 15.
            val totalMemberCount: Int = Integer.valueOf(item.get("non_player_member_count", "0")) +
                    Integer.valueOf(item.get("player_member_count", "0"))

            // Although the type is Int?, this path always yields a number and never null; a
            // non-numeric value throws like the counts above.
            val rosterLimit: Int? = Integer.valueOf(item.get("roster_limit", "0"))

            val teamLogoLink = item.getLink("team_logo_photo_file")
            // A null or empty logo link is passed through as is, so no query string is added to
            // nothing. Otherwise resize parameters are appended, 20x20 on low-memory devices and
            // 50x50 elsewhere. Example: "logo.png" becomes "logo.png?width=50&height=50&crop=fill"
            // on a normal device.
            val teamLogoThumbLink = when {
                teamLogoLink.isNullOrEmpty() -> teamLogoLink
                CoreApplication.isLowMemoryDevice -> teamLogoLink + "?width=20&height=20&crop=fill"
                else -> "$teamLogoLink?width=50&height=50&crop=fill"
            }

            // The Boolean fields use String.toBoolean, which is true only for "true" in any letter
            // case; an empty or other value gives false. teamLogoLink is read from the item again
            // here, while the thumbnail uses the local value computed above. The nullable fields
            // come from getNullableValue, unlike the links, which come from getLink.
            return Team(
                id = item.get("id"),

                isHiddenOnDashboard = item.get("is_hidden_on_dashboard").toBoolean(),

                isArchivedSeason = item.get("is_archived_season").toBoolean(),

                isInLeague = item.get("is_in_league").toBoolean(),

                locationCountry = item.get("location_country"),

                locationPostalCode = item.get("location_postal_code"),

                locationState = item.get("location_state"),

                name = item.get("name"),

                planId = item.get("plan_id"),

                sportId = item.get("sport_id"),

                timeZoneDescription = item.get("time_zone_description"),

                timeZoneIanaName = item.get("time_zone_iana_name"),

                timeZoneOffset = item.get("time_zone_offset"),

                hasReachedRosterLimit = item.get("has_reached_roster_limit").toBoolean(),

                rosterLimit = rosterLimit,

                timeZone = item.get("time_zone"),

                divisionId = item.get("division_id"),

                divisionRootId = item.get("division_root_id"),

                billedAt = billedAt,

                isGatewayRequiredForSms = item.get("is_gateway_required_for_sms")
                    .toBoolean(),

                isGameDay = item.get("is_game_day").toBoolean(),

                teamLogoLink = item.getLink("team_logo_photo_file"),

                teamPhotoLink = item.getLink("team_photo_file"),

                teamStoreLink = item.getLink("team_store"),

                firebaseShardUrl = item.getLink("team_chat"),

                totalMemberCount = totalMemberCount,

                teamLogoThumbLink = teamLogoThumbLink,

                availabilitiesLink = item.getLink("availabilities"),

                teamPreferencesLink = item.getLink("team_preferences"),

                planLink = item.getLink("plan"),

                createdAt = item.getNullableValue("created_at"),

                activePaymentProvider = item.getNullableValue("active_payment_provider"),

                defaultPaymentProvider = item.getNullableValue("default_payment_provider"),

                healthCheckQuestionnaireTemplateUrl = item.getLink("health_check_questionnaire_template"),

                pgrAdUnitHeroId = item.getNullableValue("ad_unit_hero_id"),

                pgrAdUnitInlineId = item.getNullableValue("ad_unit_inline_id")
        )
        }
    }
}
