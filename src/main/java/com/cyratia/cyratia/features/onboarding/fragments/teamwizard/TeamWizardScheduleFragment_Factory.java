/*
 * Creates a TeamWizardScheduleFragment for Dagger. get builds the fragment through newInstance,
 * then sets its analytics field through the members injector's static helper. The held provider is
 * asked for a value on every call.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardScheduleFragment_Factory implements Factory<TeamWizardScheduleFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardScheduleFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TeamWizardScheduleFragment get() {
    TeamWizardScheduleFragment instance = newInstance();
    // This runs after construction, so the analytics object is not passed to the constructor.
    TeamWizardScheduleFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static TeamWizardScheduleFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardScheduleFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static TeamWizardScheduleFragment newInstance() {
    return new TeamWizardScheduleFragment();
  }
}
