/*
 * Builds the app's navigation targets as top-level factory functions that each return a
 * Destination, most through the activity or fragment builders. Each builder call gets a string
 * key, the target class, named arguments and, for some activities, a request code or a dialog
 * flag. Argument names are plain string literals with no shared constants here, so a name must
 * match the reading side character for character. Several functions share one key, class or
 * request code and differ only in their arguments. browser and postAttachment skip the builders
 * and wrap an ACTION_VIEW Intent in IntentDestination instead, and the functions keep no state
 * between calls.
 */
package com.cyratia.cyratia.base.navigation

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemViewed
import com.cyratia.cyratia.analytics.ampli.TeamMenuItemClicked
import com.cyratia.cyratia.base.roles.RoleResolverFragment
import com.cyratia.cyratia.core.models.PendingDestination
import com.cyratia.cyratia.features.about.AboutFragment
import com.cyratia.cyratia.features.apprating.AppRatingFragment
import com.cyratia.cyratia.features.contentlibrary.ContentItemFragment
import com.cyratia.cyratia.features.contentlibrary.ContentListFragment
import com.cyratia.cyratia.features.help.HelpActivity
import com.cyratia.cyratia.features.invoices.view.DueInvoicesActivity
import com.cyratia.cyratia.features.invoicing.models.CreateInvoiceParameters
import com.cyratia.cyratia.features.invoicing.view.CreateInvoiceActivity
import com.cyratia.cyratia.features.invoicing.view.ListTabActivity
import com.cyratia.cyratia.features.invoicing.view.ListTabActivityNoStripeMigration
import com.cyratia.cyratia.features.lineups.view.LineupManageActivity
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase
import com.cyratia.cyratia.features.locations.view.LocationDetailActivity
import com.cyratia.cyratia.features.locations.view.LocationListActivity
import com.cyratia.cyratia.features.media.TeamMediaResolverFragment
import com.cyratia.cyratia.features.media.teammedia.TeamMediaActivity
import com.cyratia.cyratia.features.members.fragment.MemberCreateEditFragment
import com.cyratia.cyratia.features.members.view.MemberDetailActivity
import com.cyratia.cyratia.features.messages.ForumPostCreateActivity
import com.cyratia.cyratia.features.messages.view.AlertCreateActivity
import com.cyratia.cyratia.features.messages.view.AlertDetailActivity
import com.cyratia.cyratia.features.messages.view.EmailCreateActivity
import com.cyratia.cyratia.features.messages.view.EmailDetailActivity
import com.cyratia.cyratia.features.messaging.ui.archivedconversations.ArchivedChatsFragment
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment
import com.cyratia.cyratia.features.moremenu.TeamMenuFragment
import com.cyratia.cyratia.features.myaccount.DeleteAccountFragment
import com.cyratia.cyratia.features.myaccount.DeleteAccountTeamOwnershipFragment
import com.cyratia.cyratia.features.myaccount.DeleteConfirmationFragment
import com.cyratia.cyratia.features.notifications.preferences.NotificationPreferencesFragment
import com.cyratia.cyratia.features.nps.NpsSurveyBottomSheetDialog
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.opponents.view.OpponentDetailActivity
import com.cyratia.cyratia.features.opponents.view.OpponentListActivity
import com.cyratia.cyratia.features.overflow.RegistrationInsuranceViewBindingActivity
import com.cyratia.cyratia.features.payments.view.PaymentsByMemberActivity
import com.cyratia.cyratia.features.payments.view.PaymentsListActivity
import com.cyratia.cyratia.features.plans.PlanUpgradeActivity
import com.cyratia.cyratia.features.rokt.RoktFragment
import com.cyratia.cyratia.features.roster.computersetup.ComputerSetupFragment
import com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterActivity
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditDialogFragment
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleFragment
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditActivity
import com.cyratia.cyratia.features.statistics.view.StatsTabActivity
import com.cyratia.cyratia.features.subscriptions.SubscriptionsFragment
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.teamedit.view.TeamEditActivity
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.tracking.view.TrackingListActivity
import com.cyratia.cyratia.features.tracking.view.TrackingMemberItemStatusActivity
import com.cyratia.cyratia.features.upsell.RosterLimitUpsellActivity
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.features.upsell.UpsellCarouselViewBindingActivity
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumBottomSheet
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.IntentDestination
import com.cyratia.cyratia.navigation.activity
import com.cyratia.cyratia.navigation.fragment
import com.cyratia.cyratia.paywall.deeplink.DeepLinkPaywallFragment

