/*
 * Fills a ScheduleCreateEditActivity's injected fields from two providers, as Dagger's members
 * injector for that activity. create wraps the providers, and injectMembers hands each one to a
 * static setter that writes the activity's field directly.
 */
package com.cyratia.cyratia.features.schedule.view;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleCreateEditActivity_MembersInjector implements MembersInjector<ScheduleCreateEditActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<QuickAssignmentsFragment> quickAssignmentsFragmentProvider;

  private ScheduleCreateEditActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<QuickAssignmentsFragment> quickAssignmentsFragmentProvider) {
    this.appSessionProvider = appSessionProvider;
    this.quickAssignmentsFragmentProvider = quickAssignmentsFragmentProvider;
  }

  @Override
  public void injectMembers(ScheduleCreateEditActivity instance) {
    // The session is resolved here, so the activity receives a ready AppSession instance.
    injectAppSession(instance, appSessionProvider.get());
    // The fragment's provider itself is stored, not an instance, so the activity gets a fragment
    // only when it calls get() on that provider.
    injectQuickAssignmentsFragment(instance, quickAssignmentsFragmentProvider);
  }

  public static MembersInjector<ScheduleCreateEditActivity> create(
      Provider<AppSession> appSessionProvider,
      Provider<QuickAssignmentsFragment> quickAssignmentsFragmentProvider) {
    return new ScheduleCreateEditActivity_MembersInjector(appSessionProvider, quickAssignmentsFragmentProvider);
  }

  public static void injectAppSession(ScheduleCreateEditActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectQuickAssignmentsFragment(ScheduleCreateEditActivity instance,
      javax.inject.Provider<QuickAssignmentsFragment> quickAssignmentsFragment) {
    instance.quickAssignmentsFragment = quickAssignmentsFragment;
  }
}
