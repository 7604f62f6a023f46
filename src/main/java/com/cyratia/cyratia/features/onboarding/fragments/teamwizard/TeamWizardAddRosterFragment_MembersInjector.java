/*
 * Sets the analytics field on an existing TeamWizardAddRosterFragment. injectMembers reads the
 * provider once per call and passes the value to the static injectCyraTiaAnalytics. The matching
 * factory calls that same helper, so both paths write the field in the same way.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeamWizardAddRosterFragment_MembersInjector implements MembersInjector<TeamWizardAddRosterFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardAddRosterFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(TeamWizardAddRosterFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<TeamWizardAddRosterFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardAddRosterFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible within this package. A null argument
   * is stored unchanged.
   */
  public static void injectCyraTiaAnalytics(TeamWizardAddRosterFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
