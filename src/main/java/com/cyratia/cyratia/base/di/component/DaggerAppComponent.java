/*
 * Builds the application's dependency graph from Dagger providers. The outer component holds
 * app-wide objects such as the API client, session, navigation, badging cache and conversations
 * repository. The inner view component, made by plus, adds view-model, renderer and fragment
 * providers on top of those. Builder.build creates the modules, and initialize then assigns every
 * provider field in dependency order, so each factory receives providers that already exist.
 * Providers wrapped in DoubleCheck are created on their first get and then shared by every
 * consumer in both components, while the others are not cached and run their factory on every get.
 * Activities get their members through the inject methods, and fragments and view models are
 * created on demand from class-keyed provider maps wrapped in TSFragmentFactory and
 * ViewModelFactory.
 */
package com.cyratia.cyratia.base.di.component;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.cyratia.api.ApiModule;
import com.cyratia.api.ApiModule_ProvidesGsonFactory;
import com.cyratia.api.ApiModule_ProvidesHttpCacheFactory;
import com.cyratia.api.ApiModule_ProvidesUserAgentFactory;
import com.cyratia.api.SnAPI;
import com.cyratia.api.SnAPI_Factory;
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl;
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl_Factory;
import com.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.core.data.cache.badging.BadgingCache_Factory;
import com.cyratia.core.data.cache.item.ItemCache;
import com.cyratia.core.data.repository.HealthCheckRepository;
import com.cyratia.core.data.repository.ItemCacheRepository;
import com.cyratia.core.data.repository.ItemCacheRepository_Factory;
import com.cyratia.core.data.repository.SettingsRepositoryFactoryImpl;
import com.cyratia.core.data.repository.SettingsRepositoryFactoryImpl_Factory;
import com.cyratia.core.fragments.TSFragmentFactory;
import com.cyratia.core.schedulers.ISchedulerProvider;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.incidents.data.IncidentStatusApi;
import com.cyratia.incidents.data.IncidentStatusApi_Factory;
import com.cyratia.navigation.DeeplinkResolver;
import com.cyratia.navigation.Navigation;
import com.cyratia.navigation.Router;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.CyraTiaApplication_MembersInjector;
import com.cyratia.cyratia.base.ViewModelFactory;
import com.cyratia.cyratia.base.ViewModelFactory_Factory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesApiKeyFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesApiSecretFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesFirebaseRemoteConfigFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesHealthCheckFormLogicFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesHealthCheckRepoFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesIsBuildConfigDebugFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesItemCacheFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesLumberjackFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesPermissionsFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesPostGameReportLogicFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesTeamHealthCheckLogicFactory;
import com.cyratia.cyratia.base.di.module.AppModule_ProvidesVersionNameFactory;
import com.cyratia.cyratia.base.di.module.NavigationModule;
import com.cyratia.cyratia.base.di.module.NavigationModule_ProvidesNavigationFactory;
import com.cyratia.cyratia.base.di.module.NavigationModule_ProvidesRouterFactory;
import com.cyratia.cyratia.base.di.module.SchedulerProviderModule;
import com.cyratia.cyratia.base.di.module.SchedulerProviderModule_ProvidesSchedulerProviderFactory;
import com.cyratia.cyratia.base.di.module.ViewModule;
import com.cyratia.cyratia.base.navigation.AppDeeplinkResolver;
import com.cyratia.cyratia.base.navigation.weblinks.WebLinkHostDestinationResolver;
import com.cyratia.cyratia.base.roles.RoleResolverFragment;
import com.cyratia.cyratia.base.roles.RoleResolverFragment_Factory;
import com.cyratia.cyratia.base.roles.RoleResolverReducer_Factory;
import com.cyratia.cyratia.base.roles.RoleResolverRenderer;
import com.cyratia.cyratia.base.roles.RoleResolverRenderer_Factory;
import com.cyratia.cyratia.base.roles.RoleResolverViewModel;
import com.cyratia.cyratia.base.roles.RoleResolverViewModel_Factory;
import com.cyratia.cyratia.base.session.CyraTiaAppSession;
import com.cyratia.cyratia.base.session.CyraTiaAppSession_Factory;
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerFragment;
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerFragment_Factory;
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerReducer_Factory;
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerRenderer;
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerRenderer_Factory;
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerViewModel;
import com.cyratia.cyratia.deeplinkmassager.DeeplinkMassagerViewModel_Factory;
import com.cyratia.cyratia.features.forum.ForumDeeplinkResolver;
import com.cyratia.cyratia.features.forum.ForumPostFragment;
import com.cyratia.cyratia.features.forum.ForumPostFragment_Factory;
import com.cyratia.cyratia.features.forum.ForumPostReducer_Factory;
import com.cyratia.cyratia.features.forum.ForumPostRenderer;
import com.cyratia.cyratia.features.forum.ForumPostRenderer_Factory;
import com.cyratia.cyratia.features.forum.ForumPostViewModel;
import com.cyratia.cyratia.features.forum.ForumPostViewModel_Factory;
import com.cyratia.cyratia.features.imports.contacts.ImportContactsViewModel;
import com.cyratia.cyratia.features.imports.contacts.ImportContactsViewModel_Factory;
import com.cyratia.cyratia.features.imports.members.ImportMembersViewModel;
import com.cyratia.cyratia.features.imports.members.ImportMembersViewModel_Factory;
import com.cyratia.cyratia.features.live.fragments.LivePhotoGridViewModel;
import com.cyratia.cyratia.features.live.fragments.LivePhotoGridViewModel_Factory;
import com.cyratia.cyratia.features.locations.view.LocationDetailActivity;
import com.cyratia.cyratia.features.locations.view.LocationDetailActivity_MembersInjector;
import com.cyratia.cyratia.features.login.WalkthroughActivity;
import com.cyratia.cyratia.features.login.WalkthroughActivity_MembersInjector;
import com.cyratia.cyratia.features.login.WalkthroughViewModel;
import com.cyratia.cyratia.features.login.WalkthroughViewModel_Factory;
import com.cyratia.cyratia.features.media.TeamMediaResolverFragment;
import com.cyratia.cyratia.features.media.TeamMediaResolverFragment_Factory;
import com.cyratia.cyratia.features.media.TeamMediaResolverReducer_Factory;
import com.cyratia.cyratia.features.media.TeamMediaResolverRenderer;
import com.cyratia.cyratia.features.media.TeamMediaResolverRenderer_Factory;
import com.cyratia.cyratia.features.media.TeamMediaResolverViewModel;
import com.cyratia.cyratia.features.media.TeamMediaResolverViewModel_Factory;
import com.cyratia.cyratia.features.media.teammedia.TeamMediaDeeplinkResolver;
import com.cyratia.cyratia.features.media.teammedia.TeamMediaViewModel;
import com.cyratia.cyratia.features.media.teammedia.TeamMediaViewModel_Factory;
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsFragment;
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsFragment_Factory;
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsViewModel;
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsViewModel_Factory;
import com.cyratia.cyratia.features.messages.ForumPostCreateViewModel;
import com.cyratia.cyratia.features.messages.ForumPostCreateViewModel_Factory;
import com.cyratia.cyratia.features.messaging.MessagingDeeplinkResolver;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheet;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheetViewModel;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheetViewModel_Factory;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheet_Factory;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheet;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheetViewModel;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheetViewModel_Factory;
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheet_Factory;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment;
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationViewModel;
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationViewModel_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationFragment;
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationFragment_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationViewModel;
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationViewModel_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailDialogFragment;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailDialogFragment_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailReducer_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailRenderer;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailRenderer_Factory;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailViewModel;
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailViewModel_Factory;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsFragment;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsFragment_Factory;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsReducer_Factory;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsRenderer;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsRenderer_Factory;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsViewModel;
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsViewModel_Factory;
import com.cyratia.cyratia.features.nift.NiftViewModel;
import com.cyratia.cyratia.features.nift.NiftViewModel_Factory;
import com.cyratia.cyratia.features.overflow.NotificationPreferenceViewModel;
import com.cyratia.cyratia.features.overflow.NotificationPreferenceViewModel_Factory;
import com.cyratia.cyratia.features.roster.RosterDeeplinkResolver;
import com.cyratia.cyratia.features.roster.imports.RosterImportFragment;
import com.cyratia.cyratia.features.roster.imports.RosterImportFragment_Factory;
import com.cyratia.cyratia.features.roster.imports.RosterImportReducer_Factory;
import com.cyratia.cyratia.features.roster.imports.RosterImportRenderer;
import com.cyratia.cyratia.features.roster.imports.RosterImportRenderer_Factory;
import com.cyratia.cyratia.features.roster.imports.RosterImportViewModel;
import com.cyratia.cyratia.features.roster.imports.RosterImportViewModel_Factory;
import com.cyratia.cyratia.features.schedule.ScheduleDeepLinkResolver;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentFragment;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentFragment_Factory;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentRenderer;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentRenderer_Factory;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentReducer_Factory;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentViewModel;
import com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel.CreateAssignmentViewModel_Factory;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentFragment;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentFragment_Factory;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentRenderer;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentRenderer_Factory;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel.EditAssignmentReducer_Factory;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel.EditAssignmentViewModel;
import com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel.EditAssignmentViewModel_Factory;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerFragment;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerFragment_Factory;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerRenderer;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerRenderer_Factory;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel.SelectAssignmentVolunteerReducer_Factory;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel.SelectAssignmentVolunteerViewModel;
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel.SelectAssignmentVolunteerViewModel_Factory;
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsViewModel;
import com.cyratia.cyratia.features.schedule.directions.GetDirectionsViewModel_Factory;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment_Factory;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation_Factory;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel;
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel_Factory;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentsTabFragment;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentsTabFragment_Factory;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFragment;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFragment_Factory;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell.AvailabilityUpsellTabFragment;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell.AvailabilityUpsellTabFragment_Factory;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventDetailTabFragment;
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventDetailTabFragment_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer.HealthCheckExplainerFragment;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer.HealthCheckExplainerFragment_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer.HealthCheckExplainerViewModel;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer.HealthCheckExplainerViewModel_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.HealthCheckFormFragment;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.HealthCheckFormFragment_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.HealthCheckFormViewModel;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.HealthCheckFormViewModel_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus.HealthCheckStatusFragment;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus.HealthCheckStatusFragment_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus.HealthCheckStatusViewModel;
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus.HealthCheckStatusViewModel_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckFragment;
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckFragment_Factory;
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckViewModel;
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckViewModel_Factory;
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment;
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment_Factory;
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportViewModel;
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportViewModel_Factory;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment_Factory;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsViewModel;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsViewModel_Factory;
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditDialogFragment;
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditDialogFragment_Factory;
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditViewModel;
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditViewModel_Factory;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleFragment;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleFragment_Factory;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleReducer_Factory;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleRenderer;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleRenderer_Factory;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleViewModel;
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleViewModel_Factory;
import com.cyratia.cyratia.features.signup.SignupViewModel;
import com.cyratia.cyratia.features.signup.SignupViewModel_Factory;
import com.cyratia.cyratia.features.signup.activities.SignupActivity;
import com.cyratia.cyratia.features.signup.activities.SignupActivity_MembersInjector;
import com.cyratia.cyratia.features.syncschedule.SyncScheduleToCalendarViewModel;
import com.cyratia.cyratia.features.syncschedule.SyncScheduleToCalendarViewModel_Factory;
import com.cyratia.cyratia.features.team.list.TeamListFragment;
import com.cyratia.cyratia.features.team.list.TeamListFragment_Factory;
import com.cyratia.cyratia.features.team.list.TeamListViewModel;
import com.cyratia.cyratia.features.team.list.TeamListViewModel_Factory;
import com.cyratia.cyratia.features.team.tabs.TeamAgeAndLevelViewModel;
import com.cyratia.cyratia.features.team.tabs.TeamAgeAndLevelViewModel_Factory;
import com.cyratia.cyratia.features.team.tabs.TeamTabsFragment;
import com.cyratia.cyratia.features.team.tabs.TeamTabsFragment_Factory;
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel;
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel_Factory;
import com.cyratia.cyratia.features.team.wizard.TeamWizardManualRosterViewModel;
import com.cyratia.cyratia.features.team.wizard.TeamWizardManualRosterViewModel_Factory;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumBottomSheet;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumBottomSheet_Factory;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumReducer_Factory;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumRenderer;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumRenderer_Factory;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumViewModel;
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumViewModel_Factory;
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionFragment;
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionFragment_Factory;
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionReducer_Factory;
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionRenderer;
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionRenderer_Factory;
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionViewModel;
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionViewModel_Factory;
import com.cyratia.cyratia.features.user.UserActivity;
import com.cyratia.cyratia.features.user.UserActivity_MembersInjector;
import com.cyratia.cyratia.features.user.UserViewModel;
import com.cyratia.cyratia.features.user.UserViewModel_Factory;
import com.vanniktech.rxpermission.RxPermission;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Implements AppComponent with one graph per build() call. The constructor is private, so
 * builder() is the only way to get an instance. Provider fields are assigned once in initialize
 * and never reassigned. The inner ViewComponentImpl reads them directly as outer-instance fields,
 * so everything it wires sits on top of these singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the exact Application given to the builder on every get. The API key, API secret,
   * preference repository, HTTP cache, item cache, version name and permissions providers all read
   * from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Not wrapped in DoubleCheck, so the ApiModule method runs again on each get. Singletons such as
   * SnAPI, IncidentStatusApi and ConversationsRepository keep whatever Gson they received when
   * they were first built.
   */
  private Provider<Gson> providesGsonProvider;

  private Provider<String> providesUserAgentProvider;

  /**
   * Key and secret both come from the application through AppModule factories and are not cached
   * here. SnAPI is a singleton, so in practice it asks for them only once, when it is first built.
   */
  private Provider<String> providesApiKeyProvider;

  private Provider<String> providesApiSecretProvider;

  /**
   * Preference repository implementation handed to SnAPI, ItemCacheRepository and the session. It
   * is not cached here, so each of those consumers receives the result of a separate factory call.
   */
  private Provider<PreferenceRepositoryFactoryImpl>
      preferenceRepositoryFactoryImplProvider;

  /**
   * The one OkHttp Cache for this component. It is created lazily on its first get, and SnAPI is
   * its only consumer in this graph.
   */
  private Provider<Cache> providesHttpCacheProvider;

  /**
   * Singleton API client. It is reached from snAPI(), the application injector, the session, the
   * health-check repository and the walkthrough view model, and all of them see the same instance
   * once it exists.
   */
  private Provider<SnAPI> snAPIProvider;

  private Provider<ItemCacheRepository> itemCacheRepositoryProvider;

  /**
   * Item cache built from the application, Gson and the item cache repository. It is uncached, so
   * the session and the health-check repository each obtain theirs through their own factory call.
   */
  private Provider<ItemCache> providesItemCacheProvider;

  private Provider<SettingsRepositoryFactoryImpl>
      settingsRepositoryFactoryImplProvider;

  private Provider<String> providesVersionNameProvider;

  /**
   * BadgingCache singleton shared by the session, the conversations repository, the team list and
   * team tabs view models, and the team list and team tabs fragments. All of them therefore hold
   * the same object.
   */
  private Provider<BadgingCache> badgingCacheProvider;

  /**
   * Session singleton that most view-model providers in ViewComponentImpl take. appSession(), the
   * application injector and UserActivity all return or receive this same instance.
   */
  private Provider<CyraTiaAppSession> cyraTiaAppSessionProvider;

  /**
   * Navigation singleton. The router provider is built from this provider, so the router and
   * navigation() always refer to the same Navigation object.
   */
  private Provider<Navigation> providesNavigationProvider;

  private Provider<IncidentStatusApi> incidentStatusApiProvider;

  /**
   * Conversations repository singleton. It needs the session provider, Gson and the badging cache,
   * and it is also exposed through the view component's conversationsRepository().
   */
  private Provider<ConversationsRepository> conversationsRepositoryProvider;

  /**
   * Scheduler provider singleton. Only SelectAssignmentVolunteerViewModel and
   * QuickAssignmentsViewModel take it.
   */
  private Provider<ISchedulerProvider> providesSchedulerProvider;

  /**
   * Health-check repository singleton. It is shared by the explainer, status and team health-check
   * view models, so their data comes from one object.
   */
  private Provider<HealthCheckRepository> providesHealthCheckRepoProvider;

  /**
   * Router singleton. Nearly every renderer and fragment provider in ViewComponentImpl takes it,
   * either directly or through EventDetailNavigation.
   */
  private Provider<Router> providesRouterProvider;

  /**
   * Permissions provider without caching, built from the application. TeamTabsFragment is its only
   * consumer.
   */
  private Provider<RxPermission> providesPermissionsProvider;

  /**
   * Receives the module instances and application from Builder.build and hands them to initialize.
   * No dependency object is created here: initialize only assigns providers, and the first real
   * object appears when something calls get.
   */
  private DaggerAppComponent(
      ApiModule apiModuleParam,
      NavigationModule navigationModuleParam,
      SchedulerProviderModule schedulerProviderModuleParam,
      Application applicationParam) {
    // Every provider field must be assigned before any public method runs. That is why initialize
    // is called from the constructor rather than later.
    initialize(apiModuleParam, navigationModuleParam, schedulerProviderModuleParam, applicationParam);

  }

  /**
   * Returns a new builder for each call. The caller must call application(...) before build(), or
   * build throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new MessagingDeeplinkResolver on every call and calls get on the session provider.
   * Calling it therefore creates the session singleton if nothing has yet.
   */
  private MessagingDeeplinkResolver getMessagingDeeplinkResolver() {
    return new MessagingDeeplinkResolver(cyraTiaAppSessionProvider.get());
  }

  /**
   * Assigns every outer provider field exactly once. Each Factory.create call keeps the provider
   * objects it is handed, so a field must be assigned before it is passed along. Moving, for
   * example, the snAPIProvider line above providesApiKeyProvider would hand the SnAPI factory null
   * for its key. The raw Provider casts are unchecked conversions between provider type arguments,
   * which is why unchecked warnings are suppressed for this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ApiModule apiModuleParam,
      final NavigationModule navigationModuleParam,
      final SchedulerProviderModule schedulerProviderModuleParam,
      final Application applicationParam) {
    // Both ApiModule factories are bound to the module instance that Builder.build created.
    this.providesGsonProvider = ApiModule_ProvidesGsonFactory.create(apiModuleParam);
    this.providesUserAgentProvider = ApiModule_ProvidesUserAgentFactory.create(apiModuleParam);
    // The Application needs no factory logic of its own; InstanceFactory returns the
    // builder-supplied object on every get.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.providesApiKeyProvider = AppModule_ProvidesApiKeyFactory.create(applicationProvider);
    this.providesApiSecretProvider = AppModule_ProvidesApiSecretFactory.create((Provider) applicationProvider);
    this.preferenceRepositoryFactoryImplProvider = PreferenceRepositoryFactoryImpl_Factory.create((Provider) applicationProvider);
    // DoubleCheck stores the first result, so every later get, from any thread, returns one Cache.
    // It must be assigned before snAPIProvider, which takes it.
    this.providesHttpCacheProvider = DoubleCheck.provider(ApiModule_ProvidesHttpCacheFactory.create(apiModuleParam, (Provider) applicationProvider));
    // On the first get, DoubleCheck calls the SnAPI factory, which draws on all six providers
    // passed here: Gson, user agent, key, secret, preferences and HTTP cache. Every later get
    // returns the stored SnAPI without touching those providers again. All six are assigned on the
    // lines above.
    this.snAPIProvider = DoubleCheck.provider(SnAPI_Factory.create(providesGsonProvider, providesUserAgentProvider, providesApiKeyProvider, providesApiSecretProvider, (Provider) preferenceRepositoryFactoryImplProvider, providesHttpCacheProvider));
    // The item cache repository depends only on the preference repository provider assigned above.
    this.itemCacheRepositoryProvider = ItemCacheRepository_Factory.create((Provider) preferenceRepositoryFactoryImplProvider);
    // The item cache combines application, Gson and item cache repository. Because it is not
    // memoized, each consumer's factory call runs this module method again.
    this.providesItemCacheProvider = AppModule_ProvidesItemCacheFactory.create((Provider) applicationProvider, providesGsonProvider, itemCacheRepositoryProvider);
    // The remote-config and debug-flag factories are created inline because no other outer
    // provider needs them as fields.
    this.settingsRepositoryFactoryImplProvider = SettingsRepositoryFactoryImpl_Factory.create(AppModule_ProvidesFirebaseRemoteConfigFactory.create(), AppModule_ProvidesIsBuildConfigDebugFactory.create());
    this.providesVersionNameProvider = AppModule_ProvidesVersionNameFactory.create((Provider) applicationProvider);
    // BadgingCache_Factory takes no inputs. Wrapping it in DoubleCheck is what turns it into one
    // shared instance.
    this.badgingCacheProvider = DoubleCheck.provider(BadgingCache_Factory.create());
    // The session takes six providers: item cache, SnAPI, preferences, settings, version name and
    // badging cache. All six are assigned above, and conversationsRepositoryProvider, which takes
    // the session provider, is assigned after this line.
    this.cyraTiaAppSessionProvider = DoubleCheck.provider(CyraTiaAppSession_Factory.create(providesItemCacheProvider, snAPIProvider, (Provider) preferenceRepositoryFactoryImplProvider, (Provider) settingsRepositoryFactoryImplProvider, providesVersionNameProvider, badgingCacheProvider));
    // Navigation comes from the NavigationModule instance made in Builder.build and is memoized
    // here.
    this.providesNavigationProvider = DoubleCheck.provider(NavigationModule_ProvidesNavigationFactory.create(navigationModuleParam));
    // IncidentStatusApi needs only Gson, so it can be built without the session or SnAPI.
    this.incidentStatusApiProvider = DoubleCheck.provider(IncidentStatusApi_Factory.create(providesGsonProvider));
    // This provider takes the session provider, so it has to be assigned after
    // cyraTiaAppSessionProvider. It is built on the first get() and shared from then on.
    this.conversationsRepositoryProvider = DoubleCheck.provider(ConversationsRepository_Factory.create((Provider) cyraTiaAppSessionProvider, providesGsonProvider, badgingCacheProvider));
    // The scheduler provider comes from the SchedulerProviderModule instance and is memoized, so
    // both view models that take it share one object.
    this.providesSchedulerProvider = DoubleCheck.provider(SchedulerProviderModule_ProvidesSchedulerProviderFactory.create(schedulerProviderModuleParam));
    // The health-check repository needs SnAPI and the item cache, both assigned above. Memoizing
    // it keeps one repository for all health-check screens.
    this.providesHealthCheckRepoProvider = DoubleCheck.provider(AppModule_ProvidesHealthCheckRepoFactory.create(snAPIProvider, providesItemCacheProvider));
    // The router takes the navigation provider, so the Navigation inside the router is the same
    // singleton that navigation() returns.
    this.providesRouterProvider = DoubleCheck.provider(NavigationModule_ProvidesRouterFactory.create(navigationModuleParam, providesNavigationProvider));
    // The permissions provider is assigned last and depends only on the application.
    this.providesPermissionsProvider = AppModule_ProvidesPermissionsFactory.create(applicationProvider);
  }

  /**
   * Delegates to injectCyraTiaApplication and ignores its return value. Calling it more than once
   * would set the same singleton objects again.
   */
  @Override
  public void inject(CyraTiaApplication cyraTiaApplication) {
    injectCyraTiaApplication(cyraTiaApplication);
  }

  @Override
  public Navigation navigation() {
    // The first call creates the Navigation through NavigationModule, and later calls return that
    // instance.
    return providesNavigationProvider.get();
  }

  /**
   * Returns the CyraTiaAppSession singleton typed as AppSession. Whichever caller asks first
   * triggers its creation.
   */
  @Override
  public AppSession appSession() {
    return cyraTiaAppSessionProvider.get();
  }

  @Override
  public SnAPI snAPI() {
    // The first call builds SnAPI together with its HTTP cache and other inputs, and later calls
    // return the stored client.
    return snAPIProvider.get();
  }

  @Override
  public IncidentStatusApi incidentStatusApi() {
    // Returns the same IncidentStatusApi that UserViewModel and WalkthroughActivity receive.
    return incidentStatusApiProvider.get();
  }

  /**
   * Creates a new view component on each call; a null module makes checkNotNull throw
   * NullPointerException. Two view components share every outer singleton but each has its own
   * view-model, renderer and fragment provider fields.
   */
  @Override
  public ViewComponent plus(ViewModule viewModule) {
    Preconditions.checkNotNull(viewModule);
    return new ViewComponentImpl(viewModule);
  }

  /**
   * Sets four members in this order: SnAPI, remote config, Lumberjack and session. Remote config
   * and Lumberjack come straight from static module methods, with no provider in between. The
   * session is created from snAPIProvider, so any SnAPI it obtains is the same instance already
   * injected on the first line. Returns the instance for chaining.
   */
  private CyraTiaApplication injectCyraTiaApplication(CyraTiaApplication instance) {
    CyraTiaApplication_MembersInjector.injectSnAPI(instance, snAPIProvider.get());
    CyraTiaApplication_MembersInjector.injectRemoteConfig(instance, AppModule_ProvidesFirebaseRemoteConfigFactory.providesFirebaseRemoteConfig());
    CyraTiaApplication_MembersInjector.injectLumberjack(instance, AppModule_ProvidesLumberjackFactory.providesLumberjack());
    CyraTiaApplication_MembersInjector.injectAppSession(instance, cyraTiaAppSessionProvider.get());
    return instance;
  }

  /**
   * Inner, non-static class, so its providers read the outer singleton fields directly. Its own
   * view-model, renderer and fragment providers are not wrapped in DoubleCheck, so each fragment
   * or view model requested from it comes from a fresh factory call. Only the outer singletons are
   * shared.
   */
  private final class ViewComponentImpl implements ViewComponent {
    /**
     * Each view-model provider field is used twice: in the MapProviderFactory behind
     * viewModelFactoryProvider, and in the ImmutableMap built by
     * getMapOfClassOfAndProviderOfViewModel.
     */
    private Provider<UserViewModel> userViewModelProvider;

    private Provider<RoleResolverViewModel> roleResolverViewModelProvider;

    private Provider<TeamMediaResolverViewModel> teamMediaResolverViewModelProvider;

    private Provider<TeamListViewModel> teamListViewModelProvider;

    private Provider<TeamTabsViewModel> teamTabsViewModelProvider;

    private Provider<UpcomingScheduleViewModel> upcomingScheduleViewModelProvider;

    private Provider<DonateForPremiumViewModel> donateForPremiumViewModelProvider;

    private Provider<TrialConversionViewModel> trialConversionViewModelProvider;

    private Provider<TeamWizardManualRosterViewModel> teamWizardManualRosterViewModelProvider;

    private Provider<NotificationPreferenceViewModel> notificationPreferenceViewModelProvider;

    private Provider<ConversationViewModel> conversationViewModelProvider;

    private Provider<RecipientsViewModel> recipientsViewModelProvider;

    private Provider<ConversationDetailViewModel> conversationDetailViewModelProvider;

    private Provider<MessageOptionsBottomSheetViewModel> messageOptionsBottomSheetViewModelProvider;

    private Provider<RosterImportViewModel> rosterImportViewModelProvider;

    private Provider<EditAssignmentViewModel> editAssignmentViewModelProvider;

    private Provider<SelectAssignmentVolunteerViewModel> selectAssignmentVolunteerViewModelProvider;

    private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

    private Provider<PostGameReportViewModel> postGameReportViewModelProvider;

    private Provider<TeamAgeAndLevelViewModel> teamAgeAndLevelViewModelProvider;

    private Provider<WalkthroughViewModel> walkthroughViewModelProvider;

    private Provider<GetDirectionsViewModel> getDirectionsViewModelProvider;

    private Provider<SyncScheduleToCalendarViewModel> syncScheduleToCalendarViewModelProvider;

    private Provider<LivePhotoGridViewModel> livePhotoGridViewModelProvider;

    private Provider<ImportContactsViewModel> importContactsViewModelProvider;

    private Provider<ImportMembersViewModel> importMembersViewModelProvider;

    private Provider<ForumPostCreateViewModel> forumPostCreateViewModelProvider;

    private Provider<ForumPostViewModel> forumPostViewModelProvider;

    private Provider<EventDetailViewModel> eventDetailViewModelProvider;

    private Provider<HealthCheckExplainerViewModel> healthCheckExplainerViewModelProvider;

    private Provider<HealthCheckStatusViewModel> healthCheckStatusViewModelProvider;

    private Provider<TeamHealthCheckViewModel> teamHealthCheckViewModelProvider;

    private Provider<TeamMediaGroupsViewModel> teamMediaGroupsViewModelProvider;

    private Provider<HealthCheckFormViewModel> healthCheckFormViewModelProvider;

    private Provider<TeamMediaViewModel> teamMediaViewModelProvider;

    private Provider<QuickAssignmentsViewModel> quickAssignmentsViewModelProvider;

    private Provider<ScheduleResultsEditViewModel> scheduleResultsEditViewModelProvider;

    private Provider<NiftViewModel> niftViewModelProvider;

    private Provider<DeeplinkMassagerViewModel> deeplinkMassagerViewModelProvider;

    /**
     * Provider of the class-to-provider map. Its values are providers, not view models, so no view
     * model is created until get is called on the entry for a requested class.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * ViewModelFactory used by the fragment providers. It is not memoized, so each fragment
     * creation runs ViewModelFactory_Factory again over the same map provider.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Renderer providers each take the router singleton, and some also take the session. Each one
     * is passed to the fragment provider of the same feature.
     */
    private Provider<RoleResolverRenderer> roleResolverRendererProvider;

    private Provider<RoleResolverFragment> roleResolverFragmentProvider;

    private Provider<TeamListFragment> teamListFragmentProvider;

    private Provider<TeamMediaResolverRenderer> teamMediaResolverRendererProvider;

    private Provider<TeamMediaResolverFragment> teamMediaResolverFragmentProvider;

    private Provider<TeamTabsFragment> teamTabsFragmentProvider;

    private Provider<UpcomingScheduleRenderer> upcomingScheduleRendererProvider;

    private Provider<UpcomingScheduleFragment> upcomingScheduleFragmentProvider;

    private Provider<DonateForPremiumRenderer> donateForPremiumRendererProvider;

    private Provider<DonateForPremiumBottomSheet> donateForPremiumBottomSheetProvider;

    private Provider<TrialConversionRenderer> trialConversionRendererProvider;

    private Provider<TrialConversionFragment> trialConversionFragmentProvider;

    /**
     * EventDetailNavigation wraps the router. The assignments, availability and event-detail tab
     * fragment providers all take this one provider, but since it is not cached, each tab fragment
     * gets its own result.
     */
    private Provider<EventDetailNavigation> eventDetailNavigationProvider;

    private Provider<AssignmentsTabFragment> assignmentsTabFragmentProvider;

    private Provider<AvailabilityTabFragment> availabilityTabFragmentProvider;

    private Provider<EventDetailTabFragment> eventDetailTabFragmentProvider;

    private Provider<EventDetailFragment> eventDetailFragmentProvider;

    private Provider<HealthCheckExplainerFragment> healthCheckExplainerFragmentProvider;

    private Provider<HealthCheckStatusFragment> healthCheckStatusFragmentProvider;

    private Provider<TeamHealthCheckFragment> teamHealthCheckFragmentProvider;

    private Provider<HealthCheckFormFragment> healthCheckFormFragmentProvider;

    private Provider<QuickAssignmentsFragment> quickAssignmentsFragmentProvider;

    private Provider<ForumPostRenderer> forumPostRendererProvider;

    private Provider<ForumPostFragment> forumPostFragmentProvider;

    private Provider<TeamMediaGroupsFragment> teamMediaGroupsFragmentProvider;

    private Provider<RosterImportRenderer> rosterImportRendererProvider;

    private Provider<RosterImportFragment> rosterImportFragmentProvider;

    private Provider<ConversationFragment> conversationFragmentProvider;

    private Provider<RecipientsRenderer> recipientsRendererProvider;

    private Provider<RecipientsFragment> recipientsFragmentProvider;

    private Provider<ConversationDetailRenderer> conversationDetailRendererProvider;

    private Provider<ConversationDetailDialogFragment> conversationDetailDialogFragmentProvider;

    private Provider<MuteConversationFragment> muteConversationFragmentProvider;

    private Provider<MessageOptionsBottomSheet> messageOptionsBottomSheetProvider;

    private Provider<MessageReactionsDetailBottomSheet> messageReactionsDetailBottomSheetProvider;

    private Provider<EditAssignmentRenderer> editAssignmentRendererProvider;

    private Provider<EditAssignmentFragment> editAssignmentFragmentProvider;

    private Provider<SelectAssignmentVolunteerRenderer> selectAssignmentVolunteerRendererProvider;

    private Provider<SelectAssignmentVolunteerFragment> selectAssignmentVolunteerFragmentProvider;

    private Provider<CreateAssignmentRenderer> createAssignmentRendererProvider;

    private Provider<CreateAssignmentFragment> createAssignmentFragmentProvider;

    private Provider<PostGameReportFragment> postGameReportFragmentProvider;

    private Provider<ScheduleResultsEditDialogFragment> scheduleResultsEditDialogFragmentProvider;

    private Provider<DeeplinkMassagerRenderer> deeplinkMassagerRendererProvider;

    private Provider<DeeplinkMassagerFragment> deeplinkMassagerFragmentProvider;

    /**
     * The view module is handed to initialize, where every field of this class is assigned before
     * any method can be called.
     */
    private ViewComponentImpl(ViewModule viewModuleParam) {
      initialize(viewModuleParam);

    }

    /**
     * Builds a new immutable map on every call with the same 42 keys, in the same order, as the
     * MapProviderFactory in initialize. A view model added to only one of the two lists would be
     * resolvable from activities but not fragments, or the other way round. Guava throws
     * IllegalArgumentException at build() on a repeated key, so each class may appear once.
     * Signup, mute-conversation and message-reactions view models use inline factories that take
     * no arguments.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(42)
          .put(UserViewModel.class, (Provider) userViewModelProvider)
          .put(SignupViewModel.class, (Provider) SignupViewModel_Factory.create())
          .put(RoleResolverViewModel.class, (Provider) roleResolverViewModelProvider)
          .put(TeamMediaResolverViewModel.class, (Provider) teamMediaResolverViewModelProvider)
          .put(TeamListViewModel.class, (Provider) teamListViewModelProvider)
          .put(TeamTabsViewModel.class, (Provider) teamTabsViewModelProvider)
          .put(UpcomingScheduleViewModel.class, (Provider) upcomingScheduleViewModelProvider)
          .put(DonateForPremiumViewModel.class, (Provider) donateForPremiumViewModelProvider)
          .put(TrialConversionViewModel.class, (Provider) trialConversionViewModelProvider)
          .put(TeamWizardManualRosterViewModel.class, (Provider) teamWizardManualRosterViewModelProvider)
          .put(NotificationPreferenceViewModel.class, (Provider) notificationPreferenceViewModelProvider)
          .put(ConversationViewModel.class, (Provider) conversationViewModelProvider)
          .put(RecipientsViewModel.class, (Provider) recipientsViewModelProvider)
          .put(ConversationDetailViewModel.class, (Provider) conversationDetailViewModelProvider)
          .put(MuteConversationViewModel.class, (Provider) MuteConversationViewModel_Factory.create())
          .put(MessageOptionsBottomSheetViewModel.class, (Provider) messageOptionsBottomSheetViewModelProvider)
          .put(MessageReactionsDetailBottomSheetViewModel.class, (Provider) MessageReactionsDetailBottomSheetViewModel_Factory.create())
          .put(RosterImportViewModel.class, (Provider) rosterImportViewModelProvider)
          .put(EditAssignmentViewModel.class, (Provider) editAssignmentViewModelProvider)
          .put(SelectAssignmentVolunteerViewModel.class, (Provider) selectAssignmentVolunteerViewModelProvider)
          .put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider)
          .put(PostGameReportViewModel.class, (Provider) postGameReportViewModelProvider)
          .put(TeamAgeAndLevelViewModel.class, (Provider) teamAgeAndLevelViewModelProvider)
          .put(WalkthroughViewModel.class, (Provider) walkthroughViewModelProvider)
          .put(GetDirectionsViewModel.class, (Provider) getDirectionsViewModelProvider)
          .put(SyncScheduleToCalendarViewModel.class, (Provider) syncScheduleToCalendarViewModelProvider)
          .put(LivePhotoGridViewModel.class, (Provider) livePhotoGridViewModelProvider)
          .put(ImportContactsViewModel.class, (Provider) importContactsViewModelProvider)
          .put(ImportMembersViewModel.class, (Provider) importMembersViewModelProvider)
          .put(ForumPostCreateViewModel.class, (Provider) forumPostCreateViewModelProvider)
          .put(ForumPostViewModel.class, (Provider) forumPostViewModelProvider)
          .put(EventDetailViewModel.class, (Provider) eventDetailViewModelProvider)
          .put(HealthCheckExplainerViewModel.class, (Provider) healthCheckExplainerViewModelProvider)
          .put(HealthCheckStatusViewModel.class, (Provider) healthCheckStatusViewModelProvider)
          .put(TeamHealthCheckViewModel.class, (Provider) teamHealthCheckViewModelProvider)
          .put(TeamMediaGroupsViewModel.class, (Provider) teamMediaGroupsViewModelProvider)
          .put(HealthCheckFormViewModel.class, (Provider) healthCheckFormViewModelProvider)
          .put(TeamMediaViewModel.class, (Provider) teamMediaViewModelProvider)
          .put(QuickAssignmentsViewModel.class, (Provider) quickAssignmentsViewModelProvider)
          .put(ScheduleResultsEditViewModel.class, (Provider) scheduleResultsEditViewModelProvider)
          .put(NiftViewModel.class, (Provider) niftViewModelProvider)
          .put(DeeplinkMassagerViewModel.class, (Provider) deeplinkMassagerViewModelProvider)
          .build();
    }

    /**
     * Returns a new ViewModelFactory wrapping a freshly built map on every call.
     * viewModelFactory(), SignupActivity, UserActivity and LocationDetailActivity take their
     * factory from here.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Creates six new resolver instances per call. Only the messaging resolver needs a dependency,
     * the session, which getMessagingDeeplinkResolver fetches. The ImmutableSet iterates in the
     * order the resolvers are listed here.
     */
    private Set<DeeplinkResolver> getSetOfDeeplinkResolver() {
      return ImmutableSet.<DeeplinkResolver>of(new WebLinkHostDestinationResolver(), new ForumDeeplinkResolver(), new TeamMediaDeeplinkResolver(), new RosterDeeplinkResolver(), getMessagingDeeplinkResolver(), new ScheduleDeepLinkResolver());
    }

    /**
     * Fetches the session and conversations repository singletons at once, creating them if
     * needed, together with the resolver set. UserActivity injection is its only caller.
     */
    private AppDeeplinkResolver getAppDeeplinkResolver() {
      return new AppDeeplinkResolver(getSetOfDeeplinkResolver(), cyraTiaAppSessionProvider.get(), conversationsRepositoryProvider.get());
    }

    /**
     * Builds a new map on every call with 32 fragment classes. Unlike view models, fragments have
     * only this one list, so a new fragment is added here. AvailabilityUpsellTabFragment uses an
     * inline factory that takes no arguments, and a repeated class key makes build() throw
     * IllegalArgumentException.
     */
    private Map<Class<? extends Fragment>, Provider<Fragment>> getMapOfClassOfAndProviderOfFragment(
        ) {
      return ImmutableMap.<Class<? extends Fragment>, Provider<Fragment>>builderWithExpectedSize(32)
          .put(RoleResolverFragment.class, (Provider) roleResolverFragmentProvider)
          .put(TeamListFragment.class, (Provider) teamListFragmentProvider)
          .put(TeamMediaResolverFragment.class, (Provider) teamMediaResolverFragmentProvider)
          .put(TeamTabsFragment.class, (Provider) teamTabsFragmentProvider)
          .put(UpcomingScheduleFragment.class, (Provider) upcomingScheduleFragmentProvider)
          .put(DonateForPremiumBottomSheet.class, (Provider) donateForPremiumBottomSheetProvider)
          .put(TrialConversionFragment.class, (Provider) trialConversionFragmentProvider)
          .put(AssignmentsTabFragment.class, (Provider) assignmentsTabFragmentProvider)
          .put(AvailabilityTabFragment.class, (Provider) availabilityTabFragmentProvider)
          .put(EventDetailTabFragment.class, (Provider) eventDetailTabFragmentProvider)
          .put(EventDetailFragment.class, (Provider) eventDetailFragmentProvider)
          .put(AvailabilityUpsellTabFragment.class, (Provider) AvailabilityUpsellTabFragment_Factory.create())
          .put(HealthCheckExplainerFragment.class, (Provider) healthCheckExplainerFragmentProvider)
          .put(HealthCheckStatusFragment.class, (Provider) healthCheckStatusFragmentProvider)
          .put(TeamHealthCheckFragment.class, (Provider) teamHealthCheckFragmentProvider)
          .put(HealthCheckFormFragment.class, (Provider) healthCheckFormFragmentProvider)
          .put(QuickAssignmentsFragment.class, (Provider) quickAssignmentsFragmentProvider)
          .put(ForumPostFragment.class, (Provider) forumPostFragmentProvider)
          .put(TeamMediaGroupsFragment.class, (Provider) teamMediaGroupsFragmentProvider)
          .put(RosterImportFragment.class, (Provider) rosterImportFragmentProvider)
          .put(ConversationFragment.class, (Provider) conversationFragmentProvider)
          .put(RecipientsFragment.class, (Provider) recipientsFragmentProvider)
          .put(ConversationDetailDialogFragment.class, (Provider) conversationDetailDialogFragmentProvider)
          .put(MuteConversationFragment.class, (Provider) muteConversationFragmentProvider)
          .put(MessageOptionsBottomSheet.class, (Provider) messageOptionsBottomSheetProvider)
          .put(MessageReactionsDetailBottomSheet.class, (Provider) messageReactionsDetailBottomSheetProvider)
          .put(EditAssignmentFragment.class, (Provider) editAssignmentFragmentProvider)
          .put(SelectAssignmentVolunteerFragment.class, (Provider) selectAssignmentVolunteerFragmentProvider)
          .put(CreateAssignmentFragment.class, (Provider) createAssignmentFragmentProvider)
          .put(PostGameReportFragment.class, (Provider) postGameReportFragmentProvider)
          .put(ScheduleResultsEditDialogFragment.class, (Provider) scheduleResultsEditDialogFragmentProvider)
          .put(DeeplinkMassagerFragment.class, (Provider) deeplinkMassagerFragmentProvider)
          .build();
    }

    /**
     * Returns a new TSFragmentFactory over a freshly built fragment map on each call.
     * fragmentFactory() and UserActivity injection are its callers.
     */
    private TSFragmentFactory getTSFragmentFactory() {
      return new TSFragmentFactory(getMapOfClassOfAndProviderOfFragment());
    }

    /**
     * Assigns fields in three stages. First come the view-model providers, then the map provider
     * and viewModelFactoryProvider built from them, and last the renderers and fragments that take
     * viewModelFactoryProvider or a renderer. Each create call keeps the providers it receives, so
     * moving a fragment line above its renderer or above viewModelFactoryProvider would hand its
     * factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ViewModule viewModuleParam) {
      // UserViewModel depends only on the incident status API singleton, not on the session.
      this.userViewModelProvider = UserViewModel_Factory.create(incidentStatusApiProvider);
      this.roleResolverViewModelProvider = RoleResolverViewModel_Factory.create(cyraTiaAppSessionProvider, RoleResolverReducer_Factory.create());
      this.teamMediaResolverViewModelProvider = TeamMediaResolverViewModel_Factory.create(cyraTiaAppSessionProvider, TeamMediaResolverReducer_Factory.create());
      // Team list and team tabs view models also take the badging cache and conversations
      // repository, plus a remote-config factory created inline for each.
      this.teamListViewModelProvider = TeamListViewModel_Factory.create(cyraTiaAppSessionProvider, badgingCacheProvider, conversationsRepositoryProvider, AppModule_ProvidesFirebaseRemoteConfigFactory.create());
      this.teamTabsViewModelProvider = TeamTabsViewModel_Factory.create(cyraTiaAppSessionProvider, conversationsRepositoryProvider, AppModule_ProvidesFirebaseRemoteConfigFactory.create(), badgingCacheProvider);
      this.upcomingScheduleViewModelProvider = UpcomingScheduleViewModel_Factory.create(cyraTiaAppSessionProvider, UpcomingScheduleReducer_Factory.create());
      this.donateForPremiumViewModelProvider = DonateForPremiumViewModel_Factory.create(cyraTiaAppSessionProvider, DonateForPremiumReducer_Factory.create());
      this.trialConversionViewModelProvider = TrialConversionViewModel_Factory.create(cyraTiaAppSessionProvider, TrialConversionReducer_Factory.create());
      this.teamWizardManualRosterViewModelProvider = TeamWizardManualRosterViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.notificationPreferenceViewModelProvider = NotificationPreferenceViewModel_Factory.create(cyraTiaAppSessionProvider);
      // The conversation view model takes a Lumberjack factory created inline beside the session
      // and conversations repository.
      this.conversationViewModelProvider = ConversationViewModel_Factory.create(cyraTiaAppSessionProvider, conversationsRepositoryProvider, AppModule_ProvidesLumberjackFactory.create());
      this.recipientsViewModelProvider = RecipientsViewModel_Factory.create(cyraTiaAppSessionProvider, conversationsRepositoryProvider, RecipientsReducer_Factory.create());
      this.conversationDetailViewModelProvider = ConversationDetailViewModel_Factory.create(cyraTiaAppSessionProvider, ConversationDetailReducer_Factory.create());
      this.messageOptionsBottomSheetViewModelProvider = MessageOptionsBottomSheetViewModel_Factory.create(conversationsRepositoryProvider);
      this.rosterImportViewModelProvider = RosterImportViewModel_Factory.create(cyraTiaAppSessionProvider, RosterImportReducer_Factory.create());
      this.editAssignmentViewModelProvider = EditAssignmentViewModel_Factory.create(cyraTiaAppSessionProvider, EditAssignmentReducer_Factory.create());
      // Volunteer selection also takes the shared scheduler provider, after its session and
      // reducer arguments.
      this.selectAssignmentVolunteerViewModelProvider = SelectAssignmentVolunteerViewModel_Factory.create(cyraTiaAppSessionProvider, SelectAssignmentVolunteerReducer_Factory.create(), providesSchedulerProvider);
      this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(cyraTiaAppSessionProvider, CreateAssignmentReducer_Factory.create());
      // The post-game report view model takes an inline logic factory first, then the session.
      this.postGameReportViewModelProvider = PostGameReportViewModel_Factory.create(AppModule_ProvidesPostGameReportLogicFactory.create(), cyraTiaAppSessionProvider);
      this.teamAgeAndLevelViewModelProvider = TeamAgeAndLevelViewModel_Factory.create(cyraTiaAppSessionProvider);
      // The walkthrough view model depends only on SnAPI, so it can work before any session data
      // is used.
      this.walkthroughViewModelProvider = WalkthroughViewModel_Factory.create(snAPIProvider);
      this.getDirectionsViewModelProvider = GetDirectionsViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.syncScheduleToCalendarViewModelProvider = SyncScheduleToCalendarViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.livePhotoGridViewModelProvider = LivePhotoGridViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.importContactsViewModelProvider = ImportContactsViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.importMembersViewModelProvider = ImportMembersViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.forumPostCreateViewModelProvider = ForumPostCreateViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.forumPostViewModelProvider = ForumPostViewModel_Factory.create(cyraTiaAppSessionProvider, ForumPostReducer_Factory.create());
      this.eventDetailViewModelProvider = EventDetailViewModel_Factory.create(cyraTiaAppSessionProvider);
      // The explainer, status and team health-check view models all take the same health-check
      // repository singleton. The team one also takes an inline logic factory.
      this.healthCheckExplainerViewModelProvider = HealthCheckExplainerViewModel_Factory.create(providesHealthCheckRepoProvider);
      this.healthCheckStatusViewModelProvider = HealthCheckStatusViewModel_Factory.create(providesHealthCheckRepoProvider, cyraTiaAppSessionProvider);
      this.teamHealthCheckViewModelProvider = TeamHealthCheckViewModel_Factory.create(AppModule_ProvidesTeamHealthCheckLogicFactory.create(), providesHealthCheckRepoProvider, cyraTiaAppSessionProvider);
      this.teamMediaGroupsViewModelProvider = TeamMediaGroupsViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.healthCheckFormViewModelProvider = HealthCheckFormViewModel_Factory.create(AppModule_ProvidesHealthCheckFormLogicFactory.create(), cyraTiaAppSessionProvider);
      // Team media is the only view model here that takes Gson directly.
      this.teamMediaViewModelProvider = TeamMediaViewModel_Factory.create(cyraTiaAppSessionProvider, providesGsonProvider);
      this.quickAssignmentsViewModelProvider = QuickAssignmentsViewModel_Factory.create(cyraTiaAppSessionProvider, providesSchedulerProvider);
      this.scheduleResultsEditViewModelProvider = ScheduleResultsEditViewModel_Factory.create(cyraTiaAppSessionProvider);
      this.niftViewModelProvider = NiftViewModel_Factory.create(cyraTiaAppSessionProvider);
      // The deeplink massager view model takes session, conversations repository and an inline
      // reducer factory.
      this.deeplinkMassagerViewModelProvider = DeeplinkMassagerViewModel_Factory.create(cyraTiaAppSessionProvider, conversationsRepositoryProvider, DeeplinkMassagerReducer_Factory.create());
      // Registers the same 42 entries as getMapOfClassOfAndProviderOfViewModel, in the same order.
      // It must come after every view-model provider above, because put stores each provider
      // reference as it is at this point.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(42)
          .put(UserViewModel.class, (Provider) userViewModelProvider)
          .put(SignupViewModel.class, (Provider) SignupViewModel_Factory.create())
          .put(RoleResolverViewModel.class, (Provider) roleResolverViewModelProvider)
          .put(TeamMediaResolverViewModel.class, (Provider) teamMediaResolverViewModelProvider)
          .put(TeamListViewModel.class, (Provider) teamListViewModelProvider)
          .put(TeamTabsViewModel.class, (Provider) teamTabsViewModelProvider)
          .put(UpcomingScheduleViewModel.class, (Provider) upcomingScheduleViewModelProvider)
          .put(DonateForPremiumViewModel.class, (Provider) donateForPremiumViewModelProvider)
          .put(TrialConversionViewModel.class, (Provider) trialConversionViewModelProvider)
          .put(TeamWizardManualRosterViewModel.class, (Provider) teamWizardManualRosterViewModelProvider)
          .put(NotificationPreferenceViewModel.class, (Provider) notificationPreferenceViewModelProvider)
          .put(ConversationViewModel.class, (Provider) conversationViewModelProvider)
          .put(RecipientsViewModel.class, (Provider) recipientsViewModelProvider)
          .put(ConversationDetailViewModel.class, (Provider) conversationDetailViewModelProvider)
          .put(MuteConversationViewModel.class, (Provider) MuteConversationViewModel_Factory.create())
          .put(MessageOptionsBottomSheetViewModel.class, (Provider) messageOptionsBottomSheetViewModelProvider)
          .put(MessageReactionsDetailBottomSheetViewModel.class, (Provider) MessageReactionsDetailBottomSheetViewModel_Factory.create())
          .put(RosterImportViewModel.class, (Provider) rosterImportViewModelProvider)
          .put(EditAssignmentViewModel.class, (Provider) editAssignmentViewModelProvider)
          .put(SelectAssignmentVolunteerViewModel.class, (Provider) selectAssignmentVolunteerViewModelProvider)
          .put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider)
          .put(PostGameReportViewModel.class, (Provider) postGameReportViewModelProvider)
          .put(TeamAgeAndLevelViewModel.class, (Provider) teamAgeAndLevelViewModelProvider)
          .put(WalkthroughViewModel.class, (Provider) walkthroughViewModelProvider)
          .put(GetDirectionsViewModel.class, (Provider) getDirectionsViewModelProvider)
          .put(SyncScheduleToCalendarViewModel.class, (Provider) syncScheduleToCalendarViewModelProvider)
          .put(LivePhotoGridViewModel.class, (Provider) livePhotoGridViewModelProvider)
          .put(ImportContactsViewModel.class, (Provider) importContactsViewModelProvider)
          .put(ImportMembersViewModel.class, (Provider) importMembersViewModelProvider)
          .put(ForumPostCreateViewModel.class, (Provider) forumPostCreateViewModelProvider)
          .put(ForumPostViewModel.class, (Provider) forumPostViewModelProvider)
          .put(EventDetailViewModel.class, (Provider) eventDetailViewModelProvider)
          .put(HealthCheckExplainerViewModel.class, (Provider) healthCheckExplainerViewModelProvider)
          .put(HealthCheckStatusViewModel.class, (Provider) healthCheckStatusViewModelProvider)
          .put(TeamHealthCheckViewModel.class, (Provider) teamHealthCheckViewModelProvider)
          .put(TeamMediaGroupsViewModel.class, (Provider) teamMediaGroupsViewModelProvider)
          .put(HealthCheckFormViewModel.class, (Provider) healthCheckFormViewModelProvider)
          .put(TeamMediaViewModel.class, (Provider) teamMediaViewModelProvider)
          .put(QuickAssignmentsViewModel.class, (Provider) quickAssignmentsViewModelProvider)
          .put(ScheduleResultsEditViewModel.class, (Provider) scheduleResultsEditViewModelProvider)
          .put(NiftViewModel.class, (Provider) niftViewModelProvider)
          .put(DeeplinkMassagerViewModel.class, (Provider) deeplinkMassagerViewModelProvider)
          .build();
      // The map provider must be assigned before this line. This provider must be assigned before
      // any fragment provider below that takes it.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
      // Role resolver renderer takes router and session, then feeds the role resolver fragment on
      // the next line.
      this.roleResolverRendererProvider = RoleResolverRenderer_Factory.create(providesRouterProvider, cyraTiaAppSessionProvider);
      this.roleResolverFragmentProvider = RoleResolverFragment_Factory.create((Provider) viewModelFactoryProvider, roleResolverRendererProvider);
      // The team list fragment takes router, view-model factory and badging cache directly,
      // without a renderer.
      this.teamListFragmentProvider = TeamListFragment_Factory.create(providesRouterProvider, (Provider) viewModelFactoryProvider, badgingCacheProvider);
      this.teamMediaResolverRendererProvider = TeamMediaResolverRenderer_Factory.create(providesRouterProvider);
      this.teamMediaResolverFragmentProvider = TeamMediaResolverFragment_Factory.create((Provider) viewModelFactoryProvider, teamMediaResolverRendererProvider);
      // Team tabs takes five providers, including permissions and the session, making it the only
      // fragment here that receives the permissions provider.
      this.teamTabsFragmentProvider = TeamTabsFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider, badgingCacheProvider, providesPermissionsProvider, cyraTiaAppSessionProvider);
      this.upcomingScheduleRendererProvider = UpcomingScheduleRenderer_Factory.create(providesRouterProvider, cyraTiaAppSessionProvider);
      this.upcomingScheduleFragmentProvider = UpcomingScheduleFragment_Factory.create((Provider) viewModelFactoryProvider, upcomingScheduleRendererProvider);
      this.donateForPremiumRendererProvider = DonateForPremiumRenderer_Factory.create(providesRouterProvider);
      this.donateForPremiumBottomSheetProvider = DonateForPremiumBottomSheet_Factory.create((Provider) viewModelFactoryProvider, donateForPremiumRendererProvider);
      this.trialConversionRendererProvider = TrialConversionRenderer_Factory.create(providesRouterProvider);
      this.trialConversionFragmentProvider = TrialConversionFragment_Factory.create((Provider) viewModelFactoryProvider, trialConversionRendererProvider);
      // Must precede the three tab fragment providers that take it.
      this.eventDetailNavigationProvider = EventDetailNavigation_Factory.create(providesRouterProvider);
      // Assignments and availability tabs take only the navigation helper and no view-model
      // factory.
      this.assignmentsTabFragmentProvider = AssignmentsTabFragment_Factory.create(eventDetailNavigationProvider);
      this.availabilityTabFragmentProvider = AvailabilityTabFragment_Factory.create(eventDetailNavigationProvider);
      // Passes viewModelFactoryProvider without the raw cast used for most fragments; the event
      // detail and schedule results fragments do the same.
      this.eventDetailTabFragmentProvider = EventDetailTabFragment_Factory.create(viewModelFactoryProvider, eventDetailNavigationProvider);
      this.eventDetailFragmentProvider = EventDetailFragment_Factory.create(viewModelFactoryProvider, providesRouterProvider);
      this.healthCheckExplainerFragmentProvider = HealthCheckExplainerFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      this.healthCheckStatusFragmentProvider = HealthCheckStatusFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      this.teamHealthCheckFragmentProvider = TeamHealthCheckFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      this.healthCheckFormFragmentProvider = HealthCheckFormFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      this.quickAssignmentsFragmentProvider = QuickAssignmentsFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      this.forumPostRendererProvider = ForumPostRenderer_Factory.create(providesRouterProvider);
      this.forumPostFragmentProvider = ForumPostFragment_Factory.create((Provider) viewModelFactoryProvider, forumPostRendererProvider);
      this.teamMediaGroupsFragmentProvider = TeamMediaGroupsFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      this.rosterImportRendererProvider = RosterImportRenderer_Factory.create(providesRouterProvider);
      this.rosterImportFragmentProvider = RosterImportFragment_Factory.create((Provider) viewModelFactoryProvider, rosterImportRendererProvider);
      this.conversationFragmentProvider = ConversationFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      this.recipientsRendererProvider = RecipientsRenderer_Factory.create(providesRouterProvider);
      this.recipientsFragmentProvider = RecipientsFragment_Factory.create((Provider) viewModelFactoryProvider, recipientsRendererProvider);
      this.conversationDetailRendererProvider = ConversationDetailRenderer_Factory.create(providesRouterProvider);
      // The conversation detail dialog takes renderer, conversations repository and view-model
      // factory, in that order.
      this.conversationDetailDialogFragmentProvider = ConversationDetailDialogFragment_Factory.create(conversationDetailRendererProvider, conversationsRepositoryProvider, (Provider) viewModelFactoryProvider);
      // Mute conversation and both message bottom sheets take only the view-model factory.
      this.muteConversationFragmentProvider = MuteConversationFragment_Factory.create((Provider) viewModelFactoryProvider);
      this.messageOptionsBottomSheetProvider = MessageOptionsBottomSheet_Factory.create((Provider) viewModelFactoryProvider);
      this.messageReactionsDetailBottomSheetProvider = MessageReactionsDetailBottomSheet_Factory.create((Provider) viewModelFactoryProvider);
      this.editAssignmentRendererProvider = EditAssignmentRenderer_Factory.create(providesRouterProvider);
      this.editAssignmentFragmentProvider = EditAssignmentFragment_Factory.create((Provider) viewModelFactoryProvider, editAssignmentRendererProvider);
      this.selectAssignmentVolunteerRendererProvider = SelectAssignmentVolunteerRenderer_Factory.create(providesRouterProvider);
      this.selectAssignmentVolunteerFragmentProvider = SelectAssignmentVolunteerFragment_Factory.create((Provider) viewModelFactoryProvider, selectAssignmentVolunteerRendererProvider);
      this.createAssignmentRendererProvider = CreateAssignmentRenderer_Factory.create(providesRouterProvider);
      this.createAssignmentFragmentProvider = CreateAssignmentFragment_Factory.create((Provider) viewModelFactoryProvider, createAssignmentRendererProvider);
      this.postGameReportFragmentProvider = PostGameReportFragment_Factory.create((Provider) viewModelFactoryProvider, providesRouterProvider);
      // Passes viewModelFactoryProvider without a cast, like the event detail fragments.
      this.scheduleResultsEditDialogFragmentProvider = ScheduleResultsEditDialogFragment_Factory.create(viewModelFactoryProvider, providesRouterProvider);
      this.deeplinkMassagerRendererProvider = DeeplinkMassagerRenderer_Factory.create(providesRouterProvider);
      this.deeplinkMassagerFragmentProvider = DeeplinkMassagerFragment_Factory.create((Provider) viewModelFactoryProvider, deeplinkMassagerRendererProvider);
    }

    @Override
    public ConversationsRepository conversationsRepository() {
      // Returns the outer singleton, the same instance that AppDeeplinkResolver and UserActivity
      // receive.
      return conversationsRepositoryProvider.get();
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      // Returns a new factory built from getViewModelFactory, not viewModelFactoryProvider. Both
      // wrap the same 42 view-model providers.
      return getViewModelFactory();
    }

    @Override
    public FragmentFactory fragmentFactory() {
      // Returns a new TSFragmentFactory on every call. Its fragment providers are not cached, so
      // each fragment it builds is a separate object.
      return getTSFragmentFactory();
    }

    /**
     * Each inject method here only delegates to the matching private injector below and ignores
     * its return value.
     */
    @Override
    public void inject(WalkthroughActivity walkthroughActivity) {
      injectWalkthroughActivity(walkthroughActivity);
    }

    @Override
    public void inject(SignupActivity signupActivity) {
      injectSignupActivity(signupActivity);
    }

    @Override
    public void inject(UserActivity userActivity) {
      injectUserActivity(userActivity);
    }

    @Override
    public void inject(LocationDetailActivity locationDetailActivity) {
      injectLocationDetailActivity(locationDetailActivity);
    }

    private WalkthroughActivity injectWalkthroughActivity(WalkthroughActivity instance) {
      // WalkthroughActivity receives only the incident status API singleton.
      WalkthroughActivity_MembersInjector.injectIncidentStatusApi(instance, incidentStatusApiProvider.get());
      return instance;
    }

    private SignupActivity injectSignupActivity(SignupActivity instance) {
      // SignupActivity receives a newly built ViewModelFactory that covers all 42 view models.
      SignupActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Sets six members. The deeplink resolver comes first and already fetches the session and
     * conversations repository. The later session and repository injections therefore return the
     * same singletons it used. The fragment factory and view-model factory are new objects built
     * for this activity.
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      UserActivity_MembersInjector.injectAppDeeplinkResolver(instance, getAppDeeplinkResolver());
      UserActivity_MembersInjector.injectFragmentFactory(instance, getTSFragmentFactory());
      UserActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      UserActivity_MembersInjector.injectAppSession(instance, cyraTiaAppSessionProvider.get());
      UserActivity_MembersInjector.injectNavigation(instance, providesNavigationProvider.get());
      UserActivity_MembersInjector.injectConversationsRepository(instance, conversationsRepositoryProvider.get());
      return instance;
    }

    private LocationDetailActivity injectLocationDetailActivity(LocationDetailActivity instance) {
      // LocationDetailActivity receives only a newly built ViewModelFactory.
      LocationDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  /**
   * Holds the application until build. Modules are created inside build with their no-argument
   * constructors, so callers cannot supply module instances.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application(...) is called, which build checks.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument makes checkNotNull throw NullPointerException and leaves the field unset.
      // Returns this so calls can chain.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called, before any module is
      // created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates new modules and a new component, so two builds give two graphs with
      // separate singletons such as SnAPI, session and badging cache.
      return new DaggerAppComponent(
          new ApiModule(), 
          new NavigationModule(),
          new SchedulerProviderModule(),
          application);
    }
  }
}
