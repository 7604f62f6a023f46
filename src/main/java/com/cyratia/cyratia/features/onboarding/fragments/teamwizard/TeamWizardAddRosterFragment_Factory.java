/*
 * Creates a TeamWizardAddRosterFragment for Dagger. Each get call builds the fragment through
 * newInstance, then sets its analytics field through the members injector's static helper. The
 * analytics value is read from the held provider on every call.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardAddRosterFragment_Factory implements Factory<TeamWizardAddRosterFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardAddRosterFragment_Factory(Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TeamWizardAddRosterFragment get() {
    TeamWizardAddRosterFragment instance = newInstance();
    // The analytics object is set only after newInstance returns, so it is never passed to the
    // constructor.
    TeamWizardAddRosterFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static TeamWizardAddRosterFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardAddRosterFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static TeamWizardAddRosterFragment newInstance() {
    return new TeamWizardAddRosterFragment();
  }
}
