/*
 * Stores a team's preference settings as a Room table row and converts them to and from the
 * TeamsPreference model. Data enters through the secondary constructor, which copies each model
 * property into a column of the same name and adds a hasCompleteData flag. Data leaves through
 * toData, which copies the columns back into a new TeamsPreference. The flag exists only on the
 * entity and is not handed to the model. The only nullable column is
 * teamChatUnifiedMessagingMigrationDate, so all other values must be present when a row is built.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

/**
 * With no tableName given, Room names the table after the class. Each primary-constructor
 * parameter becomes a column, with id as the primary key and teamId as an ordinary column. Adding,
 * removing, renaming or retyping a parameter therefore changes the table schema, which Room checks
 * against the database version when it opens. None of the parameters has a default value, so every
 * caller must supply all of them. The class inherits from CacheEntity typed to TeamsPreference,
 * and toData below is the override that fulfils that contract.
 */
@Entity
data class TeamsPreferenceEntity constructor(
    val hasCompleteData: Boolean,
    @PrimaryKey
    val id: String,
    val alternateSportName: String,
    val assignmentsEnabledForCode: Int,
    val assignmentsShowTab: Boolean,
    val availabilitiesShowTab: Boolean,
    val isTslEnabled: Boolean,
    val isAssignmentsEnabled: Boolean,
    val isAvailabilitiesEnabled: Boolean,
    val isLineupsEnabled: Boolean,
    val isStatisticsEnabled: Boolean,
    val isInternationalDate: Boolean,
    val isInternationalTime: Boolean,
    val isAnnouncementAboveHomePhoto: Boolean,
    val isTrackedItemsPrivate: Boolean,
    val globalUniformAway: String,
    val isPaymentsEnabled: Boolean,
    val isCoed: Boolean,
    val ageGroup: String,
    val skillLevel: String,
    val isYouth: Boolean,
    val isTeamMediaEnabled: Boolean,
    val shareAvailabilityNotes: Boolean,
    val globalUniformHome: String,
    val isTracksPoints: Boolean,
    val isPaymentsPrivate: Boolean,
    val availabilityEventCutoff: Int,
    val isTrackedItemsIgnoreNonPlayers: Boolean,
    val memberSortOrder: String,
    val teamHeadline: String,
    val teamMessage: String,
    val availabilitiesSortOrder: String,
    val remindersSendEvent: Boolean,
    val isMarketplaceEnabled: Boolean,
    val remindersSendGame: Boolean,
    val isPaymentsIgnoreNonPlayers: Boolean,
    val isTrackedItemsEnabled: Boolean,
    val availabilityGameCutoff: Int,
    val isTslScorePushEnabled: Boolean,
    val gender: String,
    val canTeamAddMembers: Boolean,
    val canTeamDeleteMembers: Boolean,
    val canDisplayStore: Boolean,
    val isStoreConfigured: Boolean,
    val isTeamChatEnabled: Boolean,
    val teamId: String,
    val teamLogoThumbnailLink: String,
    val showInvoicing: Boolean,
    val canSetupWepay: Boolean,
    val isDirectMessageEnabled: Boolean,
    val isUnifiedMessagingTeamChat: Boolean,
    val teamChatUnifiedMessagingMigrationDate: String?,
    val shouldShowPushNotificationBanner: Boolean
): CacheEntity<TeamsPreference>() {

    // Builds a row from a model by copying every property by name into the matching parameter of
    // the primary constructor. hasCompleteData defaults to true. For example,
    // TeamsPreferenceEntity(pref) stores the row with hasCompleteData = true, while
    // TeamsPreferenceEntity(pref, false) stores the same values but marks the row as incomplete.
    // The primary constructor has no defaults, so a new column added there must also be added
    // here, or this call stops compiling. Because arguments are named, their order here does not
    // need to match the declaration order.
    constructor(teamsPreference: TeamsPreference, hasCompleteData: Boolean = true): this(
        hasCompleteData = hasCompleteData,
        id = teamsPreference.id,
        alternateSportName = teamsPreference.alternateSportName,
        assignmentsEnabledForCode = teamsPreference.assignmentsEnabledForCode,
        assignmentsShowTab = teamsPreference.assignmentsShowTab,
        availabilitiesShowTab = teamsPreference.availabilitiesShowTab,
        isTslEnabled = teamsPreference.isTslEnabled,
        isAssignmentsEnabled = teamsPreference.isAssignmentsEnabled,
        isAvailabilitiesEnabled = teamsPreference.isAvailabilitiesEnabled,
        isLineupsEnabled = teamsPreference.isLineupsEnabled,
        isStatisticsEnabled = teamsPreference.isStatisticsEnabled,
        isInternationalDate = teamsPreference.isInternationalDate,
        isInternationalTime = teamsPreference.isInternationalTime,
        isAnnouncementAboveHomePhoto = teamsPreference.isAnnouncementAboveHomePhoto,
        isTrackedItemsPrivate = teamsPreference.isTrackedItemsPrivate,
        globalUniformAway = teamsPreference.globalUniformAway,
        isPaymentsEnabled = teamsPreference.isPaymentsEnabled,
        isCoed = teamsPreference.isCoed,
        ageGroup = teamsPreference.ageGroup,
        skillLevel = teamsPreference.skillLevel,
        isYouth = teamsPreference.isYouth,
        isTeamMediaEnabled = teamsPreference.isTeamMediaEnabled,
        shareAvailabilityNotes = teamsPreference.shareAvailabilityNotes,
        globalUniformHome = teamsPreference.globalUniformHome,
        isTracksPoints = teamsPreference.isTracksPoints,
        isPaymentsPrivate = teamsPreference.isPaymentsPrivate,
        availabilityEventCutoff = teamsPreference.availabilityEventCutoff,
        isTrackedItemsIgnoreNonPlayers = teamsPreference.isTrackedItemsIgnoreNonPlayers,
        memberSortOrder = teamsPreference.memberSortOrder,
        teamHeadline = teamsPreference.teamHeadline,
        teamMessage = teamsPreference.teamMessage,
        availabilitiesSortOrder = teamsPreference.availabilitiesSortOrder,
        remindersSendEvent = teamsPreference.remindersSendEvent,
        isMarketplaceEnabled = teamsPreference.isMarketplaceEnabled,
        remindersSendGame = teamsPreference.remindersSendGame,
        isPaymentsIgnoreNonPlayers = teamsPreference.isPaymentsIgnoreNonPlayers,
        isTrackedItemsEnabled = teamsPreference.isTrackedItemsEnabled,
        availabilityGameCutoff = teamsPreference.availabilityGameCutoff,
        isTslScorePushEnabled = teamsPreference.isTslScorePushEnabled,
        gender = teamsPreference.gender,
        canTeamAddMembers = teamsPreference.canTeamAddMembers,
        canTeamDeleteMembers = teamsPreference.canTeamDeleteMembers,
        canDisplayStore = teamsPreference.canDisplayStore,
        isStoreConfigured = teamsPreference.isStoreConfigured,
        isTeamChatEnabled = teamsPreference.isTeamChatEnabled,
        teamId = teamsPreference.teamId,
        teamLogoThumbnailLink = teamsPreference.teamLogoThumbnailLink,
        showInvoicing = teamsPreference.showInvoicing,
        canSetupWepay = teamsPreference.canSetupWepay,
        isDirectMessageEnabled = teamsPreference.isDirectMessageEnabled,
        isUnifiedMessagingTeamChat = teamsPreference.isUnifiedMessagingTeamChat,
        teamChatUnifiedMessagingMigrationDate = teamsPreference.teamChatUnifiedMessagingMigrationDate,
        shouldShowPushNotificationBanner = teamsPreference.shouldShowPushNotificationBanner
    )

    // Rebuilds the model from the stored columns with named arguments and returns a new
    // TeamsPreference on each call. hasCompleteData is not passed, so the model never sees whether
    // the row was marked complete. A caller that needs that flag must read it from the entity
    // before converting. A null teamChatUnifiedMessagingMigrationDate is passed through as null.
    // Any TeamsPreference parameter not listed here takes its default from the model's
    // constructor, or the call fails to compile if that parameter has no default. For the values
    // listed, a model passed through the secondary constructor and then through this method comes
    // back with the same values.
    override fun toData() =
        TeamsPreference(
            id = id,
            alternateSportName = alternateSportName,
            assignmentsEnabledForCode = assignmentsEnabledForCode,
            assignmentsShowTab = assignmentsShowTab,
            availabilitiesShowTab = availabilitiesShowTab,
            isTslEnabled = isTslEnabled,
            isAssignmentsEnabled = isAssignmentsEnabled,
            isAvailabilitiesEnabled = isAvailabilitiesEnabled,
            isLineupsEnabled = isLineupsEnabled,
            isStatisticsEnabled = isStatisticsEnabled,
            isInternationalDate = isInternationalDate,
            isInternationalTime = isInternationalTime,
            isAnnouncementAboveHomePhoto = isAnnouncementAboveHomePhoto,
            isTrackedItemsPrivate = isTrackedItemsPrivate,
            globalUniformAway = globalUniformAway,
            isPaymentsEnabled = isPaymentsEnabled,
            isCoed = isCoed,
            ageGroup = ageGroup,
            skillLevel = skillLevel,
            isYouth = isYouth,
            isTeamMediaEnabled = isTeamMediaEnabled,
            shareAvailabilityNotes = shareAvailabilityNotes,
            globalUniformHome = globalUniformHome,
            isTracksPoints = isTracksPoints,
            isPaymentsPrivate = isPaymentsPrivate,
            availabilityEventCutoff = availabilityEventCutoff,
            isTrackedItemsIgnoreNonPlayers = isTrackedItemsIgnoreNonPlayers,
            memberSortOrder = memberSortOrder,
            teamHeadline = teamHeadline,
            teamMessage = teamMessage,
            availabilitiesSortOrder = availabilitiesSortOrder,
            remindersSendEvent = remindersSendEvent,
            isMarketplaceEnabled = isMarketplaceEnabled,
            remindersSendGame = remindersSendGame,
            isPaymentsIgnoreNonPlayers = isPaymentsIgnoreNonPlayers,
            isTrackedItemsEnabled = isTrackedItemsEnabled,
            availabilityGameCutoff = availabilityGameCutoff,
            isTslScorePushEnabled = isTslScorePushEnabled,
            gender = gender,
            canTeamAddMembers = canTeamAddMembers,
            canTeamDeleteMembers = canTeamDeleteMembers,
            canDisplayStore = canDisplayStore,
            isStoreConfigured = isStoreConfigured,
            isTeamChatEnabled = isTeamChatEnabled,
            teamId = teamId,
            teamLogoThumbnailLink = teamLogoThumbnailLink,
            showInvoicing = showInvoicing,
            canSetupWepay = canSetupWepay,
            isDirectMessageEnabled = isDirectMessageEnabled,
            isUnifiedMessagingTeamChat = isUnifiedMessagingTeamChat,
            teamChatUnifiedMessagingMigrationDate = teamChatUnifiedMessagingMigrationDate,
            shouldShowPushNotificationBanner = shouldShowPushNotificationBanner
        )
}