fun about(): Destination = fragment {
    key = "about"
    fragmentClass = AboutFragment::class.java
}

/**
 * Opens the shared web view activity under the key "accelerist". The nullable url is added only
 * when present, while whitelist and authClientId are always sent, and authClientId falls back to
 * its default when the caller omits it.
 */
fun accelerist(
    url: String?,
    whitelist: List<String>,
    authClientId: String = "",
): Destination = activity {
    key = "accelerist"
    activityClass = WebViewViewBindingActivity::class.java
    arguments {
        // destination_key repeats the key as an argument, so the same string travels with the
        // arguments as well as in the Destination's key.
        argument { "destination_key" to "accelerist" }
        argument { "title_res_id" to R.string.overflow_menu_feature_accelerist }

        // A null url leaves the argument absent rather than present with a null value, the same
        // pattern recruiting, rokt and team use for their optional values.
        if (url != null) {
            argument { "url" to url }
        }

        argument { "whitelist" to whitelist }
        argument { "auth_client_id" to authClientId }
        argument { "should_handle_web_view_back_behavior" to false }
        argument { "should_post_activity_result" to true }
        // The analytics screen name is taken from the FUNDRAISING value of the analytics item name
        // enum, not from the title resource above.
        argument { "analytics_screen_name" to TeamMenuItemClicked.ItemName.FUNDRAISING.value }
    }
    // The two web view destinations built directly with activity use different codes, 206 here and
    // 207 in recruiting.
    requestCode = 206
}

/**
 * Delegates to browser, so this Destination's key is the generic "browser" and not one of its own.
 */
fun squadlocker(url: String): Destination =
    browser(url)

/**
 * Sends no whitelist, auth or analytics arguments, unlike accelerist. With the default null url,
 * only destination_key and title_res_id are set.
 */
fun recruiting(url: String? = null): Destination = activity {
    key = "recruiting"
    activityClass = WebViewViewBindingActivity::class.java
    arguments {
        argument { "destination_key" to "recruiting" }
        argument { "title_res_id" to R.string.overflow_menu_feature_recruiting }

        if (url != null) {
            argument { "url" to url }
        }
    }
    requestCode = 207
}

/**
 * The alert id travels under the generic name "message_id", the same name emailDetail uses for an
 * email id.
 */
fun alertDetail(
    teamId: String,
    roleId: String,
    alertId: String,
): Destination = activity {
    key = "alert_detail"
    activityClass = AlertDetailActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "message_id" to alertId }
    }
    // Code 201 is shared by alertDetail, createAlert, createEmail, createMembersEmail, emailDetail
    // and createForumTopic, so anything that branches on the request code sees the same value for
    // all of them.
    requestCode = 201
}

fun createAlert(
    teamId: String,
    roleId: String,
): Destination = activity {
    key = "create_alert"
    activityClass = AlertCreateActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
    requestCode = 201
}

/**
 * Shares the key "create_email" and EmailCreateActivity with createEmail, but sends division_id
 * and recipient_groups in place of team_id, and sets no request code.
 */
fun createDivisionEmail(
    divisionId: String,
    roleId: String,
    recipientGroups: String,
): Destination = activity {
    key = "create_email"
    activityClass = EmailCreateActivity::class.java
    arguments {
        argument { "division_id" to divisionId }
        argument { "role_id" to roleId }
        argument { "recipient_groups" to recipientGroups }
    }
}

fun createEmail(
    teamId: String,
    roleId: String,
): Destination = activity {
    key = "create_email"
    activityClass = EmailCreateActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
    requestCode = 201
}

/**
 * Same as createEmail plus initial_recipient_ids. The List goes through plain argument, not
 * stringListArgument, which login and rosterLimitUpsell use for their ArrayList values.
 */
