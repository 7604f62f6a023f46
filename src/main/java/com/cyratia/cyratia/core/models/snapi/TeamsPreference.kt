/*
 * Holds one team's preference settings, built from a generic Item record by fromItem, which reads
 * each value by its snake_case key and turns text into Int or Boolean as needed. A few derived
 * flags are worked out once, from the stored codes and strings, when an instance is constructed.
 * Builder starts from an existing instance, lets a caller change a handful of text fields, and
 * makes a new instance through copy. The source instance is never changed. Because copy runs the
 * primary constructor, the derived flags on the result match the new values.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class TeamsPreference(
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
    val isTracksPoints : Boolean,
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
    val shouldShowPushNotificationBanner: Boolean,
) {

    companion object {

        /**
         * Stored values that isMemberSortOrderFirstName and isMemberSortOrderLastName compare
         * against; any other memberSortOrder string makes both flags false.
         */
        const val MEMBER_SORT_ORDER_FIRST = "first"
        const val MEMBER_SORT_ORDER_LAST = "last"

        /**
         * Maps each constructor field to one key of the item, using get for plain text, getLink
         * for the logo thumbnail and getNullableValue for the migration date, the only nullable
         * field. Booleans go through Kotlin's String.toBoolean, which gives true only for "true"
         * in any letter case, so a missing or differently spelled value becomes false rather than
         * failing. The Int fields use String.toInt, which throws NumberFormatException on text
         * that is not a whole number.
         */
        fun fromItem(item: Item): TeamsPreference {
            // isAssignmentsEnabled and isAvailabilitiesEnabled read the same keys as
            // assignmentsShowTab and availabilitiesShowTab, so each pair starts out equal. The two
            // cutoff lookups pass "-1" along with the key, which matches the -1 sentinel the
            // cutoff flags below test for. assignments_enable_for_code has no such second
            // argument, so its text must parse as a number.
            return TeamsPreference(
                id = item["id"],
                alternateSportName = item["alternate_sport_name"],
                assignmentsEnabledForCode = item["assignments_enable_for_code"].toInt(),
                assignmentsShowTab = item["assignments_show_tab"].toBoolean(),
                availabilitiesShowTab = item["availabilities_show_tab"].toBoolean(),
                isTslEnabled = item["is_tsl_enabled"].toBoolean(),
                isAssignmentsEnabled = item["assignments_show_tab"].toBoolean(),
                isAvailabilitiesEnabled = item["availabilities_show_tab"].toBoolean(),
                isLineupsEnabled = item["is_event_lineup_enabled"].toBoolean(),
                isStatisticsEnabled = item["statistics_show_tab"].toBoolean(),
                teamLogoThumbnailLink = item.getLink("team_logo_thumbnail"),
                teamId = item["team_id"],
                isInternationalDate = item["global_use_international_date"].toBoolean(),
                isInternationalTime = item["global_use_international_time"].toBoolean(),
                isAnnouncementAboveHomePhoto = item["announcement_above_home_photo"].toBoolean(),
                isTrackedItemsPrivate = item["is_tracked_items_private"].toBoolean(),
                globalUniformAway = item["global_uniform_away"],
                isPaymentsEnabled = item["payments_show_tab"].toBoolean(),
                isCoed = item["is_coed"].toBoolean(),
                ageGroup = item["age_group"],
                skillLevel = item["skill_level"],
                isYouth = item["is_youth"].toBoolean(),
                isTeamMediaEnabled = item["team_media_show_tab"].toBoolean(),
                shareAvailabilityNotes = item["share_availability_notes"].toBoolean(),
                globalUniformHome = item["global_uniform_home"],
                isTracksPoints = item["tracks_points"].toBoolean(),
                isPaymentsPrivate = item["is_payments_private"].toBoolean(),
                availabilityEventCutoff = item["availability_event_cutoff", "-1"].toInt(),
                isTrackedItemsIgnoreNonPlayers = item["tracked_items_ignore_non_players"].toBoolean(),
                memberSortOrder = item["member_sort_order"],
                teamHeadline = item["team_headline"],
                teamMessage = item["team_message"],
                availabilitiesSortOrder = item["availabilities_sort_order"],
                remindersSendEvent = item["reminders_send_event"].toBoolean(),
                isMarketplaceEnabled = item["marketplace_show_tab"].toBoolean(),
                remindersSendGame = item["reminders_send_game"].toBoolean(),
                isPaymentsIgnoreNonPlayers = item["payments_ignore_non_players"].toBoolean(),
                isTrackedItemsEnabled = item["tracked_items_show_tab"].toBoolean(),
                availabilityGameCutoff = item["availability_game_cutoff", "-1"].toInt(),
                isTslScorePushEnabled = item["is_tsl_score_push_enabled"].toBoolean(),
                gender = item["gender"],
                canTeamAddMembers = item["can_team_add_members"].toBoolean(),
                canTeamDeleteMembers = item["can_team_delete_members"].toBoolean(),
                canDisplayStore = item["can_display_store"].toBoolean(),
                isStoreConfigured = item["is_store_configured"].toBoolean(),
                isTeamChatEnabled = item["is_team_chat_enabled"].toBoolean(),
                showInvoicing = item["show_invoicing"].toBoolean(),
                canSetupWepay = item["can_setup_wepay"].toBoolean(),
                isDirectMessageEnabled = item["is_direct_message_enabled"].toBoolean(),
                isUnifiedMessagingTeamChat = item["is_unified_messaging_team_chat"].toBoolean(),
                teamChatUnifiedMessagingMigrationDate = item.getNullableValue("team_chat_unified_messaging_migration_date"),
                shouldShowPushNotificationBanner = item["should_show_push_notification_banner"].toBoolean(),
            )
        }

    }

    // Assignment codes: 0 = games and events, 1 = games only, 2 = events only
    val isAssignmentsEnabledForGames: Boolean = (assignmentsEnabledForCode == 0 || assignmentsEnabledForCode == 1) && isAssignmentsEnabled
    // Both flags also need isAssignmentsEnabled. For example, code 2 with isAssignmentsEnabled
    // true gives events true and games false. Code 0 with isAssignmentsEnabled false gives both
    // false. A code outside 0 to 2, such as 3, gives both false.
    val isAssignmentsEnabledForEvents: Boolean = (assignmentsEnabledForCode == 0 || assignmentsEnabledForCode == 2) && isAssignmentsEnabled
    // -1 marks an unset cutoff, so 0 and any positive value count as set. For example,
    // availabilityEventCutoff of 0 gives true and -1 gives false. A value below -1, such as -5,
    // also reads as unset.
    val isEventAvailabilityCutoffSet = availabilityEventCutoff > -1
    val isGameAvailabilityCutoffSet = availabilityGameCutoff > -1
    // Plain equality, so letter case matters: "First" matches neither constant and leaves both
    // member sort flags false.
    val isMemberSortOrderFirstName = memberSortOrder == MEMBER_SORT_ORDER_FIRST
    val isMemberSortOrderLastName = memberSortOrder == MEMBER_SORT_ORDER_LAST
    // Compared with literal strings rather than constants. A value that is neither "jersey" nor
    // "date" leaves both availability sort flags false.
    val isAvailabilitySortOrderJersey = availabilitiesSortOrder == "jersey"
    val isAvailabilitySortOrderDate = availabilitiesSortOrder == "date"

    // Takes a snapshot of from when it is created, so later changes can only come through this
    // builder's setters. Only five fields have setters; every other private var just carries the
    // source value through to build.
    class Builder(val from: TeamsPreference) {

        /**
         * Each var is set from the matching property of from. Apart from the five with setters,
         * none is assigned again, so they keep the source values.
         */
        private var alternateSportName = from.alternateSportName
        private var assignmentsEnabledForCode = from.assignmentsEnabledForCode
        private var assignmentsShowTab = from.assignmentsShowTab
        private var availabilitiesShowTab = from.availabilitiesShowTab
        private var isTslEnabled = from.isTslEnabled
        private var isAssignmentsEnabled = from.isAssignmentsEnabled
        private var isAvailabilitiesEnabled = from.isAvailabilitiesEnabled
        private var isLineupsEnabled = from.isLineupsEnabled
        private var isStatisticsEnabled = from.isStatisticsEnabled
        private var isInternationalDate = from.isInternationalDate
        private var isInternationalTime = from.isInternationalTime
        private var isAnnouncementAboveHomePhoto = from.isAnnouncementAboveHomePhoto
        private var isTrackedItemsPrivate = from.isTrackedItemsPrivate
        private var globalUniformAway = from.globalUniformAway
        private var isPaymentsEnabled = from.isPaymentsEnabled
        private var isCoed = from.isCoed
        private var ageGroup = from.ageGroup
        private var skillLevel = from.skillLevel
        private var isYouth = from.isYouth
        private var isTeamMediaEnabled = from.isTeamMediaEnabled
        private var shareAvailabilityNotes = from.shareAvailabilityNotes
        private var globalUniformHome = from.globalUniformHome
        private var isTracksPoints = from.isTracksPoints
        private var isPaymentsPrivate = from.isPaymentsPrivate
        private var availabilityEventCutoff = from.availabilityEventCutoff
        private var isTrackedItemsIgnoreNonPlayers = from.isTrackedItemsIgnoreNonPlayers
        private var memberSortOrder = from.memberSortOrder
        private var teamHeadline = from.teamHeadline
        private var teamMessage = from.teamMessage
        private var availabilitiesSortOrder = from.availabilitiesSortOrder
        private var remindersSendEvent = from.remindersSendEvent
        private var isMarketplaceEnabled = from.isMarketplaceEnabled
        private var remindersSendGame = from.remindersSendGame
        private var isPaymentsIgnoreNonPlayers = from.isPaymentsIgnoreNonPlayers
        private var isTrackedItemsEnabled = from.isTrackedItemsEnabled
        private var availabilityGameCutoff = from.availabilityGameCutoff
        private var isTslScorePushEnabled = from.isTslScorePushEnabled
        private var gender = from.gender
        private var canTeamAddMembers = from.canTeamAddMembers
        private var canTeamDeleteMembers = from.canTeamDeleteMembers
        private var canDisplayStore = from.canDisplayStore
        private var isStoreConfigured = from.isStoreConfigured
        private var isTeamChatEnabled = from.isTeamChatEnabled
        /**
         * Copied from the source like the rest, with no setter, so build always passes back the
         * original teamId.
         */
        private var teamId = from.teamId
        private var teamLogoThumbnailLink = from.teamLogoThumbnailLink
        private var showInvoicing = from.showInvoicing
        private var canSetupWepay = from.canSetupWepay
        private var isDirectMessageEnabled = from.isDirectMessageEnabled
        /**
         * Stays null when the source had no migration date, since build hands this value to copy
         * unchanged.
         */
        private var teamChatUnifiedMessagingMigrationDate = from.teamChatUnifiedMessagingMigrationDate
        /**
         * The name differs from the constructor parameter shouldShowPushNotificationBanner. Build
         * maps it back explicitly, so renaming either side means changing that line.
         */
        private var showPushNotificationBanner = from.shouldShowPushNotificationBanner

        /**
         * Each setter uses apply and returns this builder, so calls can be chained. For example,
         * Builder(pref).setGender("male").setAgeGroup("u12").build() gives a copy with only those
         * two fields changed.
         */
        fun setAgeGroup(ageGroup: String) = apply { this.ageGroup = ageGroup }
        fun setAlternateSportName(alternateSportName: String) = apply { this.alternateSportName = alternateSportName }
        fun setGender(gender: String) = apply { this.gender = gender }
        /**
         * Takes any string without checking it. Only MEMBER_SORT_ORDER_FIRST or
         * MEMBER_SORT_ORDER_LAST turns on one of the member sort flags in the built result.
         */
        fun setMemberSortOrder(memberSortOrder: String) = apply { this.memberSortOrder = memberSortOrder }
        fun setSkillLevel(skillLevel: String) = apply { this.skillLevel = skillLevel }

        // id and isUnifiedMessagingTeamChat are kept from the source preference
        fun build(): TeamsPreference {
            // Every parameter except id and isUnifiedMessagingTeamChat is passed explicitly. A
            // field added to the constructor therefore keeps the source value unless it is also
            // listed here. Because copy runs the constructor, the derived properties are
            // recomputed. For example, after setMemberSortOrder("last") the result has
            // isMemberSortOrderLastName true, even if from had it false.
            return from.copy(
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
                teamChatUnifiedMessagingMigrationDate = teamChatUnifiedMessagingMigrationDate,
                shouldShowPushNotificationBanner = showPushNotificationBanner,
            )
        }

    }

}
