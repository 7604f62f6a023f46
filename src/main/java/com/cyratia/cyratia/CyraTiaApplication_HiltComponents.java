/*
 * Declares the tree of dependency-injection components for the application: a singleton root, an
 * activity-retained child under it, activity and view-model children under that, fragment and view
 * children under the activity, a view-with-fragment child under the fragment, and a service child
 * directly under the root. Each child is attached to its parent by a small builder module that the
 * parent lists among its modules, so the nesting follows entirely from which component installs
 * which builder module. Hilt's component managers reach a child's builder through an entry-point
 * interface on the parent, build the child with the Android object it serves, and cast the result
 * to the injector interface of the class being filled. View models take a split path: their keys
 * are collected in the activity-retained component, while the bindings that construct them live in
 * the view-model component.
 */
package com.cyratia.cyratia;

import com.cyratia.android.mojito.library.di.MojitoDataModule;
import com.cyratia.android.mojito.library.di.NetworkModule;
import com.cyratia.android.mojito.library.di.RepositoryModule;
import com.cyratia.android.mojito.library.di.ServiceModule;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.api.ApiModule;
import com.cyratia.cyratia.base.di.factory.TSFragmentFactoryEntryPoint;
import com.cyratia.cyratia.base.di.module.AppModule;
import com.cyratia.cyratia.base.di.module.FragmentFactoryModule;
import com.cyratia.cyratia.base.di.module.WorkerModule;
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver;
import com.cyratia.cyratia.base.roles.RoleResolverFragment_GeneratedInjector;
import com.cyratia.cyratia.base.roles.RoleResolverViewModel_HiltModules;
import com.cyratia.cyratia.core.activities.MVPWebViewActivity_GeneratedInjector;
import com.cyratia.cyratia.core.di.CoreModule;
import com.cyratia.cyratia.core.fragments.WebViewFragment_GeneratedInjector;
import com.cyratia.cyratia.features.about.AboutFragment_GeneratedInjector;
import com.cyratia.cyratia.features.about.devoptions.DeveloperOptionsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.about.devoptions.DeveloperOptionsViewBindingActivity_GeneratedInjector;
import com.cyratia.cyratia.features.about.devoptions.DeveloperOptionsViewModel_HiltModules;
import com.cyratia.cyratia.features.contentlibrary.ContentItemFragment_GeneratedInjector;
import com.cyratia.cyratia.features.contentlibrary.ContentItemViewModel_HiltModules;
import com.cyratia.cyratia.features.contentlibrary.ContentLibraryViewModel_HiltModules;
import com.cyratia.cyratia.features.contentlibrary.ContentListFragment_GeneratedInjector;
import com.cyratia.cyratia.features.contentlibrary.ContentListViewModel_HiltModules;
import com.cyratia.cyratia.features.forum.ForumPostFragment_GeneratedInjector;
import com.cyratia.cyratia.features.forum.ForumPostViewModel_HiltModules;
import com.cyratia.cyratia.features.help.HelpActivity_GeneratedInjector;
import com.cyratia.cyratia.features.images.ImageFragment_GeneratedInjector;
import com.cyratia.cyratia.features.images.ImagePagerActivity_GeneratedInjector;
import com.cyratia.cyratia.features.images.ImagePagerViewModel_HiltModules;
import com.cyratia.cyratia.features.imports.contacts.ImportContactsActivity_GeneratedInjector;
import com.cyratia.cyratia.features.imports.contacts.ImportContactsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.imports.contacts.ImportContactsViewModel_HiltModules;
import com.cyratia.cyratia.features.imports.locations.view.ImportLocationActivity_GeneratedInjector;
import com.cyratia.cyratia.features.imports.members.ImportMembersActivity_GeneratedInjector;
import com.cyratia.cyratia.features.imports.members.ImportMembersFragment_GeneratedInjector;
import com.cyratia.cyratia.features.imports.members.ImportMembersViewModel_HiltModules;
import com.cyratia.cyratia.features.imports.opponents.view.ImportOpponentActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoices.view.DueInvoicesActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoices.view.DueInvoicesViewModel_HiltModules;
import com.cyratia.cyratia.features.invoices.view.InvoicePayNowActivityBase_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.ActionatorActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.BatchDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.BatchesListFragment_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.CreateAccountActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.CreateInvoiceActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.CreateStripeAccountActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.InvoiceDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.ListTabActivityNoStripeMigration_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.ListTabActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.MemberOverviewActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.MembersListFragment_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.PaymentDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.PaymentSettingsAccountFragment_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.PaymentSettingsStatusFragment_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.SelectRecipientsActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.StripeFinancialReviewActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.view.StripeIdentityActivity_GeneratedInjector;
import com.cyratia.cyratia.features.invoicing.viewmodel.ActionatorViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchesListViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateInvoiceViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateStripeAccountViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingInvoiceDetailViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.MembersListViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.PaymentDetailViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.SelectRecipientsViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.StripeFinancialReviewViewModel_HiltModules;
import com.cyratia.cyratia.features.invoicing.viewmodel.StripeIdentityViewModel_HiltModules;
import com.cyratia.cyratia.features.lineups.view.LineupManageActivity_GeneratedInjector;
import com.cyratia.cyratia.features.lineups.view.SelectLineupActivity_GeneratedInjector;
import com.cyratia.cyratia.features.live.activities.LivePhotoGridActivity_GeneratedInjector;
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase_GeneratedInjector;
import com.cyratia.cyratia.features.live.fragments.LivePhotoGridFragment_GeneratedInjector;
import com.cyratia.cyratia.features.live.fragments.LivePhotoGridViewModel_HiltModules;
import com.cyratia.cyratia.features.locations.view.LocationCreateEditActivity_GeneratedInjector;
import com.cyratia.cyratia.features.locations.view.LocationDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.locations.view.LocationDetailViewModel_HiltModules;
import com.cyratia.cyratia.features.locations.view.LocationListActivity_GeneratedInjector;
import com.cyratia.cyratia.features.login.LoginFragment_GeneratedInjector;
import com.cyratia.cyratia.features.login.ProcessMagicLinkFragment_GeneratedInjector;
import com.cyratia.cyratia.features.media.TeamMediaResolverFragment_GeneratedInjector;
import com.cyratia.cyratia.features.media.TeamMediaResolverViewModel_HiltModules;
import com.cyratia.cyratia.features.media.teammedia.TeamMediaActivity_GeneratedInjector;
import com.cyratia.cyratia.features.media.teammedia.TeamMediaFragment_GeneratedInjector;
import com.cyratia.cyratia.features.media.teammedia.TeamMediaViewModel_HiltModules;
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsViewModel_HiltModules;
import com.cyratia.cyratia.features.members.activity.MemberCreateEditHostActivity_GeneratedInjector;
import com.cyratia.cyratia.features.members.fragment.MemberCreateEditFragment_GeneratedInjector;
import com.cyratia.cyratia.features.members.view.AddFamilyMemberActivity_GeneratedInjector;
import com.cyratia.cyratia.features.members.view.MemberDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.members.viewmodel.MemberCreateEditViewModel_HiltModules;
import com.cyratia.cyratia.features.messages.ForumPostCreateActivity_GeneratedInjector;
import com.cyratia.cyratia.features.messages.ForumPostCreateFragment_GeneratedInjector;
import com.cyratia.cyratia.features.messages.ForumPostCreateViewModel_HiltModules;
import com.cyratia.cyratia.features.messages.view.AlertCreateActivity_GeneratedInjector;
import com.cyratia.cyratia.features.messages.view.AlertDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.messages.view.EmailCreateActivity_GeneratedInjector;
import com.cyratia.cyratia.features.messages.view.EmailDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheetViewModel_HiltModules;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheet_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheetViewModel_HiltModules;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheet_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.ui.archivedconversations.ArchivedChatsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.ui.archivedconversations.ArchivedChatsViewModel_HiltModules;
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationViewModel_HiltModules;
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationFragment_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationViewModel_HiltModules;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailDialogFragment_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailViewModel_HiltModules;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsViewModel_HiltModules;
import com.cyratia.cyratia.features.moremenu.TeamMenuFragment_GeneratedInjector;
import com.cyratia.cyratia.features.moremenu.TeamMenuViewModel_HiltModules;
import com.cyratia.cyratia.features.myaccount.DeleteAccountFragment_GeneratedInjector;
import com.cyratia.cyratia.features.myaccount.DeleteAccountTeamOwnershipFragment_GeneratedInjector;
import com.cyratia.cyratia.features.myaccount.DeleteAccountViewModel_HiltModules;
import com.cyratia.cyratia.features.myaccount.DeleteConfirmationFragment_GeneratedInjector;
import com.cyratia.cyratia.features.nift.NiftBottomSheet_GeneratedInjector;
import com.cyratia.cyratia.features.nift.NiftViewModel_HiltModules;
import com.cyratia.cyratia.features.notifications.NotificationListenerService_GeneratedInjector;
import com.cyratia.cyratia.features.notifications.preferences.NotificationPreferencesFragment_GeneratedInjector;
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel_HiltModules;
import com.cyratia.cyratia.features.nps.NpsSurveyBottomSheetDialog_GeneratedInjector;
import com.cyratia.cyratia.features.nps.NpsSurveyViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.activities.SignupHelpViewActivity_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.redirect.TSOneRedirectFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCheckEmailFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreateAccountFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreatePasswordFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpNonCoachFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpPasswordFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpSelectRoleFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardAddRosterFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateEventFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateTeamFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardInviteCoachFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPartnershipOffersFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPlanSelectionFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardScheduleFragment_GeneratedInjector;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpCheckEmailViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpCreateAccountViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpCreatePasswordViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpInvitationFinderViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpInvitationViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpNonCoachViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpPasswordViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.signup.SignUpSelectRoleViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardAddRosterViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardCreateEventViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardCreateTeamViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardInviteCoachViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardPartnershipOffersViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardPlanSelectionViewModel_HiltModules;
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardScheduleViewModel_HiltModules;
import com.cyratia.cyratia.features.opponents.view.OpponentCreateEditActivity_GeneratedInjector;
import com.cyratia.cyratia.features.opponents.view.OpponentDetailActivity_GeneratedInjector;
import com.cyratia.cyratia.features.opponents.view.OpponentListActivity_GeneratedInjector;
import com.cyratia.cyratia.features.overflow.RegistrationInsuranceViewBindingActivity_GeneratedInjector;
import com.cyratia.cyratia.features.payments.view.PaymentsByFeeActivity_GeneratedInjector;
import com.cyratia.cyratia.features.payments.view.PaymentsByMemberActivity_GeneratedInjector;
import com.cyratia.cyratia.features.payments.view.PaymentsListActivity_GeneratedInjector;
import com.cyratia.cyratia.features.rokt.RoktFragment_GeneratedInjector;
import com.cyratia.cyratia.features.rokt.RoktViewModel_HiltModules;
import com.cyratia.cyratia.features.roster.computersetup.ComputerSetupFragment_GeneratedInjector;
import com.cyratia.cyratia.features.roster.computersetup.ComputerSetupViewModel_HiltModules;
import com.cyratia.cyratia.features.roster.imports.RosterImportFragment_GeneratedInjector;
import com.cyratia.cyratia.features.roster.imports.RosterImportViewModel_HiltModules;
import com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterActivity_GeneratedInjector;
import com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterFragment_GeneratedInjector;
import com.cyratia.cyratia.features.roster.quickadd.QuickAddRosterViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel.EditAssignmentViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel.SelectAssignmentVolunteerViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsBottomSheet_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentsTabFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell.AvailabilityUpsellTabFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventDetailTabFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditDialogFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleFragment_GeneratedInjector;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleViewModel_HiltModules;
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditActivity_GeneratedInjector;
import com.cyratia.cyratia.features.statistics.view.GameStatsActivity_GeneratedInjector;
import com.cyratia.cyratia.features.statistics.view.GameStatsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.statistics.view.PlayerStatsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.statistics.view.StatsInfoActivity_GeneratedInjector;
import com.cyratia.cyratia.features.statistics.view.StatsTabActivity_GeneratedInjector;
import com.cyratia.cyratia.features.statistics.view.TopStatisticsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.subscriptions.SubscriptionsFragment_GeneratedInjector;
import com.cyratia.cyratia.features.subscriptions.SubscriptionsViewModel_HiltModules;
import com.cyratia.cyratia.features.syncschedule.SyncScheduleToCalendarBottomSheet_GeneratedInjector;
import com.cyratia.cyratia.features.syncschedule.SyncScheduleToCalendarViewModel_HiltModules;
import com.cyratia.cyratia.features.team.fragment.TeamAgeAndLevelBottomSheet_GeneratedInjector;
import com.cyratia.cyratia.features.team.fragment.TeamFragment_GeneratedInjector;
import com.cyratia.cyratia.features.team.viewmodel.TeamAgeAndLevelViewModel_HiltModules;
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel_HiltModules;
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel_HiltModules;
import com.cyratia.cyratia.features.teamedit.view.TeamEditActivity_GeneratedInjector;
import com.cyratia.cyratia.features.teamlist.TeamListFragment_GeneratedInjector;
import com.cyratia.cyratia.features.teamlist.TeamListViewModel_HiltModules;
import com.cyratia.cyratia.features.tracking.view.TrackingItemStatusActivity_GeneratedInjector;
import com.cyratia.cyratia.features.tracking.view.TrackingListActivity_GeneratedInjector;
import com.cyratia.cyratia.features.tracking.view.TrackingMemberItemStatusActivity_GeneratedInjector;
import com.cyratia.cyratia.features.upsell.RosterLimitUpsellActivity_GeneratedInjector;
import com.cyratia.cyratia.features.upsell.UpsellCarouselViewBindingActivity_GeneratedInjector;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumBottomSheet_GeneratedInjector;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumViewModel_HiltModules;
import com.cyratia.cyratia.features.user.UserActivity_GeneratedInjector;
import com.cyratia.cyratia.features.user.UserViewModel_HiltModules;
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity_GeneratedInjector;
import com.cyratia.cyratia.features.webview.WebViewViewModel_HiltModules;
import com.cyratia.cyratia.mojito.MojitoAppModule;
import com.cyratia.cyratia.paywall.deeplink.DeepLinkPaywallFragment_GeneratedInjector;
import com.cyratia.cyratia.paywall.deeplink.DeepLinkPaywallViewModel_HiltModules;
import com.cyratia.cyratia.startup.InitializerEntryPoint;
import com.cyratia.cyratia.update.ApplicationUpdateViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves as a namespace that groups the component declarations and the builder modules that link
 * them; Dagger builds the concrete implementations of the abstract component classes nested here.
 */
