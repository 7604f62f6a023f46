/*
 * Registers fragments in a Dagger map keyed by fragment class and binds FragmentFactory to
 * TSFragmentFactory, all inside ViewComponent. Each entry is a @Binds from a concrete fragment to
 * Fragment under a FragmentKey that names the same class. Dagger merges the map from every module
 * in the subcomponent, so the keys here and in DeeplinkMassagerModule must all differ, or the
 * build fails.
 */
package com.cyratia.cyratia.base.di.module

import dagger.hilt.migration.DisableInstallInCheck
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.cyratia.cyratia.base.annotations.FragmentKey
import com.cyratia.core.fragments.TSFragmentFactory
import com.cyratia.cyratia.base.roles.RoleResolverFragment
import com.cyratia.cyratia.features.forum.ForumPostFragment
import com.cyratia.cyratia.features.media.TeamMediaResolverFragment
import com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsFragment
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheet
import com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheet
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationFragment
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailDialogFragment
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsFragment
import com.cyratia.cyratia.features.roster.imports.RosterImportFragment
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerFragment
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab.AssignmentsTabFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.AvailabilityTabFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab.upsell.AvailabilityUpsellTabFragment
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.EventDetailTabFragment
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer.HealthCheckExplainerFragment
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.HealthCheckFormFragment
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus.HealthCheckStatusFragment
import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckFragment
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditDialogFragment
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleFragment
import com.cyratia.cyratia.features.team.list.TeamListFragment
import com.cyratia.cyratia.features.team.tabs.TeamTabsFragment
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumBottomSheet
import com.cyratia.cyratia.features.upsell.trialconversion.TrialConversionFragment
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Skips Hilt's install check because ViewComponent lists this module directly.
 */
@DisableInstallInCheck
@Module
internal abstract class FragmentModule {
    /**
     * TSFragmentFactory needs a binding of its own; Dagger then supplies it wherever
     * FragmentFactory is requested, such as ViewComponent.fragmentFactory.
     */
    @Binds
    abstract fun bindFragmentFactory(factory: TSFragmentFactory): FragmentFactory

