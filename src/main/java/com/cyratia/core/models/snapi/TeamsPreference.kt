/*
 * Holds one team's preference settings as an immutable data class, filled from an API Item by
 * fromItem, which reads each value by its snake_case key and converts the text with toBoolean or
 * toInt. Several flags are derived in the class body from the stored fields when an instance is
 * constructed, so every instance made by copy recomputes them. The nested Builder starts from an
 * existing instance and lets five string fields be replaced. Its build returns a copy with those
 * changes, and all other fields pass through unchanged.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

/**
 * Every field is a val and the derived flags below are stored properties set once during
 * construction, so an instance never changes; to change a setting, make a new instance with copy
 * or Builder. Only teamChatUnifiedMessagingMigrationDate may be null; every other field needs a
 * value.
 */
data class TeamsPreference(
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
        val canDisplayTeamStore: Boolean,
        val isStoreConfigured: Boolean,
        val isTeamChatEnabled: Boolean,
        val teamId: String,
        val teamLogoThumbnailLink: String,
        val showInvoicing: Boolean,
        val canSetupWepay: Boolean,
        val isDirectMessageEnabled: Boolean,
        val teamChatUnifiedMessagingMigrationDate: String?,
        val isHealthCheckEnabled: Boolean,
        val healthCheckUnlockHours: Int ) {

    // assignments_enable_for_code: 0 enables games and events, 1 games only, 2 events only
    val isAssignmentsEnabledForGames = (assignmentsEnabledForCode == 0 || assignmentsEnabledForCode == 1)
            && isAssignmentsEnabled
    // Events are enabled for codes 0 and 2 only when isAssignmentsEnabled is also true. Any other
    // code, such as 3 or -1, leaves both this flag and isAssignmentsEnabledForGames false whatever
    // isAssignmentsEnabled says. Example: code 1 with assignments enabled gives games true and
    // events false.
    val isAssignmentsEnabledForEvents = (assignmentsEnabledForCode == 0 || assignmentsEnabledForCode == 2)
            && isAssignmentsEnabled

    // A cutoff of -1 means none is set, and fromItem passes "-1" as the second argument for both
    // cutoff keys. Zero counts as set because the test is greater than -1, and any value below -1
    // also reads as not set.
    val isEventAvailabilityCutoffSet = availabilityEventCutoff > -1
    val isGameAvailabilityCutoffSet = availabilityGameCutoff > -1

    // Matching is exact and case-sensitive against the companion constants, so a value such as
    // "First" or an empty string makes both flags false; at most one of the two can be true.
    val isMemberSortOrderFirstName = memberSortOrder == MEMBER_SORT_ORDER_FIRST
    val isMemberSortOrderLastName = memberSortOrder == MEMBER_SORT_ORDER_LAST

    // Compared against inline literals with exact, case-sensitive equality; any other value,
    // including an empty string, leaves all three flags false, and at most one of them is true.
    val isAvailabilitySortOrderName = availabilitiesSortOrder == "name"
    val isAvailabilitySortOrderJersey = availabilitiesSortOrder == "jersey"
    val isAvailabilitySortOrderDate = availabilitiesSortOrder == "date"

    // Seeds one private var per constructor field from the given instance, so a Builder built with
    // no setter calls gives a copy equal to from. Only five setters exist; the other vars keep the
    // values taken from from until build.
    class Builder(val from: TeamsPreference ) {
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
        /**
         * Kept as the raw Int, so a -1 passes through build unchanged and the matching cutoff-set
         * flag stays false.
         */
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
        private var canTeamAddMembers  = from.canTeamAddMembers
        private var canTeamDeleteMembers  = from.canTeamDeleteMembers
        private var canDisplayTeamStore = from.canDisplayTeamStore
        private var isStoreConfigured = from.isStoreConfigured
        private var isTeamChatEnabled = from.isTeamChatEnabled
        private var teamId = from.teamId
        private var teamLogoThumbnailLink = from.teamLogoThumbnailLink
        private var showInvoicing = from.showInvoicing
        private var canSetupWepay = from.canSetupWepay
        private var isDirectMessageEnabled = from.isDirectMessageEnabled
        /**
         * Nullable like its constructor field; no setter changes it, so build passes on from's
         * value, null included.
         */
        private var teamChatUnifiedMessagingMigrationDate = from.teamChatUnifiedMessagingMigrationDate
        private var isHealthCheckEnabled = from.isHealthCheckEnabled
        private var healthCheckUnlockHours = from.healthCheckUnlockHours

        /**
         * Each setter stores its argument and returns the same Builder, so calls chain, as in
         * Builder(p).setGender(g).setSkillLevel(s).build(). Calling a setter twice keeps the last
         * value.
         */
        fun setAgeGroup( ageGroup: String ): Builder {
            this.ageGroup = ageGroup
            return this
        }

        fun setAlternateSportName( alternateSportName: String ): Builder {
            this.alternateSportName = alternateSportName
            return this
        }

        fun setGender( gender: String ): Builder {
            this.gender = gender
            return this
        }

        /**
         * No check is made here; a value other than MEMBER_SORT_ORDER_FIRST or
         * MEMBER_SORT_ORDER_LAST makes both member sort flags false in the built instance.
         */
        fun setMemberSortOrder( memberSortOrder: String ): Builder {
            this.memberSortOrder = memberSortOrder
            return this
        }

        fun setSkillLevel( skillLevel: String ): Builder {
            this.skillLevel = skillLevel
            return this
        }

        /**
         * Passes every field to from.copy rather than only the changed ones, so a new constructor
         * field needs a Builder var and an entry here, or copy will keep the value from from
         * without any error. Because copy runs the constructor, the derived flags are recomputed
         * from the new values.
         */
        fun build() = from.copy(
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
            canDisplayTeamStore = canDisplayTeamStore,
            isStoreConfigured = isStoreConfigured,
            isTeamChatEnabled = isTeamChatEnabled,
            teamId = teamId,
            teamLogoThumbnailLink = teamLogoThumbnailLink,
            showInvoicing = showInvoicing,
            canSetupWepay = canSetupWepay,
            isDirectMessageEnabled = isDirectMessageEnabled,
            teamChatUnifiedMessagingMigrationDate = teamChatUnifiedMessagingMigrationDate,
            isHealthCheckEnabled = isHealthCheckEnabled,
            healthCheckUnlockHours = healthCheckUnlockHours
        )
    }

    companion object {
        /**
         * Used by the member sort order flags and usable with setMemberSortOrder; the availability
         * sort values have no constants and are matched as literals.
         */
        const val MEMBER_SORT_ORDER_FIRST = "first"
        const val MEMBER_SORT_ORDER_LAST = "last"

        /**
         * Converts each value after reading it: toBoolean gives true only for "true" in any letter
         * case and false for any other text, while toInt throws NumberFormatException on text that
         * is not a whole number. A bad assignments_enable_for_code, health_check_unlock_hours or
         * cutoff value therefore makes the whole call throw instead of returning an instance.
         */
        fun fromItem(item: Item): TeamsPreference {
            // Inside with, get, getLink and getNullableValue are called on the Item.
            // isAssignmentsEnabled and isAvailabilitiesEnabled read the same keys as
            // assignmentsShowTab and availabilitiesShowTab, so each pair is parsed from one key;
            // only copy can give the two members of a pair different values.
            return with(item) {
                // Several Boolean fields come from keys ending in _show_tab, such as
                // payments_show_tab for isPaymentsEnabled. teamLogoThumbnailLink comes from
                // getLink rather than get, and the migration date comes from getNullableValue,
                // matching the one nullable field.
                TeamsPreference(
                    alternateSportName = get("alternate_sport_name"),
                    assignmentsEnabledForCode = get("assignments_enable_for_code").toInt(),
                    assignmentsShowTab = get("assignments_show_tab").toBoolean(),
                    availabilitiesShowTab = get("availabilities_show_tab").toBoolean(),
                    isTslEnabled = get("is_tsl_enabled").toBoolean(),
                    isAssignmentsEnabled = get("assignments_show_tab").toBoolean(),
                    isAvailabilitiesEnabled = get("availabilities_show_tab").toBoolean(),
                    isLineupsEnabled = get("is_event_lineup_enabled").toBoolean(),
                    isStatisticsEnabled = get("statistics_show_tab").toBoolean(),
                    isInternationalDate = get("global_use_international_date").toBoolean(),
                    isInternationalTime = get("global_use_international_time").toBoolean(),
                    isAnnouncementAboveHomePhoto = get("announcement_above_home_photo").toBoolean(),
                    isTrackedItemsPrivate = get("is_tracked_items_private").toBoolean(),
                    globalUniformAway = get("global_uniform_away"),
                    isPaymentsEnabled = get("payments_show_tab").toBoolean(),
                    isCoed = get("is_coed").toBoolean(),
                    ageGroup = get("age_group"),
                    skillLevel = get("skill_level"),
                    isYouth = get("is_youth").toBoolean(),
                    isTeamMediaEnabled = get("team_media_show_tab").toBoolean(),
                    shareAvailabilityNotes = get("share_availability_notes").toBoolean(),
                    globalUniformHome = get("global_uniform_home"),
                    isTracksPoints = get("tracks_points").toBoolean(),
                    isPaymentsPrivate = get("is_payments_private").toBoolean(),
                    availabilityEventCutoff = get("availability_event_cutoff", "-1").toInt(),
                    isTrackedItemsIgnoreNonPlayers = get("tracked_items_ignore_non_players").toBoolean(),
                    memberSortOrder = get("member_sort_order"),
                    teamHeadline = get("team_headline"),
                    teamMessage = get("team_message"),
                    availabilitiesSortOrder = get("availabilities_sort_order"),
                    remindersSendEvent = get("reminders_send_event").toBoolean(),
                    isMarketplaceEnabled = get("marketplace_show_tab").toBoolean(),
                    remindersSendGame = get("reminders_send_game").toBoolean(),
                    isPaymentsIgnoreNonPlayers = get("payments_ignore_non_players").toBoolean(),
                    isTrackedItemsEnabled = get("tracked_items_show_tab").toBoolean(),
                    availabilityGameCutoff = get("availability_game_cutoff", "-1").toInt(),
                    isTslScorePushEnabled = get("is_tsl_score_push_enabled").toBoolean(),
                    gender = get("gender"),
                    canTeamAddMembers = get("can_team_add_members").toBoolean(),
                    canTeamDeleteMembers = get("can_team_delete_members").toBoolean(),
                    canDisplayTeamStore = get("can_display_team_store").toBoolean(),
                    isStoreConfigured = get("is_store_configured").toBoolean(),
                    isTeamChatEnabled = get("is_team_chat_enabled").toBoolean(),
                    teamId = get("team_id"),
                    teamLogoThumbnailLink = getLink("team_logo_thumbnail"),
                    showInvoicing = get("show_invoicing").toBoolean(),
                    canSetupWepay = get("can_setup_wepay").toBoolean(),
                    isDirectMessageEnabled = get("is_direct_message_enabled").toBoolean(),
                    teamChatUnifiedMessagingMigrationDate = getNullableValue("team_chat_unified_messaging_migration_date"),
                    isHealthCheckEnabled = get("is_health_check_enabled").toBoolean(),
                    healthCheckUnlockHours = get("health_check_unlock_hours").toInt()
                )

            }
        }
    }

}
