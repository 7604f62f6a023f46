/*
 * Holds the flags and ids that an upsell carousel needs, built either from plan, role and team
 * models or from a deep link's query parameters. Both model-based constructors apply the same
 * rules: each show flag is true when the plan lacks that feature, and the owner and league checks
 * decide whether the user can upgrade or can only email. The companion holds the shared email link
 * and a set of string keys.
 */
package com.cyratia.cyratia.features.upsell

import com.cyratia.shared.network.factory.BaseUrlFactory
import android.net.Uri
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import java.io.Serializable

/**
 * The primary constructor is private, so every instance comes through one of the three secondary
 * constructors, and each of them fills upsellEmailLink from UPSELL_EMAIL_LINK.
 */
data class UpsellCarouselParameters private constructor(
    val showAvailabilitiesTab: Boolean,
    val showPhotosAndFilesTab: Boolean,
    val showStatistics: Boolean,
    val showAssignments: Boolean,
    val showAlerts: Boolean,
    val canUpgrade: Boolean,
    val userId: String,
    val teamId: String,
    val contactId: String,
    val upsellEmailLink: String?,
    val canEmail: Boolean,
    val initialTab: String,
    val feature: String,
) : Serializable {
    /**
     * True if any one of the three is true. For example, a plan that has statistics and
     * assignments but no text messaging still shows this tab, because showAlerts is true.
     */
    val showStatsAndMoreTab: Boolean
        get() = showStatistics || showAssignments || showAlerts

    /**
     * canUpgrade and canEmail are never both true. An owner outside a league can upgrade, a
     * non-owner outside a league can email, and inside a league both are false.
     */
    public constructor(plan: Plan, role: TeamRole, team: Team, initialTab: String, feature: String) : this (
        !plan.hasAvailabilities,
        !plan.hasTeamMedia,
        !plan.hasStatistics,
        !plan.hasAssignments,
        !plan.hasTextMessaging,
        role.isOwner && !team.isInLeague,
        role.userId,
        team.id,
        role.id,
        UPSELL_EMAIL_LINK,
        !role.isOwner && !team.isInLeague,
        initialTab,
        feature,
    )

    // The same, for the older screens that still hold the com.cyratia.core models.
    public constructor(
        plan: com.cyratia.core.models.snapi.Plan,
        role: com.cyratia.core.models.snapi.TeamRole,
        team: com.cyratia.core.models.snapi.Team,
        initialTab: String,
        feature: String,
    ) : this (
        !plan.hasAvailabilities,
        !plan.hasTeamMedia,
        !plan.hasStatistics,
        !plan.hasAssignments,
        !plan.hasTextMessaging,
        role.isOwner && !team.isInLeague,
        role.userId,
        team.id,
        role.id,
        UPSELL_EMAIL_LINK,
        !role.isOwner && !team.isInLeague,
        initialTab,
        feature,
    )

    // Builds the parameters from a deep link; the id, tab and feature query parameters are required.
    public constructor(deeplinkUri: Uri) : this (
        deeplinkUri.getBooleanQueryParameter("show_availabilities_tab", false),
        deeplinkUri.getBooleanQueryParameter("show_photos_files_tab", false),
        deeplinkUri.getBooleanQueryParameter("show_statistics_tab", false),
        deeplinkUri.getBooleanQueryParameter("show_assignments", false),
        deeplinkUri.getBooleanQueryParameter("show_alerts", false),
        deeplinkUri.getBooleanQueryParameter("can_upgrade", false),
        deeplinkUri.getQueryParameter("user_id")!!,
        deeplinkUri.getQueryParameter("team_id")!!,
        deeplinkUri.getQueryParameter("contact_id")!!,
        UPSELL_EMAIL_LINK,
        deeplinkUri.getBooleanQueryParameter("can_email", false),
        deeplinkUri.getQueryParameter("initial_tab")!!,
        deeplinkUri.getQueryParameter("feature")!!,
    )

    companion object {
        // Held once in the companion and used by all three constructors.
        private val UPSELL_EMAIL_LINK = BaseUrlFactory.local("https://api.upsell-service.example/v3/teams/send_upsell_message_from_contact")

        // Plain string keys; nothing in this class checks initialTab or feature against them.
        const val TSL = "tsl"
        const val STATS_AND_MORE = "stats"
        const val AVAILABILITY = "availability"
        const val PHOTOS_AND_FILES = "photos"
        const val FILES = "files"
        const val LINEUPS = "lineups"
        const val TRACKING = "tracking"
        const val STATISTICS = "statistics"
        const val ASSIGNMENTS = "assignments"
        const val ALERTS = "alerts"
    }
}