fun createMembersEmail(
    teamId: String,
    roleId: String,
    memberIds: List<String>,
): Destination = activity {
    key = "create_email"
    activityClass = EmailCreateActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "initial_recipient_ids" to memberIds }
    }
    requestCode = 201
}

/**
 * tab_id defaults to 1 when the caller names no tab, and it is always sent.
 */
fun eventDetail(
    eventId: String,
    teamId: String,
    tabId: Int = 1,
): Destination = fragment {
    key = "schedule_event_detail"
    fragmentClass = EventDetailFragment::class.java
    arguments {
        argument { "event_id" to eventId }
        argument { "team_id" to teamId }
        argument { "tab_id" to tabId }
    }
}

/**
 * createEvent and createGame build the same key, class and code 404 and differ only in is_game:
 * false here, true in createGame.
 */
fun createEvent(teamId: String, roleId: String): Destination = activity {
    key = "create_event"
    activityClass = ScheduleCreateEditActivity::class.java
    arguments {
        argument { "is_game" to false }
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
    requestCode = 404
}

/**
 * Edit, copy and their repeating variants all open ScheduleCreateEditActivity with code 404. Edit
 * uses the key "edit_event" and sends no event_copy flag, while copy uses "copy_event" and adds
 * event_copy = true.
 */
@SuppressWarnings("LongParameterList")
fun editEvent(
    teamId: String,
    roleId: String,
    eventId: String,
    isGame: Boolean,
): Destination = activity {
    key = "edit_event"
    activityClass = ScheduleCreateEditActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "event_id" to eventId }
        argument { "is_game" to isGame }
    }
    requestCode = 404
}

/**
 * Differs from editEvent only by the repeating_include string, which is passed through unchanged.
 */
@SuppressWarnings("LongParameterList")
fun editRepeatingEvent(
    teamId: String,
    roleId: String,
    eventId: String,
    isGame: Boolean,
    repeatingInclude: String,
): Destination = activity {
    key = "edit_event"
    activityClass = ScheduleCreateEditActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "event_id" to eventId }
        argument { "is_game" to isGame }
        argument { "repeating_include" to repeatingInclude }
    }
    requestCode = 404
}

/**
 * event_copy is always true here, while is_game is passed exactly as the caller gives it.
 */
@SuppressWarnings("LongParameterList")
fun copyEvent(
    teamId: String,
    roleId: String,
    eventId: String,
    isGame: Boolean,
): Destination = activity {
    key = "copy_event"
    activityClass = ScheduleCreateEditActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "event_id" to eventId }
        argument { "event_copy" to true }
        argument { "is_game" to isGame }
    }
    requestCode = 404
}

@SuppressWarnings("LongParameterList")
fun copyRepeatingEvent(
    teamId: String,
    roleId: String,
    eventId: String,
    isGame: Boolean,
    repeatingInclude: String,
): Destination = activity {
    key = "copy_event"
    activityClass = ScheduleCreateEditActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "event_id" to eventId }
        argument { "event_copy" to true }
        argument { "is_game" to isGame }
        argument { "repeating_include" to repeatingInclude }
    }
    requestCode = 404
}

/**
 * roleId is sent under the name "member_id", not "role_id". The nullable requestKey goes through
 * ignoreUnhandledArgument instead of argument, as in editScore.
 */
fun postGameReport(
    teamId: String,
    roleId: String,
    eventId: String,
    requestKey: String?,
): Destination = fragment {
    key = "postgameReport"
    fragmentClass = PostGameReportFragment::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "member_id" to roleId }
        argument { "event_id" to eventId }
        ignoreUnhandledArgument { "request_key" to requestKey }
    }
}

fun createForumTopic(
    teamId: String,
    roleId: String,
): Destination = activity {
    key = "create_forum_topic"
    activityClass = ForumPostCreateActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
    requestCode = 201
}

