/*
 * Sets the analytics field on an existing TeamWizardScheduleFragment. injectMembers takes one
 * value from the provider and passes it to the static injectCyraTiaAnalytics. The factory uses
 * that helper too, so both paths assign the field the same way.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeamWizardScheduleFragment_MembersInjector implements MembersInjector<TeamWizardScheduleFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardScheduleFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(TeamWizardScheduleFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<TeamWizardScheduleFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardScheduleFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  /**
   * Writes the field directly, so the field must be visible within this package. A null argument
   * is stored unchanged.
   */
  public static void injectCyraTiaAnalytics(TeamWizardScheduleFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