    @FragmentKey(ForumPostFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsForumPostFragment(forumPostFragment: ForumPostFragment): Fragment

    /**
     * Event detail and each of its tab fragments below are separate entries, so each one must be
     * injectable on its own.
     */
    @FragmentKey(EventDetailFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsEventDetailFragment(eventDetailFragment: EventDetailFragment): Fragment

    /**
     * Dagger fills this fragment's constructor from the ViewComponent graph, so its dependencies
     * can come from ViewComponent or from the app singletons above it.
     */
    @FragmentKey(EventDetailTabFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsEventDetailTabFragment(fragment: EventDetailTabFragment): Fragment

    @FragmentKey(AvailabilityTabFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsAvailabilityTabFragment(fragment: AvailabilityTabFragment): Fragment

    /**
     * Kept under its own class key, separate from AvailabilityTabFragment, so the two resolve
     * independently.
     */
    @FragmentKey(AvailabilityUpsellTabFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsAvailabilityUpsellTabFragment(fragment: AvailabilityUpsellTabFragment): Fragment

    @FragmentKey(HealthCheckStatusFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsHealthCheckStatusFragment(fragment: HealthCheckStatusFragment): Fragment

    /**
     * The value type is the Fragment base class, so the map knows these entries only as Fragment.
     */
    @FragmentKey(HealthCheckFormFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsHealthCheckFormFragment(fragment: HealthCheckFormFragment): Fragment

    /**
     * To add a fragment, add a method like this one; the method name is free, and only the
     * FragmentKey class decides the map key.
     */
    @FragmentKey(HealthCheckExplainerFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsHealthCheckExplainerFragment(fragment: HealthCheckExplainerFragment): Fragment

    /**
     * Class keys are compared exactly, so a subclass of this fragment would need its own entry.
     */
    @FragmentKey(TeamHealthCheckFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsTeamHealthCheckFragment(fragment: TeamHealthCheckFragment): Fragment

    @FragmentKey(AssignmentsTabFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsAssignmentsTabFragment(fragment: AssignmentsTabFragment): Fragment

    /**
     * The map entry is keyed by SelectAssignmentVolunteerFragment whatever the method is called.
     */
    @FragmentKey(SelectAssignmentVolunteerFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsAssignmentVolunteersFragment(selectAssignmentVolunteerFragment: SelectAssignmentVolunteerFragment): Fragment

    /**
     * Likewise keyed by EditAssignmentFragment and not by the wording of the method name.
     */
    @FragmentKey(EditAssignmentFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsScheduleAssignmentsFragment(scheduleAssignmentFragment: EditAssignmentFragment): Fragment

    /**
     * Messaging fragments from here on share the same map as the schedule ones; nothing groups the
     * entries by feature.
     */
    @FragmentKey(ConversationFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsConversationFragment(conversationFragment: ConversationFragment): Fragment

    /**
     * Dialog fragments are Fragment subclasses too, so they enter the same map.
     */
    @FragmentKey(ConversationDetailDialogFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsConversationDetailFragment(conversationDetailFragment: ConversationDetailDialogFragment): Fragment

    /**
     * As with the rest, a RecipientsFragment with no injectable constructor fails the build, not
     * the running app.
     */
    @FragmentKey(RecipientsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsRecipientsFragment(recipientsFragment: RecipientsFragment): Fragment

    /**
     * Bottom sheets go in as Fragment values; the map does not tell them apart from other
     * fragments.
     */
    @FragmentKey(MessageOptionsBottomSheet::class)
    @Binds
    @IntoMap
    abstract fun bindsConversationMessageOptionFragment(fragment: MessageOptionsBottomSheet): Fragment

    @FragmentKey(MessageReactionsDetailBottomSheet::class)
    @Binds
    @IntoMap
    abstract fun bindsConversationMessageReactionsFragment(fragment: MessageReactionsDetailBottomSheet): Fragment

    /**
     * Also a bottom sheet, from the upsell feature rather than messaging.
     */
    @FragmentKey(DonateForPremiumBottomSheet::class)
    @Binds
    @IntoMap
    abstract fun bindsDonateForPremiumFragment(fragment: DonateForPremiumBottomSheet): Fragment

    /**
     * Create and edit assignment fragments have separate keys, so each resolves on its own.
     */
    @FragmentKey(CreateAssignmentFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsCreateAssignmentFragment(fragment: CreateAssignmentFragment): Fragment

    /**
     * Keyed by QuickAssignmentsFragment, whatever the method name says.
     */
    @FragmentKey(QuickAssignmentsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsCreateInlineAssignmentsFragment(fragment: QuickAssignmentsFragment): Fragment

    /**
     * Dagger checks at compile time that PostGameReportFragment is assignable to Fragment.
     */
    @FragmentKey(PostGameReportFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsPostGameReportFragment(fragment: PostGameReportFragment): Fragment

    /**
     * Entries may sit in any order; Dagger assembles the map regardless of declaration order.
     */
    @FragmentKey(UpcomingScheduleFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsUpcomingScheduleFragment(upcomingScheduleFragment: UpcomingScheduleFragment): Fragment

    /**
     * Another dialog fragment, held in the same map as the other fragments.
     */
    @FragmentKey(ScheduleResultsEditDialogFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsScheduleResultsEditDialogFragment(fragment: ScheduleResultsEditDialogFragment): Fragment

    /**
     * RoleResolverFragment comes from the base roles package, not a feature package, but is
     * registered the same way.
     */
    @FragmentKey(RoleResolverFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsRoleResolverFragment(roleResolverFragment: RoleResolverFragment): Fragment

    /**
     * Team tabs and the team list are separate entries under their own class keys.
     */
    @FragmentKey(TeamTabsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsTeamTabsFragment(teamTabsFragment: TeamTabsFragment): Fragment

    @FragmentKey(TeamListFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsTeamListFragment(teamListFragment: TeamListFragment): Fragment

    /**
     * The media resolver and media groups fragments are registered one after the other, each under
     * its own key.
     */
    @FragmentKey(TeamMediaResolverFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsTeamMediaResolverFragment(teamMediaResolverFragment: TeamMediaResolverFragment): Fragment

    @FragmentKey(TeamMediaGroupsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsTeamMediaGroupsFragment(teamMediaGroupsFragment: TeamMediaGroupsFragment): Fragment

    /**
     * Its constructor dependencies must all resolve in ViewComponent, or the whole component fails
     * to build.
     */
    @FragmentKey(MuteConversationFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsMuteConversationFragment(muteConversationFragment: MuteConversationFragment): Fragment

    @FragmentKey(TrialConversionFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsTrialConversionFragment(trialConversionFragment: TrialConversionFragment): Fragment

    /**
     * A new fragment keyed by a class already used here or in DeeplinkMassagerModule would be a
     * duplicate map key.
     */
    @FragmentKey(RosterImportFragment::class)
    @Binds
    @IntoMap
    abstract fun bindsRosterImportFragment(rosterImportFragment: RosterImportFragment): Fragment
}