fun createGame(teamId: String, roleId: String): Destination = activity {
    key = "create_event"
    activityClass = ScheduleCreateEditActivity::class.java
    arguments {
        argument { "is_game" to true }
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
    requestCode = 404
}

/**
 * The whole CreateInvoiceParameters object is passed as a single argument, with request code 147.
 */
fun createInvoice(
    parameters: CreateInvoiceParameters,
): Destination = activity {
    key = "create_invoice"
    activityClass = CreateInvoiceActivity::class.java
    arguments {
        argument {
            "create_invoice_parameters" to parameters
        }
    }
    requestCode = 147
}

/**
 * Uses the key "create_member" like createMember, but opens an activity. The three boolean flags
 * are fixed: not as manager, not from signup, from team.
 */
fun quickAddMembers(teamId: String, notifyAsMemberId: String): Destination = activity {
    key = "create_member"
    activityClass = QuickAddRosterActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        // This argument name is camel case, unlike the snake case names around it, so the reading
        // side must use it exactly as written.
        argument { "notifyAsMemberId" to notifyAsMemberId }
        argument { "create_as_manager" to false }
        argument { "from_signup" to false }
        argument { "from_team" to true }
    }
    // 146 is also memberDetail's request code and the Int request_key that createMember passes.
    requestCode = 146
}

fun setupRosterOnComputer(): Destination = fragment {
    key = "computer_setup"
    fragmentClass = ComputerSetupFragment::class.java
}

/**
 * A fragment rather than an activity, so instead of a requestCode it passes 146 as its request_key
 * argument. That value is an Int here, whereas postGameReport and editScore pass nullable String
 * keys.
 */
fun createMember(teamId: String, roleId: String): Destination = fragment {
    key = "create_member"
    fragmentClass = MemberCreateEditFragment::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "request_key" to 146 }
    }
}

/**
 * Shares OnboardingActivity with login. create_team = true and is_group mark this path, while
 * login sends only deep_links.
 */
fun createTeam(isGroup: Boolean): Destination = activity {
    key = "create_team"
    activityClass = OnboardingActivity::class.java
    arguments {
        argument { "create_team" to true }
        argument { "is_group" to isGroup }
    }
}

/**
 * Built with asDialog = true. requestKey defaults to null and goes through
 * ignoreUnhandledArgument, as in postGameReport.
 */
fun editScore(
    teamId: String,
    roleId: String,
    eventId: String,
    requestKey: String? = null,
): Destination = fragment {
    key = "edit_score"
    fragmentClass = ScheduleResultsEditDialogFragment::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "event_id" to eventId }
        ignoreUnhandledArgument { "request_key" to requestKey }
    }
    asDialog = true
}

/**
 * Same argument names as alertDetail, with the email id under "message_id" and code 201.
 */
fun emailDetail(
    teamId: String,
    roleId: String,
    emailId: String,
): Destination = activity {
    key = "email_detail"
    activityClass = EmailDetailActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "message_id" to emailId }
    }
    requestCode = 201
}

fun help(teamId: String, roleId: String): Destination = activity {
    key = "help"
    activityClass = HelpActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
}

/**
 * Takes an ArrayList and sends it through stringListArgument, as rosterLimitUpsell does for
 * owner_emails and the division overload of teamList does for previous_division_ids.
 */
fun login(deepLinks: ArrayList<String>): Destination = activity {
    key = "login"
    activityClass = OnboardingActivity::class.java
    arguments {
        stringListArgument { "deep_links" to deepLinks }
    }
}

fun memberDetail(
    teamId: String,
    roleId: String,
    selectedMemberId: String,
): Destination = activity {
    key = "member_detail"
    activityClass = MemberDetailActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "member_id" to selectedMemberId }
    }
    requestCode = 146
}

fun myInvoices(): Destination = activity {
    key = "my_invoices"
    activityClass = DueInvoicesActivity::class.java
}

fun notificationPreferences(): Destination = fragment {
    key = "notification_preferences"
    fragmentClass = NotificationPreferencesFragment::class.java
}

/**
 * The member id goes under selected_member_id, the same name trackingByMember uses for its
 * roleParentId.
 */
fun paymentsByMember(
    teamId: String,
    roleId: String,
    roleMemberId: String,
): Destination = activity {
    key = "payments_by_member"
    activityClass = PaymentsByMemberActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "selected_member_id" to roleMemberId }
    }
}

fun paymentsList(teamId: String, roleId: String): Destination = activity {
    key = "payments_list"
    activityClass = PaymentsListActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
}

