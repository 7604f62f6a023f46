/*
 * Builds the floating-action-button items for the team screen's tabs and opens a few one-shot
 * screens. createFabList first checks that the FabState holds a team, role, plan and preferences.
 * It then derives permission flags and hands off to one per-tab builder chosen by the selected tab
 * position. Every builder makes its buttons through generateFab, which wires each button to close
 * the menu, navigate to an optional Destination and then run an extra callback. Three private
 * flags carry state across calls: one blocks a second new-message dialog until the first closes,
 * and two let each trial-conversion screen open only once per helper instance.
 */
package com.cyratia.cyratia.features.team.tabs

import android.Manifest
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.models.snapi.EmailAddress
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.addFamilyMember
import com.cyratia.cyratia.navigation.archivedTeamChat
import com.cyratia.cyratia.navigation.conversationSelectRecipients
import com.cyratia.cyratia.navigation.importDeviceContact
import com.cyratia.cyratia.navigation.importRosterFromOtherTeam
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.createAlert
import com.cyratia.cyratia.base.navigation.createEmail
import com.cyratia.cyratia.base.navigation.createEvent
import com.cyratia.cyratia.base.navigation.createForumTopic
import com.cyratia.cyratia.base.navigation.createGame
import com.cyratia.cyratia.base.navigation.createInvoice
import com.cyratia.cyratia.base.navigation.createMember
import com.cyratia.cyratia.base.navigation.createTeam
import com.cyratia.cyratia.base.navigation.rosterLimitUpsell
import com.cyratia.cyratia.base.navigation.teamInvoicing
import com.cyratia.cyratia.base.navigation.trialConversion
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.invoicing.models.CreateInvoiceParameters
import com.cyratia.cyratia.features.team.tabs.states.FabState
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RxPermission

/**
 * Holds no views of its own; the FloatingActionMenu and Router come in as arguments, and the
 * flags' effect lasts only as long as the same instance is reused.
 */
class TeamTabsUiHelper {
    /**
     * Set while the new-message chooser is open and cleared by its dismiss listener, so repeated
     * taps cannot stack dialogs.
     */
    private var isNewMessageDialogShown = false
    /**
     * Set on the first call to showTrialExpiringDialog and never cleared in this class, so later
     * calls on the same instance do nothing.
     */
    private var isTrialExpiringDialogShown = false
    /**
     * Set on the first call to showTrialExpiredDialog and never cleared in this class, so it too
     * navigates at most once per instance.
     */
    private var isTrialExpiredDialogShown = false

    /**
     * Returns newly created buttons for the selected tab, which the caller then places in the
     * menu. The result is empty when any of team, role, plan or prefs is null, or when the tab
     * position is outside 0 to 3.
     */
    fun createFabList(
        floatingActionMenu: FloatingActionMenu,
        router: Router,
        permissions: RxPermission,
        fabState: FabState
    ): List<FloatingActionButton> {
        if (fabState.team == null ||
            fabState.role == null ||
            fabState.plan == null ||
            fabState.prefs == null
        ) return emptyList()

        val teamId = fabState.team.id
        val roleId = fabState.role.id
        val canManageTeam = fabState.role.canManageTeam
        // Commissioners never get direct messaging here, even when the team allows it. For
        // example, a non-commissioner on a team with direct messages on gets true, while a
        // commissioner on the same team gets false.
        val canDirectMessage = !fabState.role.isCommissioner && fabState.prefs.isDirectMessageEnabled
        val hasTeamChat = fabState.prefs.isTeamChatEnabled
        val hasInvoicing = fabState.prefs.showInvoicing

        // Missing sport data counts as a sports team, so game buttons stay available.
        val isNonSportGroup = fabState.sport?.isNonSportGroup ?: false
        // A null invoice list or a null WePay account list counts as empty. With both empty, the
        // overview's invoice button opens the invoicing setup screen instead of the create-invoice
        // flow.
        val noInvoicesExist = fabState.batchInvoices?.isEmpty() ?: true
        val noActiveWepayAccounts = fabState.grantedWepayAccounts?.isEmpty() ?: true

        // Tab positions: 0 overview, 1 schedule, 2 roster, 3 chat
        return when (fabState.selectedTabPosition) {
            0 -> getFabsForOverviewTab(
                canManageTeam,
                isNonSportGroup,
                hasInvoicing,
                teamId,
                roleId,
                router,
                floatingActionMenu,
                noInvoicesExist,
                noActiveWepayAccounts,
                hasTeamChat,
                fabState.prefs,
                fabState.role,
                fabState.team
            )
            1 -> getFabsForScheduleTab(
                canManageTeam,
                isNonSportGroup,
                teamId,
                roleId,
                router,
                floatingActionMenu
            )
            2 -> getFabsForRosterTab(
                fabState.prefs,
                fabState.ownerEmailAddresses,
                permissions,
                canManageTeam,
                isNonSportGroup,
                teamId,
                roleId,
                router,
                floatingActionMenu,
                fabState.role,
                fabState.team
            )
            3 -> getFabsForChatTab(
                canDirectMessage,
                fabState.plan,
                teamId,
                roleId,
                router,
                floatingActionMenu,
                hasTeamChat,
                fabState.role,
                fabState.team
            )
            else -> emptyList()
        }
    }