public final class CyraTiaApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, and none of the nested types
   * refer to an instance of it.
   */
  private CyraTiaApplication_HiltComponents() {}

  /**
   * Listing ServiceC under subcomponents makes ServiceC a child of whichever component installs
   * this module; SingletonC installs it, so a service component can resolve application-wide
   * bindings but sees nothing from any activity, fragment or view-model graph.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, the one component that installs this module.
   * The retained component therefore sits between the application graph and the per-activity
   * graphs, and anything it binds is visible to ActivityC and ViewModelC below it.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC's builder under the abstract ActivityRetainedComponentBuilder
     * type; SingletonC's ActivityRetainedComponentBuilderEntryPoint returns this type, and that is
     * how Hilt's retained-component manager gets a builder without depending on this holder class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, which installs this module. Because the parent
   * is the retained component and not the root, an activity graph can use the retained component's
   * bindings, including the view-model keys gathered there.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Binds the abstract ActivityComponentBuilder to ActivityC's builder; ActivityRetainedC
     * exposes it through ActivityComponentBuilderEntryPoint, and ActivityComponentManager uses
     * that builder to create the graph for an activity. If the binding is removed, that entry
     * point has nothing to return and the build fails.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, a sibling of ActivityC rather than its child. A
   * view model's graph can therefore use retained and application bindings but cannot inject the
   * Activity or anything bound only in ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Binds the abstract ViewModelComponentBuilder to ViewModelC's builder. HiltViewModelFactory
     * obtains the builder through the activity's creator entry point and builds a fresh ViewModelC
     * for a view model it is asked to create.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, which installs this module, so a view component built for a
   * view in an activity can resolve that activity's bindings along with those of its ancestors.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds the abstract ViewComponentBuilder to ViewC's builder; ActivityC exposes it through
     * ViewComponentBuilderEntryPoint, which ViewComponentManager uses for views whose context is a
     * Hilt activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, which installs this module, so a fragment's graph sees
   * the hosting activity's bindings, the retained bindings and the application bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Binds the abstract FragmentComponentBuilder to FragmentC's builder, returned by ActivityC's
     * FragmentComponentBuilderEntryPoint; FragmentComponentManager builds a fragment's component
     * from the hosting activity's component in this way.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, the one component that installs this module, so
   * a view component created inside a fragment can resolve the fragment's bindings as well as the
   * activity's.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the abstract ViewWithFragmentComponentBuilder to ViewWithFragmentC's builder;
     * FragmentC exposes it through ViewWithFragmentComponentBuilderEntryPoint for views created
     * inside a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the graph. Dagger rejects the build if two listed modules bind the same unqualified
   * key, or if a child requests a binding that no ancestor supplies. ApplicationContextModule
   * provides the Application and its context for the other modules. Only
   * ActivityRetainedCBuilderModule and ServiceCBuilderModule are installed here, so those two are
   * the root's only direct children. Carrying both Singleton annotations lets the root own
   * bindings scoped with either the jakarta or the javax form. The implemented interfaces let Hilt
   * inject the application object and let code outside injection fetch bindings through its entry
   * points.
   */
  @Component(
      modules = {
          ApiModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          CoreModule.class,
          FragmentFactoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MojitoAppModule.class,
          MojitoDataModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          ServiceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          WorkerModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements CyraTiaApplication_GeneratedInjector,
      CyraTiaAnalytics.Companion.CyraTiaAnalyticsEntryPoint,
      AppDeeplinkResolver.Companion.AppDeeplinkResolverEntryPoint,
      InitializerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Activity-retained component, created by ActivityRetainedComponentManager and kept across
   * configuration changes. The lifecycle and saved-state modules supply the retained lifecycle and
   * state objects. The KeyModule entries register which classes HiltViewModelFactory treats as
   * injectable view models; they live here because ActivityC, which the factory queries, inherits
   * these bindings. For example, when TeamViewModel is requested, its key is found, a ViewModelC
   * is built, and the provider bound by TeamViewModel_HiltModules.BindsModule creates it. A class
   * with no key here goes to the default delegate factory instead.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ActionatorViewModel_HiltModules.KeyModule.class,
          ApplicationUpdateViewModel_HiltModules.KeyModule.class,
          ArchivedChatsViewModel_HiltModules.KeyModule.class,
          BatchDetailViewModel_HiltModules.KeyModule.class,
          BatchesListViewModel_HiltModules.KeyModule.class,
          ComputerSetupViewModel_HiltModules.KeyModule.class,
          ContentItemViewModel_HiltModules.KeyModule.class,
          ContentLibraryViewModel_HiltModules.KeyModule.class,
          ContentListViewModel_HiltModules.KeyModule.class,
          ConversationDetailViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CreateAssignmentViewModel_HiltModules.KeyModule.class,
          DeepLinkPaywallViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          DeveloperOptionsViewModel_HiltModules.KeyModule.class,
          DonateForPremiumViewModel_HiltModules.KeyModule.class,
          DueInvoicesViewModel_HiltModules.KeyModule.class,
          EditAssignmentViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          ForumPostCreateViewModel_HiltModules.KeyModule.class,
          ForumPostViewModel_HiltModules.KeyModule.class,
          GetDirectionsViewModel_HiltModules.KeyModule.class,
          ImagePagerViewModel_HiltModules.KeyModule.class,
          ImportContactsViewModel_HiltModules.KeyModule.class,
          ImportMembersViewModel_HiltModules.KeyModule.class,
          InvoicingCreateInvoiceViewModel_HiltModules.KeyModule.class,
          InvoicingCreateStripeAccountViewModel_HiltModules.KeyModule.class,
          InvoicingInvoiceDetailViewModel_HiltModules.KeyModule.class,
          ListTabViewModelNoStripeMigration_HiltModules.KeyModule.class,
          ListTabViewModel_HiltModules.KeyModule.class,
          LivePhotoGridViewModel_HiltModules.KeyModule.class,
          LocationDetailViewModel_HiltModules.KeyModule.class,
          MemberCreateEditViewModel_HiltModules.KeyModule.class,
          MemberOverviewViewModel_HiltModules.KeyModule.class,
          MembersListViewModel_HiltModules.KeyModule.class,
          MessageOptionsBottomSheetViewModel_HiltModules.KeyModule.class,
          MessageReactionsDetailBottomSheetViewModel_HiltModules.KeyModule.class,
          MuteConversationViewModel_HiltModules.KeyModule.class,
          NiftViewModel_HiltModules.KeyModule.class,
          NotificationPreferencesViewModel_HiltModules.KeyModule.class,
          NpsSurveyViewModel_HiltModules.KeyModule.class,
          PaymentDetailViewModel_HiltModules.KeyModule.class,
          PostGameReportViewModel_HiltModules.KeyModule.class,
          QuickAddRosterViewModel_HiltModules.KeyModule.class,
          QuickAssignmentsViewModel_HiltModules.KeyModule.class,
          RecipientsViewModel_HiltModules.KeyModule.class,
          RoktViewModel_HiltModules.KeyModule.class,
          RoleResolverViewModel_HiltModules.KeyModule.class,
          RosterImportViewModel_HiltModules.KeyModule.class,
          ScheduleResultsEditViewModel_HiltModules.KeyModule.class,
          SelectAssignmentVolunteerViewModel_HiltModules.KeyModule.class,
          SelectRecipientsViewModel_HiltModules.KeyModule.class,
          SignUpCheckEmailViewModel_HiltModules.KeyModule.class,
          SignUpCreateAccountViewModel_HiltModules.KeyModule.class,
          SignUpCreatePasswordViewModel_HiltModules.KeyModule.class,
          SignUpInvitationFinderViewModel_HiltModules.KeyModule.class,
          SignUpInvitationViewModel_HiltModules.KeyModule.class,
          SignUpNonCoachViewModel_HiltModules.KeyModule.class,
          SignUpPasswordViewModel_HiltModules.KeyModule.class,
          SignUpSelectRoleViewModel_HiltModules.KeyModule.class,
          StripeFinancialReviewViewModel_HiltModules.KeyModule.class,
          StripeIdentityViewModel_HiltModules.KeyModule.class,
          SubscriptionsViewModel_HiltModules.KeyModule.class,
          SyncScheduleToCalendarViewModel_HiltModules.KeyModule.class,
          TeamAgeAndLevelViewModel_HiltModules.KeyModule.class,
          TeamListViewModel_HiltModules.KeyModule.class,
          TeamMediaGroupsViewModel_HiltModules.KeyModule.class,
          TeamMediaResolverViewModel_HiltModules.KeyModule.class,
          TeamMediaViewModel_HiltModules.KeyModule.class,
          TeamMenuViewModel_HiltModules.KeyModule.class,
          TeamMessagesViewModel_HiltModules.KeyModule.class,
          TeamViewModel_HiltModules.KeyModule.class,
          TeamWizardAddRosterViewModel_HiltModules.KeyModule.class,
          TeamWizardCreateEventViewModel_HiltModules.KeyModule.class,
          TeamWizardCreateTeamViewModel_HiltModules.KeyModule.class,
          TeamWizardInviteCoachViewModel_HiltModules.KeyModule.class,
          TeamWizardPartnershipOffersViewModel_HiltModules.KeyModule.class,
          TeamWizardPlanSelectionViewModel_HiltModules.KeyModule.class,
          TeamWizardScheduleViewModel_HiltModules.KeyModule.class,
          UpcomingScheduleViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds no methods; the build contract comes from ActivityRetainedComponentBuilder, and Dagger
    // implements this interface so that ActivityRetainedCBuilderModule's @Binds can expose it
    // under that abstract type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. Hilt casts it to an activity's injector interface to fill that
   * activity's fields, drawing on activity, retained and application bindings. The two builder
   * modules make fragments and views its children. The view-model entry points give the activity's
   * factory the keys from ActivityRetainedC and the ViewModelC builder.
   * SelectRecipientsActivity_GeneratedInjector appears twice: once imported from the invoicing
   * view package and once written with its full messages package name, because a second import of
   * the same simple name is not allowed in Java.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements TSFragmentFactoryEntryPoint,
      MVPWebViewActivity_GeneratedInjector,
      DeveloperOptionsViewBindingActivity_GeneratedInjector,
      HelpActivity_GeneratedInjector,
      ImagePagerActivity_GeneratedInjector,
      ImportContactsActivity_GeneratedInjector,
      ImportLocationActivity_GeneratedInjector,
      ImportMembersActivity_GeneratedInjector,
      ImportOpponentActivity_GeneratedInjector,
      DueInvoicesActivity_GeneratedInjector,
      InvoicePayNowActivityBase_GeneratedInjector,
      ActionatorActivity_GeneratedInjector,
      BatchDetailActivity_GeneratedInjector,
      CreateAccountActivity_GeneratedInjector,
      CreateInvoiceActivity_GeneratedInjector,
      CreateStripeAccountActivity_GeneratedInjector,
      InvoiceDetailActivity_GeneratedInjector,
      ListTabActivityNoStripeMigration_GeneratedInjector,
      ListTabActivity_GeneratedInjector,
      MemberOverviewActivity_GeneratedInjector,
      PaymentDetailActivity_GeneratedInjector,
      SelectRecipientsActivity_GeneratedInjector,
      StripeFinancialReviewActivity_GeneratedInjector,
      StripeIdentityActivity_GeneratedInjector,
      LineupManageActivity_GeneratedInjector,
      SelectLineupActivity_GeneratedInjector,
      LivePhotoGridActivity_GeneratedInjector,
      LiveRoomActivityBase_GeneratedInjector,
      LocationCreateEditActivity_GeneratedInjector,
      LocationDetailActivity_GeneratedInjector,
      LocationListActivity_GeneratedInjector,
      TeamMediaActivity_GeneratedInjector,
      MemberCreateEditHostActivity_GeneratedInjector,
      AddFamilyMemberActivity_GeneratedInjector,
      MemberDetailActivity_GeneratedInjector,
      ForumPostCreateActivity_GeneratedInjector,
      AlertCreateActivity_GeneratedInjector,
      AlertDetailActivity_GeneratedInjector,
      EmailCreateActivity_GeneratedInjector,
      EmailDetailActivity_GeneratedInjector,
      com.cyratia.cyratia.features.messages.view.SelectRecipientsActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      SignupHelpViewActivity_GeneratedInjector,
      OpponentCreateEditActivity_GeneratedInjector,
      OpponentDetailActivity_GeneratedInjector,
      OpponentListActivity_GeneratedInjector,
      RegistrationInsuranceViewBindingActivity_GeneratedInjector,
      PaymentsByFeeActivity_GeneratedInjector,
      PaymentsByMemberActivity_GeneratedInjector,
      PaymentsListActivity_GeneratedInjector,
      QuickAddRosterActivity_GeneratedInjector,
      ScheduleCreateEditActivity_GeneratedInjector,
      GameStatsActivity_GeneratedInjector,
      StatsInfoActivity_GeneratedInjector,
      StatsTabActivity_GeneratedInjector,
      TeamEditActivity_GeneratedInjector,
      TrackingItemStatusActivity_GeneratedInjector,
      TrackingListActivity_GeneratedInjector,
      TrackingMemberItemStatusActivity_GeneratedInjector,
      RosterLimitUpsellActivity_GeneratedInjector,
      UpsellCarouselViewBindingActivity_GeneratedInjector,
      UserActivity_GeneratedInjector,
      WebViewViewBindingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits activity(Activity) and build() from ActivityComponentBuilder. The activity must be
    // supplied before build(), because Dagger's builder rejects a missing instance at build time
    // and a null argument when it is set. The supplied activity then becomes injectable inside
    // ActivityC and its fragment and view children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component, a child of ActivityC, so fragment injectors can use the hosting
   * activity's bindings. Dialog and bottom-sheet classes are listed here because they are injected
   * through this fragment graph. FragmentEntryPoint gives a fragment its default view-model
   * factory, and ViewWithFragmentComponentBuilderEntryPoint lets views inflated inside the
   * fragment build their own child component. A fragment missing from this list has no injector
   * method on FragmentC, and Hilt's cast to that fragment's injector interface fails.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements RoleResolverFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      DeveloperOptionsFragment_GeneratedInjector,
      ContentItemFragment_GeneratedInjector,
      ContentListFragment_GeneratedInjector,
      ForumPostFragment_GeneratedInjector,
      ImageFragment_GeneratedInjector,
      ImportContactsFragment_GeneratedInjector,
      ImportMembersFragment_GeneratedInjector,
      BatchesListFragment_GeneratedInjector,
      MembersListFragment_GeneratedInjector,
      PaymentSettingsAccountFragment_GeneratedInjector,
      PaymentSettingsStatusFragment_GeneratedInjector,
      LivePhotoGridFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      ProcessMagicLinkFragment_GeneratedInjector,
      TeamMediaResolverFragment_GeneratedInjector,
      TeamMediaFragment_GeneratedInjector,
      TeamMediaGroupsFragment_GeneratedInjector,
      MemberCreateEditFragment_GeneratedInjector,
      ForumPostCreateFragment_GeneratedInjector,
      MessageOptionsBottomSheet_GeneratedInjector,
      MessageReactionsDetailBottomSheet_GeneratedInjector,
      ArchivedChatsFragment_GeneratedInjector,
      ConversationFragment_GeneratedInjector,
      MuteConversationFragment_GeneratedInjector,
      ConversationDetailDialogFragment_GeneratedInjector,
      RecipientsFragment_GeneratedInjector,
      TeamMenuFragment_GeneratedInjector,
      DeleteAccountFragment_GeneratedInjector,
      DeleteAccountTeamOwnershipFragment_GeneratedInjector,
      DeleteConfirmationFragment_GeneratedInjector,
      NiftBottomSheet_GeneratedInjector,
      NotificationPreferencesFragment_GeneratedInjector,
      NpsSurveyBottomSheetDialog_GeneratedInjector,
      TSOneRedirectFragment_GeneratedInjector,
      SignUpCheckEmailFragment_GeneratedInjector,
      SignUpCreateAccountFragment_GeneratedInjector,
      SignUpCreatePasswordFragment_GeneratedInjector,
      SignUpInvitationFinderFragment_GeneratedInjector,
      SignUpInvitationFragment_GeneratedInjector,
      SignUpNonCoachFragment_GeneratedInjector,
      SignUpPasswordFragment_GeneratedInjector,
      SignUpSelectRoleFragment_GeneratedInjector,
      TeamWizardAddRosterFragment_GeneratedInjector,
      TeamWizardCreateEventFragment_GeneratedInjector,
      TeamWizardCreateTeamFragment_GeneratedInjector,
      TeamWizardInviteCoachFragment_GeneratedInjector,
      TeamWizardPartnershipOffersFragment_GeneratedInjector,
      TeamWizardPlanSelectionFragment_GeneratedInjector,
      TeamWizardScheduleFragment_GeneratedInjector,
      RoktFragment_GeneratedInjector,
      ComputerSetupFragment_GeneratedInjector,
      RosterImportFragment_GeneratedInjector,
      QuickAddRosterFragment_GeneratedInjector,
      CreateAssignmentFragment_GeneratedInjector,
      EditAssignmentFragment_GeneratedInjector,
      SelectAssignmentVolunteerFragment_GeneratedInjector,
      GetDirectionsBottomSheet_GeneratedInjector,
      EventDetailFragment_GeneratedInjector,
      AssignmentsTabFragment_GeneratedInjector,
      AvailabilityTabFragment_GeneratedInjector,
      AvailabilityUpsellTabFragment_GeneratedInjector,
      EventDetailTabFragment_GeneratedInjector,
      PostGameReportFragment_GeneratedInjector,
      QuickAssignmentsFragment_GeneratedInjector,
      ScheduleResultsEditDialogFragment_GeneratedInjector,
      UpcomingScheduleFragment_GeneratedInjector,
      GameStatsFragment_GeneratedInjector,
      PlayerStatsFragment_GeneratedInjector,
      TopStatisticsFragment_GeneratedInjector,
      SubscriptionsFragment_GeneratedInjector,
      SyncScheduleToCalendarBottomSheet_GeneratedInjector,
      TeamAgeAndLevelBottomSheet_GeneratedInjector,
      TeamFragment_GeneratedInjector,
      TeamListFragment_GeneratedInjector,
      DonateForPremiumBottomSheet_GeneratedInjector,
      DeepLinkPaywallFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits fragment(Fragment) and build() from FragmentComponentBuilder. The fragment must be
    // set before build(), and it becomes injectable in FragmentC and in any ViewWithFragmentC
    // built beneath it.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity. No injector interfaces or modules are
   * listed, so ViewC adds no field-injection methods of its own and offers only what ActivityC and
   * its ancestors bind, plus the view bound through its builder.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Inherits view(View) and build() from ViewComponentBuilder. The view handed in must be set
     * before build() and becomes injectable inside ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component built for one view model at a time. HiltViewModelFactory builds it with that view
   * model's SavedStateHandle and lifecycle, then reads the provider map through
   * ViewModelFactoriesEntryPoint and looks up the requested class. Each BindsModule contributes
   * one view model's provider to that map. A class whose KeyModule is installed in
   * ActivityRetainedC but whose BindsModule is missing here would pass the key check and then fail
   * the map lookup at runtime. Because the parent is ActivityRetainedC, view models cannot inject
   * activity-only bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ActionatorViewModel_HiltModules.BindsModule.class,
          ComputerSetupViewModel_HiltModules.BindsModule.class,
          ContentItemViewModel_HiltModules.BindsModule.class,
          ContentListViewModel_HiltModules.BindsModule.class,
          ContentLibraryViewModel_HiltModules.BindsModule.class,
          ForumPostViewModel_HiltModules.BindsModule.class,
          ImagePagerViewModel_HiltModules.BindsModule.class,
          ImportContactsViewModel_HiltModules.BindsModule.class,
          ImportMembersViewModel_HiltModules.BindsModule.class,
          BatchesListViewModel_HiltModules.BindsModule.class,
          InvoicingCreateInvoiceViewModel_HiltModules.BindsModule.class,
          InvoicingCreateStripeAccountViewModel_HiltModules.BindsModule.class,
          InvoicingInvoiceDetailViewModel_HiltModules.BindsModule.class,
          ListTabViewModelNoStripeMigration_HiltModules.BindsModule.class,
          ListTabViewModel_HiltModules.BindsModule.class,
          MemberOverviewViewModel_HiltModules.BindsModule.class,
          MembersListViewModel_HiltModules.BindsModule.class,
          PaymentDetailViewModel_HiltModules.BindsModule.class,
          SelectRecipientsViewModel_HiltModules.BindsModule.class,
          StripeFinancialReviewViewModel_HiltModules.BindsModule.class,
          StripeIdentityViewModel_HiltModules.BindsModule.class,
          BatchDetailViewModel_HiltModules.BindsModule.class,
          DueInvoicesViewModel_HiltModules.BindsModule.class,
          LivePhotoGridViewModel_HiltModules.BindsModule.class,
          MemberCreateEditViewModel_HiltModules.BindsModule.class,
          ArchivedChatsViewModel_HiltModules.BindsModule.class,
          ConversationDetailViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          MessageOptionsBottomSheetViewModel_HiltModules.BindsModule.class,
          MessageReactionsDetailBottomSheetViewModel_HiltModules.BindsModule.class,
          MuteConversationViewModel_HiltModules.BindsModule.class,
          RecipientsViewModel_HiltModules.BindsModule.class,
          ForumPostCreateViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          NiftViewModel_HiltModules.BindsModule.class,
          NotificationPreferencesViewModel_HiltModules.BindsModule.class,
          NpsSurveyViewModel_HiltModules.BindsModule.class,
          SignUpCheckEmailViewModel_HiltModules.BindsModule.class,
          SignUpCreateAccountViewModel_HiltModules.BindsModule.class,
          SignUpCreatePasswordViewModel_HiltModules.BindsModule.class,
          SignUpInvitationFinderViewModel_HiltModules.BindsModule.class,
          SignUpInvitationViewModel_HiltModules.BindsModule.class,
          SignUpNonCoachViewModel_HiltModules.BindsModule.class,
          SignUpPasswordViewModel_HiltModules.BindsModule.class,
          SignUpSelectRoleViewModel_HiltModules.BindsModule.class,
          TeamWizardAddRosterViewModel_HiltModules.BindsModule.class,
          TeamWizardCreateEventViewModel_HiltModules.BindsModule.class,
          TeamWizardCreateTeamViewModel_HiltModules.BindsModule.class,
          TeamWizardInviteCoachViewModel_HiltModules.BindsModule.class,
          TeamWizardPartnershipOffersViewModel_HiltModules.BindsModule.class,
          TeamWizardPlanSelectionViewModel_HiltModules.BindsModule.class,
          TeamWizardScheduleViewModel_HiltModules.BindsModule.class,
          RoktViewModel_HiltModules.BindsModule.class,
          RosterImportViewModel_HiltModules.BindsModule.class,
          QuickAddRosterViewModel_HiltModules.BindsModule.class,
          CreateAssignmentViewModel_HiltModules.BindsModule.class,
          EditAssignmentViewModel_HiltModules.BindsModule.class,
          SelectAssignmentVolunteerViewModel_HiltModules.BindsModule.class,
          GetDirectionsViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          PostGameReportViewModel_HiltModules.BindsModule.class,
          QuickAssignmentsViewModel_HiltModules.BindsModule.class,
          ScheduleResultsEditViewModel_HiltModules.BindsModule.class,
          UpcomingScheduleViewModel_HiltModules.BindsModule.class,
          SubscriptionsViewModel_HiltModules.BindsModule.class,
          SyncScheduleToCalendarViewModel_HiltModules.BindsModule.class,
          TeamAgeAndLevelViewModel_HiltModules.BindsModule.class,
          TeamMediaViewModel_HiltModules.BindsModule.class,
          TeamMessagesViewModel_HiltModules.BindsModule.class,
          TeamViewModel_HiltModules.BindsModule.class,
          TeamListViewModel_HiltModules.BindsModule.class,
          DonateForPremiumViewModel_HiltModules.BindsModule.class,
          DeepLinkPaywallViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          TeamMediaResolverViewModel_HiltModules.BindsModule.class,
          TeamMediaGroupsViewModel_HiltModules.BindsModule.class,
          LocationDetailViewModel_HiltModules.BindsModule.class,
          ApplicationUpdateViewModel_HiltModules.BindsModule.class,
          RoleResolverViewModel_HiltModules.BindsModule.class,
          DeveloperOptionsViewModel_HiltModules.BindsModule.class,
          TeamMenuViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Inherits savedStateHandle(...) and viewModelLifecycle(...) from ViewModelComponentBuilder;
    // both instances are set before build() and become injectable into the view model's
    // constructor, which is how a view model receives its own SavedStateHandle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views whose context wraps a fragment, built from FragmentC. With no modules or
   * injector interfaces, it exposes the fragment, activity, retained and application bindings plus
   * the bound view, and declares nothing of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits view(View) and build() from ViewWithFragmentComponentBuilder; the view must be set
     * before build() and becomes injectable within this component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-service component, a direct child of SingletonC, so an injected service sees application
   * bindings but nothing from any activity or fragment graph. Implementing
   * NotificationListenerService_GeneratedInjector lets Hilt cast this component to fill that
   * service's fields. Another service needs its injector interface added here, or Hilt's cast to
   * it fails.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      NotificationListenerService_GeneratedInjector,
      GeneratedComponent {
    /**
     * Inherits service(Service) and build() from ServiceComponentBuilder; ServiceComponentManager
     * obtains this builder through SingletonC's ServiceComponentBuilderEntryPoint, sets the
     * service, then calls build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