/**
 * Overloaded by parameters: a single url String opens that url through browser, under the key
 * "browser", not "plans".
 */
fun plans(url: String) = browser(url)

/**
 * The plan upgrade screen; it loads the selected team's plan selection link itself.
 */
fun plans(teamId: String, roleId: String): Destination = activity {
    key = "plans"
    activityClass = PlanUpgradeActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
}

/**
 * Only pendingDestination.destinationKey is sent, so no other property of the PendingDestination
 * reaches the fragment. This overload omits role_id, and the next one adds it under the same key
 * "role_resolver".
 */
fun roleResolver(
    teamId: String,
    pendingDestination: PendingDestination,
): Destination = fragment {
    key = "role_resolver"
    fragmentClass = RoleResolverFragment::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "pending_destination" to pendingDestination.destinationKey }
    }
}

fun roleResolver(
    teamId: String,
    roleId: String,
    pendingDestination: PendingDestination,
): Destination = fragment {
    key = "role_resolver"
    fragmentClass = RoleResolverFragment::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "pending_destination" to pendingDestination.destinationKey }
    }
}

/**
 * Boolean, String and ArrayList arguments are mixed here, and only owner_emails goes through
 * stringListArgument.
 */
fun rosterLimitUpsell(
    teamId: String,
    userId: String,
    canUpgrade: Boolean,
    emailAddresses: ArrayList<String>,
    contactId: String,
): Destination =
    activity {
        key = "roster_limit_upsell"
        activityClass = RosterLimitUpsellActivity::class.java
        arguments {
            argument { "team_id" to teamId }
            argument { "user_id" to userId }
            argument { "can_upgrade" to canUpgrade }
            stringListArgument { "owner_emails" to emailAddresses }
            argument { "contact_id" to contactId }
        }
    }

fun statistics(teamId: String, roleId: String): Destination = activity {
    key = "statistics"
    activityClass = StatsTabActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
}

/**
 * The key is "chat", not one derived from the function name.
 */
fun conversation(
    teamId: String,
    conversationId: String,
): Destination = fragment {
    key = "chat"
    fragmentClass = ConversationFragment::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "conversation_id" to conversationId }
    }
}

/**
 * stripeOnboardingEnabled picks the activity class: true gives ListTabActivity, false gives
 * ListTabActivityNoStripeMigration. Both receive the same three arguments, and
 * force_refresh_deposit_accounts defaults to true.
 */
fun teamInvoicing(
    teamId: String,
    roleId: String,
    stripeOnboardingEnabled: Boolean,
    forceRefreshDepositAccounts: Boolean = true,
): Destination = activity {
    key = "team_invoicing"
    activityClass = when {
        stripeOnboardingEnabled -> ListTabActivity::class.java
        else -> ListTabActivityNoStripeMigration::class.java
    }
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "force_refresh_deposit_accounts" to forceRefreshDepositAccounts }
    }
}

fun teamLocations(teamId: String, roleId: String): Destination = activity {
    key = "team_locations"
    activityClass = LocationListActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
}

/**
 * Request code 406. The neighbouring detail screens use 405 for opponentDetail and 409 for
 * cyraTiaLive.
 */
fun locationDetail(teamId: String, roleId: String, locationId: String): Destination = activity {
    key = "location_detail"
    activityClass = LocationDetailActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "location_id" to locationId }
    }
    requestCode = 406
}

/**
 * With a null title the arguments block adds nothing, so the fragment gets only its key and class.
 */
fun rokt(
    roktTitle: String?,
): Destination =
    fragment {
        key = "rokt"
        fragmentClass = RoktFragment::class.java
        arguments {
            if (roktTitle != null) {
                argument { "rokt_title" to roktTitle }
            }
        }
    }

/**
 * groupId is sent as album_id, and album_creation defaults to false. requestCode is optional: when
 * it is null, the builder's requestCode is never assigned.
 */