    private fun getFabsForOverviewTab(
        canManageTeam: Boolean,
        isNonSportGroup: Boolean,
        hasInvoicing: Boolean,
        teamId: String,
        roleId: String,
        router: Router,
        activity: FloatingActionMenu,
        noInvoicesExist: Boolean,
        noActiveWepayAccounts: Boolean,
        hasTeamChat: Boolean,
        prefs: TeamsPreference,
        teamRole: TeamRole,
        team: Team
    ): MutableList<FloatingActionButton> {
        // Button order is fixed: new team first, then game and event for managers, then message,
        // then invoice.
        val list = mutableListOf<FloatingActionButton>()

        // Added for every role, whatever its permissions.
        list.add(
            generateFab(
                activity,
                R.drawable.ic_group_white_24dp,
                R.string.team_list_new_team_text,
                router,
                createTeam(false)
            )
        )

        if (canManageTeam) {
            // Non-sport groups get events but never games.
            if (!isNonSportGroup) {
                list.add(
                    generateFab(
                        activity,
                        R.drawable.ic_event_note_white_24dp,
                        R.string.new_game,
                        router,
                        createGame(teamId, roleId)
                    )
                )
            }
            list.add(
                generateFab(
                    activity,
                    R.drawable.ic_event_note_white_24dp,
                    R.string.new_event,
                    router,
                    createEvent(teamId, roleId)
                )
            )
        }
        // With team chat on, the message button opens a chooser dialog and passes no destination
        // to generateFab, so all navigation happens inside the callback. Without team chat, the
        // button goes straight to email.
        if (hasTeamChat) {
            list.add(
                generateFab(activity, R.drawable.ic_message_white_24dp, R.string.new_message, router) {
                    // The context is read from the menu view at tap time, not when the button is
                    // built.
                    val context = activity.context
                    showNewMessageDialog(context, team, teamRole, prefs) { destination ->
                        router.navigateTo(destination)
                    }
                }
            )
        } else {
            list.add(
                generateFab(
                    activity,
                    R.drawable.ic_message_white_24dp,
                    R.string.new_message,
                    router,
                    createEmail(teamId, roleId)
                )
            )
        }
        // Only managers on teams with invoicing shown get an invoice button. With no invoices and
        // no granted WePay accounts, it opens team invoicing with the flags true and false;
        // otherwise it opens create-invoice directly. Both variants log the same analytics event,
        // which runs after the navigation call because generateFab calls onClick last.
        if (canManageTeam && hasInvoicing) {
            if (noInvoicesExist && noActiveWepayAccounts) {
                list.add(
                    generateFab(
                        activity,
                        R.drawable.ic_attach_money_white_24dp,
                        R.string.new_invoice,
                        router,
                        teamInvoicing(teamId, roleId, true, false)
                    ) {
                        Analytics.logEvent("Overview", "Taps New Invoice")
                    }
                )
            } else {
                list.add(
                    generateFab(
                        activity,
                        R.drawable.ic_attach_money_white_24dp,
                        R.string.new_invoice,
                        router,
                        createInvoice(
                            CreateInvoiceParameters(
                                teamId = teamId,
                                roleId = roleId
                            )
                        )
                    ) {
                        Analytics.logEvent("Overview", "Taps New Invoice")
                    }
                )
            }
        }

        return list
    }

