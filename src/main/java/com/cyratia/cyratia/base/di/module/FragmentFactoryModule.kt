/*
 * Registers fragment classes with Dagger's map multibinding, building maps keyed by fragment class
 * that can be injected as Map<K, V> or Map<K, Provider<V>>. Dagger never calls these abstract
 * @Binds methods. It reads each parameter type as the binding to delegate to, the @FragmentKey
 * class as the map key, and the declared return type as the map's value type. @IntoMap entries
 * share a map only when both the key type and the value type match, so the return type chosen for
 * each method decides which injected map holds that fragment. The module holds no state, and the
 * whole graph is checked when Dagger generates the singleton component.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceFragmentCompat

import com.cyratia.cyratia.base.annotations.FragmentKey
import com.cyratia.cyratia.core.fragments.BaseDialogFragment
import com.cyratia.cyratia.core.fragments.BaseFragment
import com.cyratia.cyratia.core.fragments.BaseMVPFragment
import com.cyratia.cyratia.core.fragments.EventBusFragment
import com.cyratia.cyratia.core.fragments.ValidatableFragment
import com.cyratia.cyratia.core.fragments.WebViewFragment
import com.cyratia.cyratia.features.about.devoptions.DeveloperOptionsFragment
import com.cyratia.cyratia.features.contentlibrary.ContentItemFragment
import com.cyratia.cyratia.features.contentlibrary.ContentListFragment
import com.cyratia.cyratia.features.forum.ForumPostFragment
import com.cyratia.cyratia.features.forum.ForumPostViewState
import com.cyratia.cyratia.features.help.HelpFragment
import com.cyratia.cyratia.features.images.ImageFragment
import com.cyratia.cyratia.features.imports.contacts.ImportContactsFragment
import com.cyratia.cyratia.features.imports.members.ImportMembersFragment
import com.cyratia.cyratia.features.invoicing.presenter.PaymentSettingsAccountPresenter
import com.cyratia.cyratia.features.invoicing.view.PaymentSettingsAccountFragment
import com.cyratia.cyratia.features.live.fragments.LivePhotoGridFragment
import com.cyratia.cyratia.features.login.LoginFragment
import com.cyratia.cyratia.features.media.TeamMediaResolverFragment
import com.cyratia.cyratia.features.media.TeamMediaResolverViewState
import com.cyratia.cyratia.features.media.teammedia.TeamMediaFragment
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsFragment
import com.cyratia.cyratia.features.members.fragment.MemberCreateEditFragment
import com.cyratia.cyratia.features.messages.ForumPostCreateFragment
import com.cyratia.cyratia.features.messaging.ui.archivedconversations.ArchivedChatsFragment
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailDialogFragment
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailViewState
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsFragment
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsViewState
import com.cyratia.cyratia.features.moremenu.TeamMenuFragment
import com.cyratia.cyratia.features.myaccount.DeleteAccountFragment
import com.cyratia.cyratia.features.myaccount.DeleteAccountTeamOwnershipFragment
import com.cyratia.cyratia.features.myaccount.DeleteConfirmationFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardAddRosterFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateEventFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateTeamFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardInviteCoachFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPartnershipOffersFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPlanSelectionFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardScheduleFragment
import com.cyratia.cyratia.features.rokt.RoktFragment
import com.cyratia.cyratia.features.roster.computersetup.ComputerSetupFragment
import com.cyratia.cyratia.features.roster.imports.RosterImportFragment
import com.cyratia.cyratia.features.roster.imports.RosterImportViewState
import com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterFragment
import com.cyratia.cyratia.features.schedule.assignments.createassignment.CreateAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.editassignment.EditAssignmentViewState
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.SelectAssignmentVolunteerViewState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerFragment
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentsTabFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell.AvailabilityUpsellTabFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventDetailTabFragment
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditDialogFragment
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleFragment
import com.cyratia.cyratia.features.statistics.presenter.GameStatsPresenter
import com.cyratia.cyratia.features.statistics.presenter.PlayerStatsPresenter
import com.cyratia.cyratia.features.statistics.presenter.TopStatisticsPresenter
import com.cyratia.cyratia.features.statistics.view.GameStatsFragment
import com.cyratia.cyratia.features.statistics.view.PlayerStatsFragment
import com.cyratia.cyratia.features.statistics.view.TopStatisticsFragment
import com.cyratia.cyratia.features.subscriptions.SubscriptionsFragment
import com.cyratia.cyratia.features.team.fragment.TeamFragment

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@InstallIn(SingletonComponent::class)
@Module
abstract class FragmentFactoryModule {
    @Binds
    @IntoMap
    @FragmentKey(ArchivedChatsFragment::class)
    abstract fun bindArchivedConversationsFragment(fragment: ArchivedChatsFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(AssignmentsTabFragment::class)
    abstract fun bindAssignmentsTabFragment(fragment: AssignmentsTabFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(AvailabilityTabFragment::class)
    abstract fun bindAvailabilityTabFragment(fragment: AvailabilityTabFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(AvailabilityUpsellTabFragment::class)
    abstract fun bindAvailabilityUpsellTabFragment(fragment: AvailabilityUpsellTabFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(ComputerSetupFragment::class)
    abstract fun bindComputerSetupFragment(fragment: ComputerSetupFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(ContentItemFragment::class)
    abstract fun bindContentItemFragment(fragment: ContentItemFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(ContentListFragment::class)
    abstract fun bindContentListFragment(fragment: ContentListFragment) : Fragment

    /**
     * The value type here is BaseDialogFragment<ConversationDetailViewState>, not Fragment. This
     * entry therefore joins the map whose values have exactly that generic type, keyed by
     * ConversationDetailDialogFragment::class.
     */
    @Binds
    @IntoMap
    @FragmentKey(ConversationDetailDialogFragment::class)
    abstract fun bindConversationDetailDialogFragment(fragment: ConversationDetailDialogFragment) : BaseDialogFragment<ConversationDetailViewState>

    @Binds
    @IntoMap
    @FragmentKey(ConversationFragment::class)
    abstract fun bindConversationFragment(fragment: ConversationFragment) : Fragment

    /**
     * The value type includes its generic argument. BaseFragment<CreateAssignmentViewState> here
     * and BaseFragment<EditAssignmentViewState> below are two distinct maps, not one map of
     * BaseFragment values, and no other method in this class returns either type, so each of those
     * maps has one key.
     */
    @Binds
    @IntoMap
    @FragmentKey(CreateAssignmentFragment::class)
    abstract fun bindCreateAssignmentFragment(fragment: CreateAssignmentFragment) : BaseFragment<CreateAssignmentViewState>

    @Binds
    @IntoMap
    @FragmentKey(DeleteAccountFragment::class)
    abstract fun bindDeleteAccountFragment(fragment: DeleteAccountFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(DeleteAccountTeamOwnershipFragment::class)
    abstract fun bindDeleteAccountTeamOwnershipFragment(fragment: DeleteAccountTeamOwnershipFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(DeleteConfirmationFragment::class)
    abstract fun bindDeleteConfirmationFragment(fragment: DeleteConfirmationFragment) : Fragment

    /**
     * DeveloperOptionsFragment is the only entry declared as PreferenceFragmentCompat, so the map
     * with that value type holds this single key.
     */
    @Binds
    @IntoMap
    @FragmentKey(DeveloperOptionsFragment::class)
    abstract fun bindDeveloperOptionsFragment(fragment: DeveloperOptionsFragment) : PreferenceFragmentCompat

    @Binds
    @IntoMap
    @FragmentKey(EditAssignmentFragment::class)
    abstract fun bindEditAssignmentFragment(fragment: EditAssignmentFragment) : BaseFragment<EditAssignmentViewState>

    @Binds
    @IntoMap
    @FragmentKey(EventDetailFragment::class)
    abstract fun bindEventDetailFragment(fragment: EventDetailFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(EventDetailTabFragment::class)
    abstract fun bindEventDetailTabFragment(fragment: EventDetailTabFragment) : Fragment

    /**
     * ValidatableFragment appears as a return type only here, so this is the sole entry in its
     * map.
     */
    @Binds
    @IntoMap
    @FragmentKey(ForumPostCreateFragment::class)
    abstract fun bindForumPostCreateFragment(fragment: ForumPostCreateFragment) : ValidatableFragment

    @Binds
    @IntoMap
    @FragmentKey(ForumPostFragment::class)
    abstract fun bindForumPostFragment(fragment: ForumPostFragment) : BaseFragment<ForumPostViewState>

    /**
     * BaseMVPFragment is split by its presenter argument. The game stats, player stats, top
     * statistics and payment settings entries each use a different presenter type, so each one
     * ends up alone in its own map.
     */
    @Binds
    @IntoMap
    @FragmentKey(GameStatsFragment::class)
    abstract fun bindGameStatsFragment(fragment: GameStatsFragment) : BaseMVPFragment<GameStatsPresenter>

    /**
     * HelpFragment is the only entry whose value type is WebViewFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(HelpFragment::class)
    abstract fun bindHelpFragment(fragment: HelpFragment) : WebViewFragment

    @Binds
    @IntoMap
    @FragmentKey(ImageFragment::class)
    abstract fun bindImageFragment(fragment: ImageFragment) : Fragment

    /**
     * Five methods return EventBusFragment: the import contacts, import members, live photo grid,
     * quick add roster and team media entries. They all share one map of EventBusFragment values,
     * so their key classes must differ from each other.
     */
    @Binds
    @IntoMap
    @FragmentKey(ImportContactsFragment::class)
    abstract fun bindImportContactsFragment(fragment: ImportContactsFragment) : EventBusFragment

    @Binds
    @IntoMap
    @FragmentKey(ImportMembersFragment::class)
    abstract fun bindImportMembersFragment(fragment: ImportMembersFragment) : EventBusFragment

    @Binds
    @IntoMap
    @FragmentKey(PaymentSettingsAccountFragment::class)
    abstract fun bindInvoicingPaymentSettingsAccountFragment(fragment: PaymentSettingsAccountFragment) : BaseMVPFragment<PaymentSettingsAccountPresenter>

    @Binds
    @IntoMap
    @FragmentKey(LivePhotoGridFragment::class)
    abstract fun bindLivePhotoGridFragment(fragment: LivePhotoGridFragment) : EventBusFragment

    @Binds
    @IntoMap
    @FragmentKey(LoginFragment::class)
    abstract fun bindLoginFragment(fragment: LoginFragment) : Fragment

    /**
     * The return type equals the parameter type. The value type of this map is
     * MemberCreateEditFragment itself, and this method is its only entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(MemberCreateEditFragment::class)
    abstract fun bindMemberCreateEditFragment(fragment: MemberCreateEditFragment) : MemberCreateEditFragment

    @Binds
    @IntoMap
    @FragmentKey(PlayerStatsFragment::class)
    abstract fun bindPlayerStatsFragment(fragment: PlayerStatsFragment) : BaseMVPFragment<PlayerStatsPresenter>

    @Binds
    @IntoMap
    @FragmentKey(PostGameReportFragment::class)
    abstract fun bindPostGameReportFragment(fragment: PostGameReportFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(QuickAddRosterFragment::class)
    abstract fun bindQuickAddRosterFragment(fragment: QuickAddRosterFragment): EventBusFragment

    @Binds
    @IntoMap
    @FragmentKey(QuickAssignmentsFragment::class)
    abstract fun bindQuickAssignmentsFragment(fragment: QuickAssignmentsFragment) : Fragment

    /**
     * Like the other BaseFragment entries, this joins a map typed by its own view state,
     * BaseFragment<RecipientsViewState>. No other method in this class returns that type.
     */
    @Binds
    @IntoMap
    @FragmentKey(RecipientsFragment::class)
    abstract fun bindRecipientsFragment(fragment: RecipientsFragment) : BaseFragment<RecipientsViewState>

    @Binds
    @IntoMap
    @FragmentKey(RoktFragment::class)
    abstract fun bindRoktFragment(fragment: RoktFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(RosterImportFragment::class)
    abstract fun bindRosterImportFragment(fragment: RosterImportFragment) : BaseFragment<RosterImportViewState>

    /**
     * ScheduleResultsEditDialogFragment is the only entry declared as plain DialogFragment. It
     * does not share a map with the BaseDialogFragment entry above, because the two value types
     * differ.
     */
    @Binds
    @IntoMap
    @FragmentKey(ScheduleResultsEditDialogFragment::class)
    abstract fun bindScheduleResultsEditDialogFragment(fragment: ScheduleResultsEditDialogFragment) : DialogFragment

    @Binds
    @IntoMap
    @FragmentKey(SelectAssignmentVolunteerFragment::class)
    abstract fun bindSelectAssignmentVolunteerFragment(fragment: SelectAssignmentVolunteerFragment) : BaseFragment<SelectAssignmentVolunteerViewState>

    @Binds
    @IntoMap
    @FragmentKey(SubscriptionsFragment::class)
    abstract fun bindSubscriptionsFragment(fragment: SubscriptionsFragment) : Fragment

    /**
     * Entries returning Fragment all go into the one map of Fragment values, which is the largest
     * map this module builds. A method's position in the class does not change how a lookup by key
     * behaves.
     */
    @Binds
    @IntoMap
    @FragmentKey(TeamWizardAddRosterFragment::class)
    abstract fun bindTeamAddRosterFragment(fragment: TeamWizardAddRosterFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamWizardCreateEventFragment::class)
    abstract fun bindTeamCreateEventFragment(fragment: TeamWizardCreateEventFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamWizardCreateTeamFragment::class)
    abstract fun bindTeamCreateTeamFragment(fragment: TeamWizardCreateTeamFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamFragment::class)
    abstract fun bindTeamFragment(fragment: TeamFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamWizardInviteCoachFragment::class)
    abstract fun bindTeamInviteCoachFragment(fragment: TeamWizardInviteCoachFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamMediaFragment::class)
    abstract fun bindTeamMediaFragment(fragment: TeamMediaFragment) : EventBusFragment

    @Binds
    @IntoMap
    @FragmentKey(TeamMediaGroupsFragment::class)
    abstract fun bindTeamMediaGroupsFragment(fragment: TeamMediaGroupsFragment) : Fragment

    /**
     * The value type is BaseFragment<TeamMediaResolverViewState>, separate from the
     * TeamMediaFragment and TeamMediaGroupsFragment entries, which go to the EventBusFragment and
     * Fragment maps.
     */
    @Binds
    @IntoMap
    @FragmentKey(TeamMediaResolverFragment::class)
    abstract fun bindTeamMediaResolverFragment(fragment: TeamMediaResolverFragment) : BaseFragment<TeamMediaResolverViewState>

    @Binds
    @IntoMap
    @FragmentKey(TeamMenuFragment::class)
    abstract fun bindTeamMenuFragment(fragment: TeamMenuFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamWizardPartnershipOffersFragment::class)
    abstract fun bindTeamWizardPartnershipOffersFragment(fragment: TeamWizardPartnershipOffersFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamWizardPlanSelectionFragment::class)
    abstract fun bindTeamWizardPlanSelectionFragment(fragment: TeamWizardPlanSelectionFragment) : Fragment

    @Binds
    @IntoMap
    @FragmentKey(TeamWizardScheduleFragment::class)
    abstract fun bindTeamWizardScheduleFragment(fragment: TeamWizardScheduleFragment) : Fragment

    /**
     * Top statistics uses BaseMVPFragment<TopStatisticsPresenter>, so it is keyed in its own map,
     * apart from the other statistics entries.
     */
    @Binds
    @IntoMap
    @FragmentKey(TopStatisticsFragment::class)
    abstract fun bindTopStatisticsFragment(fragment: TopStatisticsFragment) : BaseMVPFragment<TopStatisticsPresenter>

    /**
     * A class with no method here is absent from every map this module builds. Calling get on an
     * injected map with that class returns null.
     */
    @Binds
    @IntoMap
    @FragmentKey(UpcomingScheduleFragment::class)
    abstract fun bindUpcomingScheduleFragment(fragment: UpcomingScheduleFragment) : Fragment
}
