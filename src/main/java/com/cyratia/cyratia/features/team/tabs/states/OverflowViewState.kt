/*
 * Builds the immutable list of rows for a team's overflow menu from the current user, team, role,
 * plan, preferences and remote flags. `create` is the only public entry point: it returns a
 * loading state until every required input is present, then delegates to `generateRows`.
 * `generateRows` appends rows in a fixed order, gating each one on plan features, team
 * preferences, role permissions and the sport type. Rows that are locked by the plan stay visible
 * but disabled and point to an upsell. No state is kept between calls, so every input change needs
 * a fresh call to `create`.
 */
package com.cyratia.cyratia.features.team.tabs.states

import android.net.Uri

import com.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.firebase.RoktCountry
import com.cyratia.cyratia.core.models.row.FeatureRow
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.HeaderListRow
import com.cyratia.cyratia.core.models.row.ListDividerRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamResult
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.utils.toRowDialog
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.about
import com.cyratia.cyratia.base.navigation.help
import com.cyratia.cyratia.base.navigation.notificationPreferences
import com.cyratia.cyratia.base.navigation.paymentsByMember
import com.cyratia.cyratia.base.navigation.paymentsList
import com.cyratia.cyratia.base.navigation.registrationInsurance
import com.cyratia.cyratia.base.navigation.statistics
import com.cyratia.cyratia.base.navigation.team as teamHome
import com.cyratia.cyratia.base.navigation.teamInvoicing
import com.cyratia.cyratia.base.navigation.teamLocations
import com.cyratia.cyratia.base.navigation.teamOpponents
import com.cyratia.cyratia.base.navigation.teamSettings
import com.cyratia.cyratia.base.navigation.cyraTiaPlusUpsell
import com.cyratia.cyratia.base.navigation.webView
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver
import com.cyratia.cyratia.navigation.buildDeeplinkDestination
import com.cyratia.cyratia.base.navigation.trackingByMember
import com.cyratia.cyratia.base.navigation.trackingList
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.overflow.RecruitingActivityMVP
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters

/**
 * Screen state for the overflow menu; `rows` is rendered in list order, and `adContext` and
 * `shouldRefreshAds` are passed through unchanged from `create` when data is ready.
 */