    /**
     * Only roles that can manage the team get buttons on this tab; any other role gets an empty
     * list.
     */
    private fun getFabsForScheduleTab(
        canManageTeam: Boolean,
        isNonSportGroup: Boolean,
        teamId: String,
        roleId: String,
        router: Router,
        activity: FloatingActionMenu
    ): MutableList<FloatingActionButton> {
        val list = mutableListOf<FloatingActionButton>()
        if (canManageTeam) {
            if (!isNonSportGroup) {
                list.add(
                    generateFab(
                        activity,
                        R.drawable.ic_plus_white_24dp,
                        R.string.new_game,
                        router,
                        createGame(teamId, roleId)
                    )
                )
            }
            list.add(
                generateFab(
                    activity,
                    R.drawable.ic_plus_white_24dp,
                    R.string.new_event,
                    router,
                    createEvent(teamId, roleId)
                )
            )
        }

        return list
    }

    /**
     * Managers get add, import and copy buttons, but only when the team preferences allow adding
     * members. A manager without that preference gets an empty list. Non-managers get only the
     * add-family-member button.
     */
    private fun getFabsForRosterTab(
        prefs: TeamsPreference,
        ownerEmails: List<EmailAddress>?,
        rxPermission: RxPermission,
        canManageTeam: Boolean,
        isNonSportGroup: Boolean,
        teamId: String,
        roleId: String,
        router: Router,
        activity: FloatingActionMenu,
        teamRole: TeamRole,
        team: Team
    ): MutableList<FloatingActionButton> {
        val list = mutableListOf<FloatingActionButton>()

        if (canManageTeam) {
            if (prefs.canTeamAddMembers) {
                // The upsell lists only owner addresses not marked hidden, and an empty list when
                // ownerEmails is null. canUpgrade is true only for an owner of a team that is not
                // in a league.
                val upsellDestination = rosterLimitUpsell(
                    teamId = team.id,
                    userId = teamRole.userId,
                    canUpgrade = teamRole.isOwner && !team.isInLeague,
                    emailAddresses = ownerEmails?.filter { !it.isHidden }?.map { it.email }
                        ?.toCollection(ArrayList())
                        ?: ArrayList(),
                    contactId = teamRole.id
                )
                // A team in a league is never treated as over the limit, whatever
                // hasReachedRosterLimit says. When the team is over the limit, all three roster
                // buttons lead to the upsell instead of their usual screens.
                val isOverRosterLimit = !team.isInLeague && team.hasReachedRosterLimit

                list.add(
                    generateFab(
                        activity,
                        R.drawable.ic_plus_white_24dp,
                        if (isNonSportGroup) R.string.member_new_member else R.string.member_new_player,
                        router,
                        if (isOverRosterLimit) upsellDestination else createMember(teamId, roleId)
                    )
                )
                // This button has no fixed destination, so its onClick does the routing.
                list.add(
                    generateFab(
                        activity,
                        R.drawable.ic_content_copy_white_24dp,
                        R.string.member_import,
                        router
                    ) {
                        // When over the limit, this goes to the upsell without asking for any
                        // permission.
                        if (isOverRosterLimit) {
                            router.navigateTo(upsellDestination)
                        } else {
                            // READ_CONTACTS is requested at tap time, and the import screen opens
                            // only when the result is GRANTED. A denial leads to no navigation and
                            // no message.
                            rxPermission.request(Manifest.permission.READ_CONTACTS)
                                .subscribe { permissionResponse ->
                                    if (permissionResponse.state() == Permission.State.GRANTED) {
                                        router.navigateTo(importDeviceContact(146))
                                    }
                                }
                        }
                    }
                )
                val copyPlayerResId = if (!isNonSportGroup) R.string.member_copy_player else R.string.member_copy_member
                val destination = importRosterFromOtherTeam(146)
                list.add(
                    generateFab(
                        activity,
                        R.drawable.ic_content_copy_white_24dp,
                        copyPlayerResId,
                        router,
                        if (isOverRosterLimit) upsellDestination else destination
                    )
                )
            }
        } else {
            // The family-member destination uses the role's parentId rather than its own id.
            list.add(
                generateFab(
                    activity,
                    R.drawable.ic_plus_white_24dp,
                    R.string.add_family_member,
                    router,
                    addFamilyMember(
                        team.id,
                        teamRole.parentId,
                        146
                    )
                )
            )
        }

        return list
    }

