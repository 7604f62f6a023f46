/*
 * Models the team menu screen as a loading, error or success state, and builds the ordered list of
 * menu rows for the success case. `create` passes every team, plan, preference and feature-flag
 * input to `createItems`, which adds rows in a fixed order, with `TeamMenuItem.Header` entries
 * between groups. The first optional group is a summary row for the team. Next come media,
 * statistics, files and the store, then money, tracking and partner features, then locations and
 * opponents, and last the settings and notification preferences. A feature the plan lacks is
 * usually still listed but points to an upsell carousel. A feature the plan includes is shown only
 * when the team preferences enable it.
 */
package com.cyratia.cyratia.features.moremenu

import android.net.Uri
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaign
import com.cyratia.android.mojito.library.openapi.model.TeamLinksResponse
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.model.TeamMenuItem
import com.cyratia.cyratia.base.navigation.accelerist
import com.cyratia.cyratia.base.navigation.notificationPreferences
import com.cyratia.cyratia.base.navigation.paymentsByMember
import com.cyratia.cyratia.base.navigation.paymentsList
import com.cyratia.cyratia.base.navigation.recruiting
import com.cyratia.cyratia.base.navigation.registrationInsurance
import com.cyratia.cyratia.base.navigation.squadlocker
import com.cyratia.cyratia.base.navigation.statistics
import com.cyratia.cyratia.base.navigation.teamInvoicing
import com.cyratia.cyratia.base.navigation.teamLocations
import com.cyratia.cyratia.base.navigation.teamOpponents
import com.cyratia.cyratia.base.navigation.teamSettings
import com.cyratia.cyratia.base.navigation.trackingByMember
import com.cyratia.cyratia.base.navigation.trackingList
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamResult
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.utils.FundraisingUtils

/**
 * Only `Success` carries data, so `Loading` and `Error` are singletons.
 */
sealed class TeamMenuState {

    data object Loading : TeamMenuState()

    data object Error : TeamMenuState()

    /**
     * Holds the menu title, the fully built row list and an optional ad context, which is passed
     * through without change.
     */
    data class Success(
        val title: String?,
        val items: List<TeamMenuItem>,
        val adContext: AdContext?
    ) : TeamMenuState()

