/*
 * Creates a TeamWizardCreateEventFragment for Dagger. get builds the fragment through newInstance,
 * then sets its analytics field through the members injector's static helper. The held provider is
 * queried again on every get call.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardCreateEventFragment_Factory implements Factory<TeamWizardCreateEventFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardCreateEventFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TeamWizardCreateEventFragment get() {
    TeamWizardCreateEventFragment instance = newInstance();
    // Injection happens after newInstance returns, so the constructor never receives the analytics
    // object.
    TeamWizardCreateEventFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static TeamWizardCreateEventFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardCreateEventFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static TeamWizardCreateEventFragment newInstance() {
    return new TeamWizardCreateEventFragment();
  }
}