    /**
     * Always offers email and new post. Direct chat is added at the top when allowed, and the
     * alert button's label and target depend on the plan.
     */
    private fun getFabsForChatTab(
        canDirectMessage: Boolean,
        plan: Plan,
        teamId: String,
        roleId: String,
        router: Router,
        activity: FloatingActionMenu,
        hasTeamChat: Boolean,
        teamRole: TeamRole,
        team: Team
    ): MutableList<FloatingActionButton> {
        val list: MutableList<FloatingActionButton> = mutableListOf()

        // Without text messaging on the plan, the alert button opens the upsell carousel on the
        // alerts feature instead of composing an alert. Its label switches to match, as set
        // further down.
        val alertPath = if (plan.hasTextMessaging) {
            createAlert(
                teamId,
                roleId
            )
        } else {
            upsell(
                UpsellCarouselParameters(
                    plan = plan,
                    role = teamRole,
                    team = team,
                    initialTab = UpsellCarouselParameters.STATS_AND_MORE,
                    feature = UpsellCarouselParameters.ALERTS
                )
            )
        }

        // Direct chat needs both the derived canDirectMessage and team chat enabled. A
        // commissioner on a chat-enabled team therefore gets only email, alert and post.
        if (canDirectMessage && hasTeamChat) {
            list.add(
                generateFab(
                    activity,
                    R.drawable.ic_chat_bubble_white_24dp,
                    R.string.new_chat,
                    router,
                    conversationSelectRecipients(205)
                ) {
                    Analytics.logEvent("Messages", "Direct Message Tapped")
                }
            )
        }
        list.add(
            generateFab(
                activity,
                R.drawable.ic_email_white_24dp,
                R.string.messages_new_email,
                router,
                createEmail(teamId, roleId)
            )
        )
        list.add(
            generateFab(
                activity,
                R.drawable.ic_phone_android_white_24dp,
                if (plan.hasTextMessaging) {
                    R.string.new_alert
                } else {
                    R.string.mobile_alerts
                },
                router,
                alertPath
            )
        )
        list.add(
            generateFab(
                activity,
                R.drawable.ic_plus_white_24dp,
                R.string.new_post,
                router,
                createForumTopic(teamId, roleId)
            )
        )

        return list
    }

    /**
     * Builds one mini button with the menu-item colors and the given icon and label. On tap it
     * closes the menu, passing false as the library's animate flag, then navigates to destination
     * if one was given, then runs onClick. Callers that pass no destination must navigate inside
     * onClick, or the tap only closes the menu.
     */
    private fun generateFab(
        activity: FloatingActionMenu,
        iconRes: Int,
        labelRes: Int,
        router: Router,
        destination: Destination? = null,
        onClick: () -> Unit = {}
    ): FloatingActionButton {
        val fab = FloatingActionButton(activity.context)
        fab.setColorNormal(ContextCompat.getColor(fab.context, R.color.fab_menu_item_normal))
        fab.setColorPressed(ContextCompat.getColor(fab.context, R.color.fab_menu_item_pressed))
        // Label text shown beside the button when the menu is open.
        fab.labelText = fab.context.getString(labelRes)
        // Mini button size
        fab.buttonSize = 1
        fab.setImageResource(iconRes)
        fab.setOnClickListener {
            activity.close(false)
            destination?.let { router.navigateTo(it) }
            onClick()
        }
        return fab
    }