    companion object {

        /**
         * Always returns `Success`, using `team.name` as the title. It renames its arguments to
         * match `createItems` and does not check them itself.
         */
        fun create(
            team: Team,
            currentRole: TeamRole,
            teamResult: TeamResult?,
            sport: Sport?,
            plan: Plan,
            prefs: TeamsPreference,
            partnersPrefs: PartnersPreferences,
            adContext: AdContext?,
            invoicingEnabled: Boolean,
            registrationInsuranceWhitelist: List<String>,
            acceleristEnabled: Boolean,
            acceleristWhitelist: List<String>,
            acceleristCampaign: FundraisingCampaign?,
            acceleristAuthPartnerCode: String,
            squadlockerEnabled: Boolean,
            squadlockerBadgeTitle: String,
            squadlockerStoreUrl: String?,
            squadlockerShouldShowBadge: Boolean,
            stripeOnboardingEnabled: Boolean,
            teamLinksResponse: TeamLinksResponse?
        ): TeamMenuState = Success(
            title = team.name,
            items = createItems(
                team = team,
                currentUserTeamRole = currentRole,
                userTeamResult = teamResult,
                sport = sport,
                plan = plan,
                teamsPreferences = prefs,
                partnersPreferences = partnersPrefs,
                isNewInvoicingEnabled = invoicingEnabled,
                registrationInsuranceWhitelist = registrationInsuranceWhitelist,
                isNewAcceleristEnabled = acceleristEnabled,
                acceleristAllowedOrigins = acceleristWhitelist,
                acceleristCampaign = acceleristCampaign,
                acceleristAuthPartnerCode = acceleristAuthPartnerCode,
                isNewSquadlockerEnabled = squadlockerEnabled,
                squadlockerBadgeTitle = squadlockerBadgeTitle,
                squadlockerStoreUrl = squadlockerStoreUrl,
                shouldDisplaySquadlockerBadge = squadlockerShouldShowBadge,
                stripeOnboardingEnabled = stripeOnboardingEnabled,
                teamLinksResponse = teamLinksResponse
            ),
            adContext
        )

        /**
         * Each row is added only if its own condition holds, so the order of the blocks below is
         * the order on screen. Moving a block moves its row.
         */
        private fun createItems(
            team: Team,
            currentUserTeamRole: TeamRole,
            userTeamResult: TeamResult?,
            sport: Sport?,
            plan: Plan,
            teamsPreferences: TeamsPreference,
            partnersPreferences: PartnersPreferences,
            isNewInvoicingEnabled: Boolean,
            registrationInsuranceWhitelist: List<String>,
            isNewAcceleristEnabled: Boolean,
            acceleristAllowedOrigins: List<String>,
            acceleristCampaign: FundraisingCampaign?,
            acceleristAuthPartnerCode: String,
            isNewSquadlockerEnabled: Boolean,
            squadlockerBadgeTitle: String,
            squadlockerStoreUrl: String?,
            shouldDisplaySquadlockerBadge: Boolean,
            stripeOnboardingEnabled: Boolean,
            teamLinksResponse: TeamLinksResponse?
        ): List<TeamMenuItem> {
            val items = ArrayList<TeamMenuItem>()
            // A null sport counts as a normal sport, so team stats stay visible. Only a sport
            // flagged as a non-sport group hides the record, the statistics and the opponents.
            val hideMadeTeamStats = sport?.isNonSportGroup ?: false

            // The summary row and its following header appear only when the user's team result is
            // known. Without it, the list starts directly with the feature rows.
            if (userTeamResult != null) {
                // A non-sport group with a `totalMemberCount` of 12 shows "12 Members". A sports
                // team shows "Record: " followed by `overallRecord` instead.
                val subTitle =
                    if (hideMadeTeamStats) "${team.totalMemberCount} Members" else "Record: ${userTeamResult.overallRecord}"
                items.add(
                    TeamMenuItem.Content(
                        title = team.name,
                        subTitle = subTitle,
                        leftIconUrl = team.teamLogoThumbLink
                    )
                )
                // Separates the summary row from the first feature group. It is skipped together
                // with the summary row.
                items.add(TeamMenuItem.Header())
            }

            // Features missing from the plan are still listed, leading to an upsell screen
            val isPhotosFeatureAvailable = !plan.hasTeamMedia || teamsPreferences.isTeamMediaEnabled
            // This flag is false only when the plan has team media but the preference turns it
            // off. Plan without media gives true, with an upsell row. Plan with media and the
            // preference on gives true, with a deeplink.
            if (isPhotosFeatureAvailable) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_photos,
                        leftIconDrawable = R.drawable.ic_photo_rounded_48,
                        destination = if (plan.hasTeamMedia) {
                            // Photos and Files open the same deeplink route and differ only in the
                            // `is_photos` query value.
                            DeeplinkDestination(
                                "team_media_groups",
                                Uri.parse("cyratia://team_media_groups?is_photos=true")
                            )
                        } else {
                            // The upsell opens on the photos-and-files tab, and the row's
                            // `rowFeatureType` matches the `feature` passed here.
                            upsell(
                                UpsellCarouselParameters(
                                    plan = plan,
                                    role = currentUserTeamRole,
                                    team = team,
                                    initialTab = UpsellCarouselParameters.PHOTOS_AND_FILES,
                                    feature = UpsellCarouselParameters.PHOTOS_AND_FILES
                                )
                            )
                        },
                        rowFeatureType = UpsellCarouselParameters.PHOTOS_AND_FILES
                    )
                )
            }

            // Follows the same rule as media: shown when the plan lacks statistics (upsell) or
            // when the preference enables it.
            val shouldShowStatistics = !plan.hasStatistics || teamsPreferences.isStatisticsEnabled
            // Even a plan with statistics enabled hides this row for non-sport groups.
            if (shouldShowStatistics && !hideMadeTeamStats) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.statistics_title,
                        leftIconDrawable = R.drawable.ic_bar_chart_rounded_48,
                        destination = if (plan.hasStatistics) {
                            // Opens the statistics screen scoped to this team and the user's role
                            // id.
                            statistics(team.id, currentUserTeamRole.id)
                        } else {
                            upsell(
                                UpsellCarouselParameters(
                                    plan = plan,
                                    role = currentUserTeamRole,
                                    team = team,
                                    initialTab = UpsellCarouselParameters.STATS_AND_MORE,
                                    feature = UpsellCarouselParameters.STATISTICS
                                )
                            )
                        },
                        rowFeatureType = UpsellCarouselParameters.STATISTICS
                    )
                )
            }

            // Reuses the media flag, so Files appears or disappears together with Photos, with
            // Statistics placed between them.
            if (isPhotosFeatureAvailable) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_files,
                        leftIconDrawable = R.drawable.ic_article_rounded_48,
                        destination = if (plan.hasTeamMedia) {
                            DeeplinkDestination(
                                "team_media_groups",
                                Uri.parse("cyratia://team_media_groups?is_photos=false")
                            )
                        } else {
                            // Uses the same initial tab as Photos but reports FILES as the
                            // feature.
                            upsell(
                                UpsellCarouselParameters(
                                    plan = plan,
                                    role = currentUserTeamRole,
                                    team = team,
                                    initialTab = UpsellCarouselParameters.PHOTOS_AND_FILES,
                                    feature = UpsellCarouselParameters.FILES
                                )
                            )
                        },
                        rowFeatureType = UpsellCarouselParameters.FILES
                    )
                )
            }

            // All of these must hold: the flag is on, the store is allowed by the team
            // preferences, a store URL exists, the team is in the US or Canada, and the user is
            // not a commissioner. A null URL alone is enough to hide the row.
            if (isNewSquadlockerEnabled && teamsPreferences.canDisplayStore
                && squadlockerStoreUrl != null
                && (team.isFromUS() || team.isFromCanada())
                && !currentUserTeamRole.isCommissioner) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_squadlocker,
                        leftIconDrawable = R.drawable.ic_shopping_cart_on_rounded_48,
                        badgeCopy = takeIf { shouldDisplaySquadlockerBadge && squadlockerBadgeTitle.isNotBlank() }?.let {
                            squadlockerBadgeTitle
                        },
                        destination = squadlocker(squadlockerStoreUrl),
                        rowFeatureType = "squadlocker"
                    )
                )
            }

            // Starts the group of money, tracking and partner rows. This header is always added,
            // even if that group ends up empty.
            items.add(TeamMenuItem.Header())

            // Needs three things together: a role that can manage the team, the invoicing
            // preference, and the invoicing flag. The Stripe onboarding flag is passed only as a
            // destination argument.
            if (currentUserTeamRole.canManageTeam && teamsPreferences.showInvoicing && isNewInvoicingEnabled) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_invoicing,
                        leftIconDrawable = R.drawable.ic_monetization_on_rounded_48,
                        destination = teamInvoicing(
                            team.id,
                            currentUserTeamRole.id,
                            stripeOnboardingEnabled
                        )
                    )
                )
            }

            // Unlike media and statistics, payments have no upsell path. If the plan lacks
            // payments, the row is hidden.
            if (plan.hasPayments && teamsPreferences.isPaymentsEnabled) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_payments,
                        leftIconDrawable = R.drawable.ic_credit_card_rounded_48,
                        destination = when {
                            // The order of the branches matters. With private payments, managers
                            // get the full list and everyone else gets a per-member view keyed by
                            // `parentId`. Without private payments, everyone gets the full list.
                            teamsPreferences.isPaymentsPrivate && currentUserTeamRole.canManageTeam -> paymentsList(
                                team.id,
                                currentUserTeamRole.id
                            )

                            teamsPreferences.isPaymentsPrivate -> paymentsByMember(
                                team.id,
                                currentUserTeamRole.id,
                                currentUserTeamRole.parentId
                            )

                            else -> paymentsList(team.id, currentUserTeamRole.id)
                        }
                    )
                )
            }

            // Shown when the plan lacks tracking or when the preference enables it. This is the
            // same visibility rule as statistics.
            if (!plan.hasTracking || teamsPreferences.isTrackedItemsEnabled) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_tracking,
                        leftIconDrawable = R.drawable.ic_checklist_rounded_48,
                        destination = when {
                            // Checked first, so a plan without tracking always leads to the
                            // upsell, whatever the privacy preference is.
                            !plan.hasTracking -> upsell(
                                UpsellCarouselParameters(
                                    plan = plan,
                                    role = currentUserTeamRole,
                                    team = team,
                                    initialTab = UpsellCarouselParameters.STATS_AND_MORE,
                                    feature = UpsellCarouselParameters.TRACKING
                                )
                            )

                            // Private tracked items follow the same manager and member split as
                            // payments.
                            teamsPreferences.isTrackedItemsPrivate && currentUserTeamRole.canManageTeam -> trackingList(
                                team.id,
                                currentUserTeamRole.id
                            )

                            teamsPreferences.isTrackedItemsPrivate -> trackingByMember(
                                team.id,
                                currentUserTeamRole.id,
                                currentUserTeamRole.parentId
                            )

                            else -> trackingList(team.id, currentUserTeamRole.id)
                        }
                    )
                )
            }

            // Added only when the links response and its `registrationInsurance` entry are both
            // non-null. The whitelist is passed through to the destination together with its URL.
            teamLinksResponse
                ?.registrationInsurance
                ?.let {
                    items.add(
                        TeamMenuItem.Content(
                            titleResId = R.string.overflow_menu_feature_registration_insurance,
                            leftIconDrawable = R.drawable.ic_shield_rounded_48,
                            badgeCopy = null,
                            destination = registrationInsurance(it.url, registrationInsuranceWhitelist)
                        )
                    )
                }

            // Needs the flag to be on, a campaign, and a non-null `partnerCampaignUrl`. If any is
            // missing, no row is added.
            if (isNewAcceleristEnabled) {
                acceleristCampaign
                    ?.takeIf { it.partnerCampaignUrl != null }
                    ?.let { campaign ->
                        val isSetUp = with(FundraisingUtils) { campaign.isSetup() }
                        items.add(
                            TeamMenuItem.Content(
                                titleResId = R.string.overflow_menu_feature_accelerist,
                                leftIconDrawable = R.drawable.ic_monetization_on_rounded_48,
                                badgeCopy = campaign.badgeCopy?.uppercase(),
                                destination = accelerist(
                                    url = campaign.partnerCampaignUrl ?: "",
                                    whitelist = acceleristAllowedOrigins,
                                    authClientId = if (!isSetUp) acceleristAuthPartnerCode else ""
                                )
                            )
                        )
                    }
            }

            // Shown only when the recruiting URL is neither null nor empty. That URL is then
            // passed as the destination.
            if (partnersPreferences.reigningChampsMobileUrl.isNullOrEmpty().not()) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_recruiting,
                        leftIconDrawable = R.drawable.ic_school_rounded_48,
                        destination = recruiting(partnersPreferences.reigningChampsMobileUrl)
                    )
                )
            }

            // Always added, whatever the plan, role or sport.
            items.add(
                TeamMenuItem.Content(
                    titleResId = R.string.overflow_menu_feature_locations,
                    leftIconDrawable = R.drawable.ic_location_on_rounded_48,
                    destination = teamLocations(team.id, currentUserTeamRole.id)
                )
            )

            // Hidden for non-sport groups, matching the stats and record rules above.
            if (!hideMadeTeamStats) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_team_opponents,
                        leftIconDrawable = R.drawable.ic_groups_rounded_outlined_48,
                        destination = teamOpponents(team.id, currentUserTeamRole.id)
                    )
                )
            }

            // Starts the last group, which always contains at least Notification Preferences.
            items.add(TeamMenuItem.Header())

            // Team settings are only for roles that can manage the team.
            if (currentUserTeamRole.canManageTeam) {
                items.add(
                    TeamMenuItem.Content(
                        titleResId = R.string.overflow_menu_feature_team_settings,
                        leftIconDrawable = R.drawable.ic_settings_rounded_48,
                        destination = teamSettings(team.id)
                    )
                )
            }

            // Always added as the final row, so the list always ends with it.
            items.add(
                TeamMenuItem.Content(
                    titleResId = R.string.overflow_menu_feature_notification_preferences,
                    leftIconDrawable = R.drawable.ic_notifications_rounded_48,
                    destination = notificationPreferences()
                )
            )

            return items
        }
    }
}
