/*
 * Creates a TeamWizardCreateTeamFragment for Dagger. get builds the fragment through newInstance,
 * then sets its analytics field through the members injector's static helper. A fresh value is
 * requested from the held provider on each call.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardCreateTeamFragment_Factory implements Factory<TeamWizardCreateTeamFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardCreateTeamFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TeamWizardCreateTeamFragment get() {
    TeamWizardCreateTeamFragment instance = newInstance();
    // This runs only after newInstance has returned, so the analytics object is not available
    // inside the constructor.
    TeamWizardCreateTeamFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static TeamWizardCreateTeamFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardCreateTeamFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static TeamWizardCreateTeamFragment newInstance() {
    return new TeamWizardCreateTeamFragment();
  }
}
