/*
 * Holds the values of a Team under the same property names, so a Team can be turned into this
 * stored form and back again. The secondary constructor copies each property out of a Team, and
 * toData builds a new Team from the entity's properties, so a round trip gives a Team with the
 * same field values. The class extends CacheEntity<Team> and supplies its toData override. There
 * is no state beyond these read-only properties.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Team
import org.joda.time.DateTime

/**
 * Every property is a val with no default, so each must be given when the entity is built and none
 * changes afterwards. rosterLimit, billedAt, createdAt, the two payment provider fields, the two
 * ad unit ids, isRetired and healthCheckQuestionnaireTemplateUrl may hold null; the rest may not.
 */
data class TeamEntity(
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
    val healthCheckQuestionnaireTemplateUrl: String?
) : CacheEntity<Team>() {
    /**
     * Fills every parameter by reading the Team property of the same name, with no conversion.
     * billedAt therefore refers to the same DateTime object as the Team's, and a null rosterLimit
     * stays null. The primary constructor has no defaults, so a property added there will not
     * compile until it is also passed here.
     */
    constructor(team: Team) : this(
        id = team.id,
        isHiddenOnDashboard = team.isHiddenOnDashboard,
        isArchivedSeason = team.isArchivedSeason,
        isInLeague = team.isInLeague,
        locationCountry = team.locationCountry,
        locationPostalCode = team.locationPostalCode,
        locationState = team.locationState,
        name = team.name,
        planId = team.planId,
        sportId = team.sportId,
        timeZoneDescription = team.timeZoneDescription,
        timeZoneIanaName = team.timeZoneIanaName,
        timeZoneOffset = team.timeZoneOffset,
        hasReachedRosterLimit = team.hasReachedRosterLimit,
        rosterLimit = team.rosterLimit,
        timeZone = team.timeZone,
        divisionId = team.divisionId,
        divisionRootId = team.divisionRootId,
        billedAt = team.billedAt,
        isGatewayRequiredForSms = team.isGatewayRequiredForSms,
        isGameDay = team.isGameDay,
        teamLogoLink = team.teamLogoLink,
        teamPhotoLink = team.teamPhotoLink,
        teamStoreLink = team.teamStoreLink,
        firebaseShardUrl = team.firebaseShardUrl,
        totalMemberCount = team.totalMemberCount,
        teamLogoThumbLink = team.teamLogoThumbLink,
        availabilitiesLink = team.availabilitiesLink,
        teamPreferencesLink = team.teamPreferencesLink,
        planLink = team.planLink,
        planSelectionLink = team.planSelectionLink,
        createdAt = team.createdAt,
        activePaymentProvider = team.activePaymentProvider,
        defaultPaymentProvider = team.defaultPaymentProvider,
        pgrAdUnitHeroId = team.pgrAdUnitHeroId,
        pgrAdUnitInlineId = team.pgrAdUnitInlineId,
        isRetired = team.isRetired,
        healthCheckQuestionnaireTemplateUrl = team.healthCheckQuestionnaireTemplateUrl
    )

    /**
     * Reverses the secondary constructor by passing each stored property to Team under its own
     * name, with no checks or conversions. For example, an entity with rosterLimit = null and
     * isRetired = false yields a Team whose rosterLimit is null and whose isRetired is false.
     */
    override fun toData(): Team {
        // A property added to the entity must also be named here; otherwise its stored value is
        // not carried into the rebuilt Team.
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
            planSelectionLink = planSelectionLink,
            createdAt = createdAt,
            activePaymentProvider = activePaymentProvider,
            defaultPaymentProvider = defaultPaymentProvider,
            pgrAdUnitHeroId = pgrAdUnitHeroId,
            pgrAdUnitInlineId = pgrAdUnitInlineId,
            isRetired = isRetired,
            healthCheckQuestionnaireTemplateUrl = healthCheckQuestionnaireTemplateUrl
        )
    }
}