    /**
     * Opens a chooser for the kind of new message and hands the chosen destination to onNavigate
     * instead of navigating itself. A call made while a chooser is already open is ignored.
     */
    private fun showNewMessageDialog(
        context: Context,
        team: Team,
        role: TeamRole,
        prefs: TeamsPreference,
        onNavigate: (Destination) -> Unit
    ) {
        // The flag is set before the dialog is built and cleared only by the dismiss listener.
        if (!isNewMessageDialogShown) {
            isNewMessageDialogShown = true
            // Commissioners, and any role on a team with direct messages off, get two choices:
            // team chat and email. Everyone else gets three, with direct chat in the middle, which
            // moves email to index 2.
            if (role.isCommissioner || !prefs.isDirectMessageEnabled) {
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.new_message))
                    .setItems(arrayOf(
                        context.getString(R.string.team_chat),
                        context.getString(R.string.email))
                    ) { dialog, id ->
                        val destination = when (id) {
                            // Item indices follow the order of the string array above. Any other
                            // index throws through error().
                            0 -> {
                                Analytics.logEvent("Overview", "Team Chat Tapped")
                                archivedTeamChat(
                                    team.id,
                                    role.id
                                )
                            }
                            1 -> createEmail(
                                team.id,
                                role.id
                            )
                            else -> error("Unknown dialog button: $id")
                        }
                        // Navigation is requested before the dialog is dismissed. The dismiss then
                        // fires the listener that clears the guard flag.
                        onNavigate(destination)
                        dialog.dismiss()
                    }
                    .setOnDismissListener {
                        // A cancel by back press or outside tap also counts as a dismissal, so the
                        // guard is cleared however the dialog closes.
                        isNewMessageDialogShown = false
                    }
                    .show()
            } else {
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.new_message))
                    .setItems(arrayOf(
                        context.getString(R.string.team_chat),
                        context.getString(R.string.new_chat),
                        context.getString(R.string.email))
                    ) { dialog, id ->
                        val destination = when (id) {
                            0 -> {
                                Analytics.logEvent("Overview", "Team Chat Tapped")
                                archivedTeamChat(
                                    team.id,
                                    role.id
                                )
                            }
                            1 -> {
                                Analytics.logEvent("Overview", "Direct Message Tapped")
                                // This destination is built with its default arguments, unlike the
                                // chat tab's direct-chat button, which passes a value.
                                conversationSelectRecipients()
                            }
                            2 -> createEmail(
                                team.id,
                                role.id
                            )
                            else -> error("Unknown dialog button: $id")
                        }
                        onNavigate(destination)
                        dialog.dismiss()
                    }
                    .setOnDismissListener {
                        isNewMessageDialogShown = false
                    }
                    .show()
            }
        }
    }

    /**
     * Navigates to the trial-conversion screen with false as its flag; the expired variant below
     * passes true. The guard flag is set before navigating, and only the first call per instance
     * has any effect.
     */
    fun showTrialExpiringDialog(
        teamId: String,
        router: Router
    ) {
        if (!isTrialExpiringDialogShown) {
            isTrialExpiringDialogShown = true
            router.navigateTo(
                trialConversion(teamId, false)
            )
        }
    }

    fun showTrialExpiredDialog(
        teamId: String,
        router: Router
    ) {
        if (!isTrialExpiredDialogShown) {
            isTrialExpiredDialogShown = true
            router.navigateTo(
                trialConversion(teamId, true)
            )
        }
    }

    /**
     * Creates a new bottom sheet with no tag on every call. Unlike the other show methods, no flag
     * guards it, so each call shows another sheet.
     */
    fun showAgeAndLevelSheet(
        fragmentManager: FragmentManager,
        viewModelFactory: ViewModelProvider.Factory
    ) {
        TeamAgeAndLevelBottomSheet(viewModelFactory)
            .show(fragmentManager, null)
    }
}
