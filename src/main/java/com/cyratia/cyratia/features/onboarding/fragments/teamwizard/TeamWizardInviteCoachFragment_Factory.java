/*
 * Creates a TeamWizardInviteCoachFragment for Dagger. get builds the fragment through newInstance,
 * then sets its analytics field through the members injector's static helper. The held provider is
 * asked for a value every time get runs.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardInviteCoachFragment_Factory implements Factory<TeamWizardInviteCoachFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardInviteCoachFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TeamWizardInviteCoachFragment get() {
    TeamWizardInviteCoachFragment instance = newInstance();
    // The analytics object is assigned after construction, so the constructor cannot receive it.
    TeamWizardInviteCoachFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static TeamWizardInviteCoachFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardInviteCoachFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static TeamWizardInviteCoachFragment newInstance() {
    return new TeamWizardInviteCoachFragment();
  }
}