fun teamMedia(
    teamId: String,
    roleId: String,
    groupId: String,
    albumCreationEvent: Boolean = false,
    requestCode: Int? = null,
): Destination =
    activity {
        key = "team_media"
        activityClass = TeamMediaActivity::class.java
        arguments {
            argument { "team_id" to teamId }
            argument { "role_id" to roleId }
            argument { "album_id" to groupId }
            argument { "album_creation" to albumCreationEvent }
        }
        if (requestCode != null) {
            // this. is required because the parameter named requestCode shadows the builder
            // property. Without it the line would try to reassign the read-only parameter and
            // would not compile.
            this.requestCode = requestCode
        }
    }

fun teamMediaResolver(
    teamId: String,
    roleId: String,
    albumId: String,
    photoId: String,
): Destination =
    fragment {
        key = "team_media_resolver"
        fragmentClass = TeamMediaResolverFragment::class.java
        arguments {
            argument { "team_id" to teamId }
            argument { "role_id" to roleId }
            argument { "album_id" to albumId }
            argument { "photo_id" to photoId }
        }
    }

/**
 * is_access_revoked is always sent. The team name is added only when access is revoked and the
 * name is non-null. For example, AccessRevokedData(true, null) sends only is_access_revoked =
 * true, and AccessRevokedData(false, "A") drops the name.
 */
fun teamList(accessRevokedData: AccessRevokedData = AccessRevokedData(false, null)): Destination =
    fragment {
        key = "team_list"
        fragmentClass = TeamListFragment::class.java
        arguments {
            argument { "is_access_revoked" to accessRevokedData.accessRevoked }
            if (accessRevokedData.accessRevoked) {
                accessRevokedData.teamName?.let {
                    argument { "access_revoked_team_name" to it }
                }
            }
        }
    }

/**
 * The key embeds the division id, so divisionId "d7" yields "team_list_divisions::d7". Each
 * division therefore gets its own key, while the other overload always uses "team_list".
 */
fun teamList(previousDivisions: ArrayList<String>, divisionId: String): Destination = fragment {
    key = "team_list_divisions::$divisionId"
    fragmentClass = TeamListFragment::class.java
    arguments {
        stringListArgument {
            "previous_division_ids" to previousDivisions
        }
        argument { "division_id" to divisionId }
    }
}

/**
 * Every parameter has a default, so team() with no arguments sends only initial_team_nav_item = 0.
 * Each nullable value is added only when non-null.
 */
fun team(
    navIndex: Int = 0,
    teamId: String? = null,
    roleId: String? = null,
    memberId: String? = null,
    campaignUrl: String? = null,
    isRoutedFromSnackbar: Boolean = false,
    preselectedDiscoverTabId: String? = null,
): Destination =
    fragment {
        key = "team_home"
        fragmentClass = TeamFragment::class.java
        arguments {
            argument { "initial_team_nav_item" to navIndex }
            // routed_from_snackbar is sent only when true, so false leaves the argument absent
            // rather than set to false.
            if (isRoutedFromSnackbar) {
                argument { "routed_from_snackbar" to true }
            }

            if (teamId != null) {
                argument { "team_id" to teamId }
            }

            if (roleId != null) {
                argument { "role_id" to roleId }
            }

            if (memberId != null) {
                // memberId goes under the name arg_role_member_id, which carries a prefix the
                // other names here do not.
                argument { "arg_role_member_id" to memberId }
            }

            if (campaignUrl != null) {
                argument { "analytics_campaign_url" to campaignUrl }
            }

            if (preselectedDiscoverTabId != null) {
                argument { "preselected_discover_tab" to preselectedDiscoverTabId }
            }
        }
    }

fun archivedConversations(): Destination = fragment {
    key = "archived_conversations"
    fragmentClass = ArchivedChatsFragment::class.java
}

/**
 * Opponent list and detail share team_id and role_id. Only opponentDetail adds opponent_id and
 * request code 405.
 */
fun teamOpponents(teamId: String, roleId: String): Destination = activity {
    key = "team_opponents"
    activityClass = OpponentListActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
}

fun opponentDetail(
    teamId: String,
    roleId: String,
    opponentId: String,
): Destination = activity {
    key = "opponent_detail"
    activityClass = OpponentDetailActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "opponent_id" to opponentId }
    }
    requestCode = 405
}

fun lineupManager(teamId: String, roleId: String, eventId: String): Destination = activity {
    key = "lineup_manager"
    activityClass = LineupManageActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "event_id" to eventId }
        requestCode = 407
    }
}