data class OverflowViewState(
    val isLoading: Boolean = false,
    val rows: List<Row> = emptyList(),
    val adContext: AdContext? = null,
    val shouldRefreshAds: Boolean = false
) : ViewState {
    /**
     * Factory namespace, so callers build states through `create` and never assemble rows
     * themselves.
     */
    companion object {
        /**
         * Nullable parameters let callers pass partially loaded data. Only user, team, role, plan,
         * prefs and partnersPreferences are required; roles, teamResult, adContext and sport may
         * stay null and only remove or alter individual rows.
         */
        fun create(user: User?,
                   team: Team?,
                   role: TeamRole?,
                   roles: List<com.cyratia.cyratia.core.models.snapi.TeamRole>?,
                   teamResult: TeamResult?,
                   adContext: AdContext?,
                   sport: Sport?,
                   plan: Plan?,
                   prefs: TeamsPreference?,
                   partnersPreferences: PartnersPreferences?,
                   shouldRefreshAds: Boolean,
                   registrationInsuranceUrl: String,
                   registrationInsuranceWhitelist: List<String>,
                   registrationInsuranceBadge: String,
                   registrationInsuranceShouldShowBadge: Boolean,
                   roktEnabled: Boolean,
                   roktItemTitle: String,
                   roktBadgeTitle: String,
                   roktShouldShowBadge: Boolean,
                   roktSupportedCountries: List<RoktCountry>,
                   stripeOnboardingEnabled: Boolean
        ): OverflowViewState =
            if (user == null || team == null || role == null || plan == null || prefs == null || partnersPreferences == null) {
                // A loading state keeps the defaults: empty rows, null adContext, and
                // shouldRefreshAds false even when the caller passed true.
                OverflowViewState(isLoading = true)
            } else {
                // All six required values are non-null in this branch, so smart casts let them be
                // handed to `generateRows` as non-null parameters.
                OverflowViewState(
                    rows = generateRows(
                        user,
                        team,
                        role,
                        roles,
                        teamResult,
                        adContext,
                        sport,
                        plan,
                        prefs,
                        partnersPreferences,
                        registrationInsuranceUrl,
                        registrationInsuranceWhitelist,
                        registrationInsuranceBadge,
                        registrationInsuranceShouldShowBadge,
                        roktEnabled,
                        roktItemTitle,
                        roktBadgeTitle,
                        roktShouldShowBadge,
                        roktSupportedCountries,
                        stripeOnboardingEnabled
                    ),
                    adContext = adContext,
                    shouldRefreshAds = shouldRefreshAds
                )
            }

        /**
         * Builds rows into a mutable list inside `apply` and returns it as `List<Row>`. The order
         * of the `add` calls is the display order.
         */
        private fun generateRows(user: User,
                                 team: Team,
                                 role: TeamRole,
                                 roles: List<com.cyratia.cyratia.core.models.snapi.TeamRole>?,
                                 teamResult: TeamResult?,
                                 adContext: AdContext?,
                                 sport: Sport?,
                                 plan: Plan,
                                 prefs: TeamsPreference,
                                 partnersPreferences: PartnersPreferences,
                                 registrationInsuranceUrl: String,
                                 registrationInsuranceWhitelist: List<String>,
                                 registrationInsuranceBadge: String,
                                 registrationInsuranceShouldShowBadge: Boolean,
                                 roktEnabled: Boolean,
                                 roktItemTitle: String,
                                 roktBadgeTitle: String,
                                 roktShouldShowBadge: Boolean,
                                 roktSupportedCountries: List<RoktCountry>,
                                 stripeOnboardingEnabled: Boolean
        ): List<Row> =
            mutableListOf<Row>().apply {

                // A null sport counts as a sport team (false), which keeps the record summary and
                // the opponents row and lets the statistics row be considered.
                val isNonSportGroup = sport?.isNonSportGroup ?: false

                // Summary row: team record, or member count for non-sport groups
                teamResult?.let {
                    // For example, a non-sport group with totalMemberCount 12 shows "12 Members",
                    // while a sports team shows "Record: " followed by its overallRecord.
                    val overflowText = if (!isNonSportGroup)
                        "Record: ${teamResult.overallRecord}"
                    else
                        "${team.totalMemberCount} Members"
                    // The summary row has a fixed id and type of "summary" and appears only when
                    // teamResult is non-null.
                    add(
                        GenericListRow(
                            primaryText = team.name,
                            secondaryText = overflowText,
                            iconUrl = team.teamLogoThumbLink,
                            rowId = "summary",
                            type = "summary"
                        )
                    )
                    // The divider is added inside the same `let`, so it appears only together with
                    // the summary row.
                    add(ListDividerRow("divider"))
                }

                // CyraTia Plus ad row
                if (adContext?.isEligibleForAdFree() == true) {
                    // Comparing with `== true` means a null adContext, or one whose
                    // isEligibleForAdFree() is false, adds no ad-free upsell row.
                    add(
                        FeatureRow(
                            rowId = "cyratia_plus",
                            type = "cyratia_plus",
                            primaryTextRes = R.string.overflow_menu_get_cyratia_plus,
                            leftIconDrawable = R.drawable.cyratia_plus_menu_item,
                            isEnabled = true,
                            destination = cyraTiaPlusUpsell(user.id),
                            rightText = "AD-FREE"
                        )
                    )
                }

                // Role selector row
                roles?.let {
                    // The role row appears only when a roles list was supplied. The label uses
                    // "Commissioner" for commissioner roles and the role's own name otherwise.
                    add(
                        FeatureRow(
                            rowId = "role",
                            type = "feature",
                            primaryText = "Viewing as ${if (role.isCommissioner) "Commissioner" else role.name}",
                            leftIcon = "\uD83D\uDC64",
                            isEnabled = true,
                            rowDialog = roles.toRowDialog(
                                team.id,
                                navigationCommand = {
                                    NavigationCommand.NewRoot(teamHome(teamId = team.id, roleId = it.id, memberId = it.parentId))
                                },
                                divisions = listOf(team.divisionId)
                            )
                        )
                    )
                }

                // Everything below this point adds feature, management and account rows after the
                // header rows above.
                if (plan == null || prefs == null || partnersPreferences == null) return@apply

                // Statistics row
                if (((plan.hasStatistics && !prefs.isStatisticsEnabled) || isNonSportGroup).not()) {
                    // The row is hidden when the plan has statistics but the team turned them off,
                    // or for non-sport groups. For example, hasStatistics=false gives a visible
                    // but disabled row linking to the stats upsell, and hasStatistics=true with
                    // statistics enabled gives an enabled row linking to statistics.
                    add(
                        FeatureRow(
                            rowId = "statistics",
                            type = "feature",
                            primaryTextRes = R.string.statistics_title,
                            leftIcon = "\uE575",
                            isEnabled = plan.hasStatistics,
                            destination = if (plan.hasStatistics) statistics(team.id, role.id)
                            else upsell(
                                UpsellCarouselParameters(
                                    plan,
                                    role,
                                    team,
                                    UpsellCarouselParameters.STATS_AND_MORE,
                                    UpsellCarouselParameters.STATISTICS
                                )
                            )
                        )
                    )
                }

                // Team Store row
                if (team.teamStoreLink.isNotEmpty() && prefs.canDisplayTeamStore) {
                    // Shown only when the team has a non-empty store link and the preference
                    // allows it; the link opens in a web view titled with the store string.
                    add(
                        FeatureRow(
                            rowId = "team_store",
                            type = "feature",
                            primaryTextRes = R.string.store_title,
                            leftIcon = "\uE500",
                            isEnabled = true,
                            destination = webView(R.string.store_title, team.teamStoreLink)
                        )
                    )
                }

                // Rokt row for each supported country matching the team's country
                if (roktEnabled) {
                    // Country names are compared case-insensitively against the team's
                    // locationCountry. One row is added for each matching entry, and all of them
                    // share the id "rokt".
                    roktSupportedCountries.forEach { country ->
                        if (country.name.equals(team.locationCountry, true)) {
                            // This row sets no destination. The right-hand badge appears only when
                            // roktShouldShowBadge is true and roktBadgeTitle is not blank.
                            add(
                                FeatureRow(
                                    rowId = "rokt",
                                    type = "feature",
                                    primaryText = roktItemTitle,
                                    leftIcon = "\uD83D\uDC5C", // 👜
                                    isEnabled = true,
                                    rightText = if (roktShouldShowBadge && roktBadgeTitle.isNotBlank()) roktBadgeTitle else null
                                )
                            )
                        }
                    }
                }

                // Team Photos and Files row
                if ((plan.hasTeamMedia && !prefs.isTeamMediaEnabled).not()) {
                    // The upsell destination is built once and shared by the photos and files
                    // rows, and it is used only when the plan lacks team media.
                    val teamUpgradeDestination = upsell(
                        UpsellCarouselParameters(
                            plan,
                            role,
                            team,
                            UpsellCarouselParameters.PHOTOS_AND_FILES,
                            UpsellCarouselParameters.FILES
                        )
                    )
                    // The photos and files rows are hidden only when the plan has media but the
                    // team disabled it. A plan without media shows both rows disabled, each
                    // pointing to the shared upsell.
                    add(
                        FeatureRow(
                            rowId = "photos",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_photos,
                            leftIcon = "\uD83C\uDF04",
                            isEnabled = plan.hasTeamMedia,
                            destination = if (plan.hasTeamMedia)
                                DeeplinkDestination("team_media_groups", Uri.parse("cyratia://team_media_groups?is_photos=true"))
                            else
                                teamUpgradeDestination
                        )
                    )
                    // Both rows use the same deeplink host and differ only in the is_photos query
                    // flag, here false for files.
                    add(
                        FeatureRow(
                            rowId = "files",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_files,
                            leftIcon = "\uEC19",
                            isEnabled = plan.hasTeamMedia,
                            destination = if (plan.hasTeamMedia)
                                DeeplinkDestination("team_media_groups", Uri.parse("cyratia://team_media_groups?is_photos=false"))
                            else
                                teamUpgradeDestination
                        )
                    )
                }

                // Payments row
                if (plan.hasPayments && prefs.isPaymentsEnabled) {
                    // Because this block requires plan.hasPayments, isEnabled is always true here.
                    // When payments are private and the role cannot manage the team, the by-member
                    // screen is used, keyed by role.parentId.
                    add(
                        FeatureRow(
                            rowId = "payments",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_payments,
                            leftIcon = "\uD83D\uDCB3",
                            isEnabled = plan.hasPayments,
                            destination = if (prefs.isPaymentsPrivate && !role.canManageTeam)
                                paymentsByMember(team.id, role.id, role.parentId)
                            else
                                paymentsList(team.id, role.id)
                        )
                    )
                }

                // Tracking row
                if ((plan.hasTracking && !prefs.isTrackedItemsEnabled).not()) {
                    // The row is hidden when the plan has tracking but the team disabled tracked
                    // items, and it is disabled when the plan lacks tracking. Private tracking for
                    // a role that cannot manage the team routes to the by-member view.
                    add(
                        FeatureRow(
                            rowId = "tracking",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_tracking,
                            leftIcon = "\uE2B5",
                            isEnabled = plan.hasTracking,
                            destination = if (prefs.isTrackedItemsPrivate && !role.canManageTeam)
                                trackingByMember(team.id, role.id, role.parentId)
                            else
                                trackingList(team.id, role.id)
                        )
                    )
                }

                // Recruiting row
                partnersPreferences.reigningChampsMobileUrl
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        // The row is added only for a non-null, non-empty reigningChampsMobileUrl,
                        // and that URL becomes the destination.
                        add(
                            FeatureRow(
                                rowId = "recruiting",
                                type = "feature",
                                primaryTextRes = R.string.overflow_menu_feature_recruiting,
                                leftIcon = "\uE1C1",
                                isEnabled = true,
                                destination = RecruitingActivityMVP.newDestination(it)
                            )
                        )
                    }

                // Registration Insurance: US teams only
                if (registrationInsuranceUrl.isNotBlank() && team.isFromUS && !role.isManagerOrOwner && !role.isCommissioner) {
                    // All four conditions must hold: a non-blank URL, a US team, and a role that
                    // is neither manager/owner nor commissioner. The whitelist is passed along
                    // with the URL to the destination.
                    add(
                        FeatureRow(
                            rowId = "registration_insurance",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_registration_insurance,
                            leftIcon = "\u2614",
                            isEnabled = true,
                            destination = registrationInsurance(registrationInsuranceUrl, registrationInsuranceWhitelist),
                            rightText = if (registrationInsuranceShouldShowBadge && registrationInsuranceBadge.isNotBlank()) {
                                // The badge text is shown only when the flag is on and the badge
                                // string is not blank.
                                registrationInsuranceBadge
                            } else {
                                // A null rightText leaves the row without a badge.
                                null
                            }
                        )
                    )
                }

                // Manager-only section. Rows added after this header and before the next header
                // render beneath "Manager", including rows that every role sees.
                if (role.canManageTeam) {
                    // This header is the only HeaderListRow in the menu, and only roles that can
                    // manage the team see it.
                    add(HeaderListRow("manager_header", "header", primaryText = "Manager"))

                    // Plans are offered only to owners of teams outside a league; other managers
                    // see only the header here.
                    if (role.isOwner && team.isInLeague.not()) {
                        // The destination is a generic deeplink to the web checkout host, with the
                        // team id as its single parameter.
                        add(
                            FeatureRow(
                                rowId = "plans",
                                type = "feature",
                                primaryTextRes = R.string.overflow_menu_feature_plans,
                                leftIcon = "\uE102",
                                isEnabled = true,
                                destination = buildDeeplinkDestination(AppDeeplinkResolver.HOST_WEB_CHECKOUT, mapOf(AppDeeplinkResolver.PARAM_TEAM_ID to team.id))
                            )
                        )
                    }
                }

                // Invoicing needs both manager rights and the showInvoicing preference; the
                // stripeOnboardingEnabled flag is forwarded to the invoicing destination.
                if (role.canManageTeam && prefs.showInvoicing) {
                    // The row is always enabled when present, since its gating is done by the
                    // surrounding condition rather than by isEnabled.
                    add(
                        FeatureRow(
                            rowId = "invoicing",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_invoicing,
                            leftIcon = "\uD83D\uDCB0",
                            isEnabled = true,
                            destination = teamInvoicing(team.id, role.id, stripeOnboardingEnabled)
                        )
                    )
                }

                // The locations row is unconditional, so every role reaches it whenever data has
                // loaded.
                add(
                    FeatureRow(
                        rowId = "locations",
                        type = "feature",
                        primaryTextRes = R.string.overflow_menu_feature_locations,
                        leftIcon = "\uE6D0",
                        isEnabled = true,
                        destination = teamLocations(team.id, role.id)
                    )
                )

                // Non-sport groups have no opponents, so the row is skipped when isNonSportGroup
                // is true.
                if (!isNonSportGroup) {
                    // The opponents destination is scoped by both team id and role id, like
                    // locations.
                    add(
                        FeatureRow(
                            rowId = "opponents",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_team_opponents,
                            leftIcon = "\u22C6",
                            isEnabled = true,
                            destination = teamOpponents(team.id, role.id)
                        )
                    )
                }

                // Team settings needs manager rights; its destination takes only the team id, not
                // the role.
                if (role.canManageTeam) {
                    // This row always follows the opponents row, or the locations row for
                    // non-sport groups.
                    add(
                        FeatureRow(
                            rowId = "team_settings",
                            type = "feature",
                            primaryTextRes = R.string.overflow_menu_feature_team_settings,
                            leftIcon = "\u2699",
                            isEnabled = true,
                            destination = teamSettings(team.id)
                        )
                    )
                }

                // Notification preferences are unconditional, and the destination takes no team or
                // role arguments.
                add(
                    FeatureRow(
                        rowId = "notification_preferences",
                        type = "feature",
                        primaryTextRes = R.string.overflow_menu_feature_notification_preferences,
                        leftIcon = "\uD83D\uDD14",
                        isEnabled = true,
                        destination = notificationPreferences()
                    )
                )

                // This row carries a null destination, so opening it relies on whatever handles
                // this row id.
                add(
                    FeatureRow(
                        rowId = "refer_cyratia",
                        type = "feature",
                        primaryTextRes = R.string.overflow_menu_feature_refer_cyratia,
                        leftIcon = "\u2665",
                        isEnabled = true,
                        destination = null
                    )
                )

                // Help is always present and receives the team and role ids.
                add(
                    FeatureRow(
                        rowId = "help",
                        type = "feature",
                        primaryTextRes = R.string.help_faq,
                        leftIcon = "\u2753",
                        isEnabled = true,
                        destination = help(team.id, role.id)
                    )
                )

                // About is always present and takes no arguments.
                add(
                    FeatureRow(
                        rowId = "about_cyratia",
                        type = "feature",
                        primaryTextRes = R.string.overflow_menu_feature_about,
                        leftIcon = "\u2139",
                        isEnabled = true,
                        destination = about()
                    )
                )

                // Log out is always the last row and, like the referral row, carries a null
                // destination.
                add(
                    FeatureRow(
                        rowId = "log_out",
                        type = "feature",
                        primaryTextRes = R.string.overflow_menu_feature_log_out,
                        leftIcon = "\uEE02",
                        isEnabled = true,
                        destination = null
                    )
                )
            }
    }
}
