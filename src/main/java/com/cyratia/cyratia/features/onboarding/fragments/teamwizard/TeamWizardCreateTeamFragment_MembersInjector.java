/*
 * Sets the analytics field on an existing TeamWizardCreateTeamFragment. injectMembers asks the
 * provider for one value per call and passes it to the static injectCyraTiaAnalytics. The factory
 * also uses that helper, so the field is written the same way on both paths.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeamWizardCreateTeamFragment_MembersInjector implements MembersInjector<TeamWizardCreateTeamFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardCreateTeamFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(TeamWizardCreateTeamFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<TeamWizardCreateTeamFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardCreateTeamFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  /**
   * Writes the field directly, so it must be visible within this package. A null argument is
   * stored as it is.
   */
  public static void injectCyraTiaAnalytics(TeamWizardCreateTeamFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