fun teamSettings(teamId: String): Destination = activity {
    key = "team_settings"
    activityClass = TeamEditActivity::class.java
    requestCode = 145
    arguments {
        argument { "team_id" to teamId }
    }
}

/**
 * The event id is sent under the name room_id, and the target class is LiveRoomActivityBase
 * itself.
 */
fun cyraTiaLive(teamId: String, roleId: String, eventId: String): Destination = activity {
    key = "cyratia_live"
    activityClass = LiveRoomActivityBase::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "room_id" to eventId }
    }
    requestCode = 409
}

/**
 * roleParentId is sent as selected_member_id, the name paymentsByMember also uses.
 */
fun trackingByMember(teamId: String, roleId: String, roleParentId: String): Destination =
    activity {
        key = "tracking_by_member"
        activityClass = TrackingMemberItemStatusActivity::class.java
        arguments {
            argument { "team_id" to teamId }
            argument { "role_id" to roleId }
            argument { "selected_member_id" to roleParentId }
        }
    }

fun trackingList(teamId: String, roleId: String): Destination = activity {
    key = "tracking_list"
    activityClass = TrackingListActivity::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
    }
}

/**
 * A null teamIds sends no team_ids argument at all, while an empty list is still sent as an empty
 * list.
 */
fun allTeamSchedule(teamIds: List<String>? = null): Destination =
    fragment {
        key = "upcoming_schedule"
        fragmentClass = UpcomingScheduleFragment::class.java
        arguments {
            if (teamIds != null) {
                argument { "team_ids" to teamIds }
            }
        }
    }

/**
 * Request code 100, and the whole UpsellCarouselParameters object travels as one argument.
 */
fun upsell(upsellCarouselParameters: UpsellCarouselParameters): Destination = activity {
    key = "upsell"
    activityClass = UpsellCarouselViewBindingActivity::class.java
    requestCode = 100
    arguments {
        argument { "upsell_carousel_parameters" to upsellCarouselParameters }
    }
}

/**
 * Shown as a dialog like editScore. All four arguments are always sent, including the
 * has_sent_upsell_email flag.
 */
fun donateForPremium(
    teamId: String,
    roleId: String,
    upsellFeature: String,
    hasSentUpsellEmail: Boolean,
): Destination = fragment {
    key = "donate_for_premium"
    asDialog = true
    fragmentClass = DonateForPremiumBottomSheet::class.java
    arguments {
        argument { "team_id" to teamId }
        argument { "role_id" to roleId }
        argument { "upsell_feature" to upsellFeature }
        argument { "has_sent_upsell_email" to hasSentUpsellEmail }
    }
}

/**
 * Shared builder for registrationInsurance and both webView overloads. activityClass accepts only
 * WebViewViewBindingActivity or a subtype. destination_key is always "view_web_view" whatever key
 * is passed, so registrationInsurance has the key "registrationInsurance" but the destination_key
 * "view_web_view".
 */
private fun activityWithWebView(
    key: String,
    activityClass: Class<out WebViewViewBindingActivity>,
    @StringRes titleResId: Int? = null,
    title: String? = null,
    url: String,
    whitelist: List<String>? = null,
): Destination = activity {
    this.key = key
    this.activityClass = activityClass
    arguments {
        argument { "destination_key" to "view_web_view" }
        // titleResId and title are checked independently: both are sent if both are non-null, and
        // neither if both are null. Each public webView overload supplies exactly one of them.
        if (titleResId != null) argument { "title_res_id" to titleResId }
        if (title != null) argument { "title" to title }
        argument { "url" to url }
        // Only registrationInsurance passes a whitelist, so the webView destinations carry no
        // whitelist argument.
        if (whitelist != null) argument { "whitelist" to whitelist }
    }
}

fun registrationInsurance(url: String, whitelist: List<String>) = activityWithWebView(
    key = "registrationInsurance",
    activityClass = RegistrationInsuranceViewBindingActivity::class.java,
    titleResId = R.string.overflow_menu_feature_registration_insurance,
    url = url,
    whitelist = whitelist,
)

/**
 * The two webView overloads differ by first parameter type: an Int string resource id here, a
 * literal title String in the next one.
 */
