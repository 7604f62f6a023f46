/*
 * Creates a TeamWizardPartnershipOffersFragment for Dagger. get builds the fragment through
 * newInstance, then sets its analytics field through the members injector's static helper. The
 * held provider is queried anew on each call, so any scoping of the value depends on that
 * provider.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardPartnershipOffersFragment_Factory implements Factory<TeamWizardPartnershipOffersFragment> {
  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamWizardPartnershipOffersFragment_Factory(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TeamWizardPartnershipOffersFragment get() {
    TeamWizardPartnershipOffersFragment instance = newInstance();
    // Injection follows newInstance, so the analytics object is never passed to the constructor.
    TeamWizardPartnershipOffersFragment_MembersInjector.injectCyraTiaAnalytics(instance, cyraTiaAnalyticsProvider.get());
    return instance;
  }

  public static TeamWizardPartnershipOffersFragment_Factory create(
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamWizardPartnershipOffersFragment_Factory(cyraTiaAnalyticsProvider);
  }

  public static TeamWizardPartnershipOffersFragment newInstance() {
    return new TeamWizardPartnershipOffersFragment();
  }
}
