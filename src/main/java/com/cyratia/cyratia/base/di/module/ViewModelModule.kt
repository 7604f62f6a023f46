/*
 * Registers view models with Dagger so they can be created by class rather than constructed
 * directly. Each abstract @Binds method pairs a concrete view model with the class given in
 * @ViewModelKey. @IntoMap then adds that pair to a multibound map of ViewModel providers qualified
 * by @HiltViewModelMap. ViewModelFactory is exposed as the ViewModelProvider.Factory, so anything
 * asking Dagger for a factory receives that class. The module holds no state and needs no call
 * order; Dagger reads it at compile time and generates the wiring.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.migration.DisableInstallInCheck
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyratia.cyratia.base.annotations.ViewModelKey
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap
import com.cyratia.cyratia.base.ViewModelFactory
import com.cyratia.cyratia.base.roles.RoleResolverViewModel
import com.cyratia.cyratia.features.forum.ForumPostViewModel
import com.cyratia.cyratia.features.imports.contacts.ImportContactsViewModel
import com.cyratia.cyratia.features.imports.members.ImportMembersViewModel
import com.cyratia.cyratia.features.live.fragments.LivePhotoGridViewModel
import com.cyratia.cyratia.features.login.WalkthroughViewModel
import com.cyratia.cyratia.features.media.TeamMediaResolverViewModel
import com.cyratia.cyratia.features.media.teammedia.TeamMediaViewModel
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsViewModel
import com.cyratia.cyratia.features.messages.ForumPostCreateViewModel
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheetViewModel
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheetViewModel
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationViewModel
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationViewModel
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailViewModel
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsViewModel
import com.cyratia.cyratia.features.nift.NiftViewModel
import com.cyratia.cyratia.features.overflow.NotificationPreferenceViewModel
import com.cyratia.cyratia.features.roster.imports.RosterImportViewModel
import com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentViewModel
import com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel.EditAssignmentViewModel
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel.SelectAssignmentVolunteerViewModel
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsViewModel
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer.HealthCheckExplainerViewModel
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.HealthCheckFormViewModel
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus.HealthCheckStatusViewModel
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckViewModel
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportViewModel
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsViewModel
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditViewModel
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleViewModel
import com.cyratia.cyratia.features.signup.SignupViewModel
import com.cyratia.cyratia.features.syncschedule.SyncScheduleToCalendarViewModel
import com.cyratia.cyratia.features.team.list.TeamListViewModel
import com.cyratia.cyratia.features.team.tabs.TeamAgeAndLevelViewModel
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.wizard.TeamWizardManualRosterViewModel
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumViewModel
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionViewModel
import com.cyratia.cyratia.features.user.UserViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@DisableInstallInCheck
@Module
abstract class ViewModelModule {
    /**
     * This is an alias, not a new instance: whatever Dagger injects for ViewModelFactory is handed
     * out wherever ViewModelProvider.Factory is requested. ViewModelFactory must itself be
     * injectable. Only one unqualified ViewModelProvider.Factory binding may exist in the
     * component, or the build fails with a duplicate binding.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(SelectAssignmentVolunteerViewModel::class)
    @HiltViewModelMap
    abstract fun bindsAssignmentVolunteersViewModel(selectAssignmentVolunteerViewModel: SelectAssignmentVolunteerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamMediaGroupsViewModel::class)
    @HiltViewModelMap
    abstract fun bindsBetterTeamMediaGroupsViewModel(teamMediaGroupsViewModel: TeamMediaGroupsViewModel): ViewModel

    /**
     * The methods are kept sorted by method name rather than by class, which is why this one
     * precedes bindsConversationViewModel. Order has no effect on the map, so a new binding works
     * anywhere, but keeping the sort makes duplicate keys easier to spot.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConversationDetailViewModel::class)
    @HiltViewModelMap
    abstract fun bindsConversationDetailViewModel(conversationDetailViewModel: ConversationDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageOptionsBottomSheetViewModel::class)
    @HiltViewModelMap
    abstract fun bindsConversationMessageOptionsViewModel(messageOptionsBottomSheetViewModel: MessageOptionsBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageReactionsDetailBottomSheetViewModel::class)
    @HiltViewModelMap
    abstract fun bindsConversationMessageReactionsViewModel(messageReactionsDetailBottomSheetViewModel: MessageReactionsDetailBottomSheetViewModel): ViewModel

    /**
     * For example, a reader of the map that asks for ConversationViewModel::class gets the
     * provider from this method. Calling that provider builds a ConversationViewModel through
     * whatever binding Dagger has for that class in the including component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConversationViewModel::class)
    @HiltViewModelMap
    abstract fun bindsConversationViewModel(conversationViewModel: ConversationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateAssignmentViewModel::class)
    @HiltViewModelMap
    abstract fun bindsCreateAssignmentViewModel(createAssignmentViewModel: CreateAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DonateForPremiumViewModel::class)
    @HiltViewModelMap
    abstract fun bindsDonateForPremiumViewModel(donateForPremiumViewModel: DonateForPremiumViewModel): ViewModel

    /**
     * Parameter names such as eventViewModel here, or vm further down, carry no meaning to Dagger;
     * only the parameter's type is bound.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EventDetailViewModel::class)
    @HiltViewModelMap
    abstract fun bindsEventDetailViewModel(eventViewModel: EventDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForumPostCreateViewModel::class)
    @HiltViewModelMap
    abstract fun bindsForumPostCreateViewModel(forumPostCreateViewModel: ForumPostCreateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForumPostViewModel::class)
    @HiltViewModelMap
    abstract fun bindsForumPostViewModel(forumPostViewModel: ForumPostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GetDirectionsViewModel::class)
    @HiltViewModelMap
    abstract fun bindsGetDirectionsViewModel(getDirectionsViewModel: GetDirectionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HealthCheckExplainerViewModel::class)
    @HiltViewModelMap
    abstract fun bindsHealthCheckExplainerViewModel(healthCheckExplainerViewModel: HealthCheckExplainerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HealthCheckFormViewModel::class)
    @HiltViewModelMap
    abstract fun bindsHealthCheckFormViewModel(healthCheckFormViewModel: HealthCheckFormViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HealthCheckStatusViewModel::class)
    @HiltViewModelMap
    abstract fun bindsHealthCheckStatusViewModel(healthCheckStatusViewModel: HealthCheckStatusViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ImportContactsViewModel::class)
    @HiltViewModelMap
    abstract fun bindsImportContactsViewModel(importContactsViewModel: ImportContactsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ImportMembersViewModel::class)
    @HiltViewModelMap
    abstract fun bindsImportMembersViewModel(importContactsViewModel: ImportMembersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LivePhotoGridViewModel::class)
    @HiltViewModelMap
    abstract fun bindsLivePhotoGridViewModel(photoGridViewModel: LivePhotoGridViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MuteConversationViewModel::class)
    @HiltViewModelMap
    abstract fun bindsMuteConversationViewModel(muteConversationViewModel: MuteConversationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NiftViewModel::class)
    @HiltViewModelMap
    abstract fun bindsNiftViewModel(vm: NiftViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationPreferenceViewModel::class)
    @HiltViewModelMap
    abstract fun bindsNotificationPreferenceViewModel(vm: NotificationPreferenceViewModel): ViewModel

    /**
     * Each view model must be bound on its own, so this entry covers PostGameReportViewModel
     * alone; no related class becomes available through it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PostGameReportViewModel::class)
    @HiltViewModelMap
    abstract fun bindsPostGameReportViewModel(postGameReportViewModel: PostGameReportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuickAssignmentsViewModel::class)
    @HiltViewModelMap
    abstract fun bindsQuickAssignmentsViewModel(quickAssignmentsViewModel: QuickAssignmentsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecipientsViewModel::class)
    @HiltViewModelMap
    abstract fun bindsRecipientsViewModel(recipientsViewModel: RecipientsViewModel): ViewModel

    /**
     * RoleResolverViewModel sits under the base package rather than features, yet it joins the
     * same map in the same way; package location has no effect on the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RoleResolverViewModel::class)
    @HiltViewModelMap
    abstract fun bindsRoleResolverViewModel(roleResolverViewModel: RoleResolverViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RosterImportViewModel::class)
    @HiltViewModelMap
    abstract fun bindsRosterImportViewModel(rosterImportViewModel: RosterImportViewModel): ViewModel

    /**
     * The entry is keyed by EditAssignmentViewModel even though the method name speaks of schedule
     * assignments, so any lookup must use EditAssignmentViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditAssignmentViewModel::class)
    @HiltViewModelMap
    abstract fun bindsScheduleAssignmentsViewModel(editAssignmentViewModel: EditAssignmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScheduleResultsEditViewModel::class)
    @HiltViewModelMap
    abstract fun bindsScheduleResultsEditViewModel(vm: ScheduleResultsEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    @HiltViewModelMap
    abstract fun bindsSignupViewModel(viewModel: SignupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SyncScheduleToCalendarViewModel::class)
    @HiltViewModelMap
    abstract fun bindsSyncScheduleToCalendarViewModel(syncScheduleToCalendarViewModel: SyncScheduleToCalendarViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamAgeAndLevelViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTeamAgeAndLevelViewModel(teamAgeAndLevelViewModel: TeamAgeAndLevelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamHealthCheckViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTeamHealthCheckViewModel(teamHealthCheckViewModel: TeamHealthCheckViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamListViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTeamListViewModel(teamListViewModel: TeamListViewModel): ViewModel

    /**
     * TeamMediaResolverViewModel and TeamMediaViewModel are distinct classes with distinct keys,
     * so each gets its own entry and neither can stand in for the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TeamMediaResolverViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTeamMediaResolverViewModel(teamMediaResolverViewModel: TeamMediaResolverViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamMediaViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTeamMediaViewModel(teamMediaViewModel: TeamMediaViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamTabsViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTeamTabsViewModel(teamTabsViewModel: TeamTabsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TeamWizardManualRosterViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTeamWizardManualRosterViewModel(vm: TeamWizardManualRosterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrialConversionViewModel::class)
    @HiltViewModelMap
    abstract fun bindsTrialConversionViewModel(trialConversionViewModel: TrialConversionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpcomingScheduleViewModel::class)
    @HiltViewModelMap
    abstract fun bindsUpcomingScheduleViewModel(upcomingScheduleViewModel: UpcomingScheduleViewModel): ViewModel

    /**
     * No scope is added here, so calls to the provider follow the scope, if any, of the bound
     * class's own binding; an unscoped class is built fresh on every call.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserViewModel::class)
    @HiltViewModelMap
    abstract fun bindsUserViewModel(userViewModel: UserViewModel): ViewModel

    /**
     * To add a view model, copy one of these four-annotation blocks and use the new class as both
     * the key and the parameter type. The class needs a Dagger binding of its own, or the
     * component fails to compile with a missing binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WalkthroughViewModel::class)
    @HiltViewModelMap
    abstract fun bindsWalkthroughViewModel(walkthroughViewModel: WalkthroughViewModel): ViewModel
}