fun webView(@StringRes titleResId: Int, url: String) = activityWithWebView(
    key = "view_web_view",
    activityClass = WebViewViewBindingActivity::class.java,
    titleResId = titleResId,
    url = url,
)

fun webView(title: String, url: String) = activityWithWebView(
    key = "view_web_view",
    activityClass = WebViewViewBindingActivity::class.java,
    title = title,
    url = url,
)

/**
 * Built without the builders: an ACTION_VIEW Intent for the parsed url is wrapped in
 * IntentDestination under the key "browser", with no arguments or request code.
 */
fun browser(url: String): Destination = IntentDestination(
    "browser",
    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
)

fun deleteAccountConfirmation(): Destination = fragment {
    key = "delete_confirmation"
    fragmentClass = DeleteConfirmationFragment::class.java
}

/**
 * deleteAccount and teamOwnership share the team_owner and team_name names. Only deleteAccount
 * adds user_email.
 */
fun deleteAccount(
    isTeamOwner: Boolean,
    teamName: String,
    email: String,
): Destination = fragment {
    key = "delete_account"
    fragmentClass = DeleteAccountFragment::class.java
    arguments {
        argument { "team_owner" to isTeamOwner }
        argument { "team_name" to teamName }
        argument { "user_email" to email }
    }
}

fun teamOwnership(
    isTeamOwner: Boolean,
    teamName: String,
): Destination = fragment {
    key = "team_ownership"
    fragmentClass = DeleteAccountTeamOwnershipFragment::class.java
    arguments {
        argument { "team_owner" to isTeamOwner }
        argument { "team_name" to teamName }
    }
}

fun teamMenu(): Destination =
    fragment {
        key = "team_menu"
        fragmentClass = TeamMenuFragment::class.java
    }

fun subscriptions(): Destination =
    fragment {
        key = "subscriptions"
        fragmentClass = SubscriptionsFragment::class.java
    }

fun contentLibraryList(
    layoutId: String,
    componentId: String,
): Destination =
    fragment {
        key = "content_library_list"
        fragmentClass = ContentListFragment::class.java
        arguments {
            argument { "layout_id" to layoutId }
            argument { "component_id" to componentId }
        }
    }

/**
 * team_id is sent only when non-null, and analytics_view_source is always sent, defaulting to
 * LIBRARY.
 */
fun contentLibraryItem(
    contentItemId: String,
    teamId: String? = null,
    analyticsViewSource: LibraryContentItemViewed.LibraryContentItemViewSource =
        LibraryContentItemViewed.LibraryContentItemViewSource.LIBRARY,
): Destination =
    fragment {
        key = "content_library_item"
        fragmentClass = ContentItemFragment::class.java
        arguments {
            argument { "content_item_id" to contentItemId }
            if (teamId != null) argument { "team_id" to teamId }
            argument { "analytics_view_source" to analyticsViewSource }
        }
    }

/**
 * placement is nullable but has no default, so callers must pass it. Each of the three values is
 * added only when present: a non-null placement, a non-null teamId, or a non-empty paramList.
 */
fun paywall(placement: String?, teamId: String? = null, paramList: List<String> = emptyList()): Destination =
    fragment {
        key = "paywall"
        fragmentClass = DeepLinkPaywallFragment::class.java
        arguments {
            if (placement != null) {
                argument { "paywall_name" to placement }
            }

            if (teamId != null) {
                argument { "team_id" to teamId }
            }

            if (paramList.isNotEmpty()) {
                // ArrayList(paramList) copies the list, so the argument holds a new ArrayList and
                // not the caller's List instance.
                argument { "paywall_parameters" to ArrayList(paramList) }
            }
        }
    }

/**
 * Builds the same ACTION_VIEW Intent as browser, but under the key "post_attachment".
 */
fun postAttachment(url: String): Destination {
    return IntentDestination("post_attachment", Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun npsSurvey(): Destination =
    fragment {
        key = "nps_survey"
        fragmentClass = NpsSurveyBottomSheetDialog::class.java
    }

fun rateApp(): Destination =
    fragment {
        key = "rate_app"
        fragmentClass = AppRatingFragment::class.java
    }
