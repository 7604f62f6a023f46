/*
 * Sets the analytics field on an existing TeamWizardCreateEventFragment. injectMembers fetches one
 * value from the provider and passes it to the static injectCyraTiaAnalytics. The factory's get
 * calls that same helper, so construction and later injection assign the field identically.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeamWizardCreateEventFragment_MembersInjector implements MembersInjector<TeamWizardCreateEventFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardCreateEventFragment_MembersInjector(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public void injectMembers(TeamWizardCreateEventFragment instance) {
    injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
  }

  public static MembersInjector<TeamWizardCreateEventFragment> create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardCreateEventFragment_MembersInjector(cyraTiaAnalyticsProvider);
  }

  /**
   * A plain field assignment, so the field must be reachable from this package. Passing null
   * leaves the field null.
   */
  public static void injectCyraTiaAnalytics(TeamWizardCreateEventFragment instance,
      CyraTiaAnalytics cyraTiaAnalytics) {
    instance.cyraTiaAnalytics = cyraTiaAnalytics;
  }
}
