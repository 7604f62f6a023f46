/*
 * Creates a TeamWizardPlanSelectionFragment for Dagger. Unlike the other wizard fragments, it
 * receives an HttpHeaderManager rather than analytics. get builds the fragment through
 * newInstance, then sets that field through the members injector's static helper, reading the held
 * provider on each call.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardPlanSelectionFragment_Factory implements Factory<TeamWizardPlanSelectionFragment> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private TeamWizardPlanSelectionFragment_Factory(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public TeamWizardPlanSelectionFragment get() {
    TeamWizardPlanSelectionFragment instance = newInstance();
    // The header manager is assigned only after newInstance returns, so the constructor never
    // receives it.
    TeamWizardPlanSelectionFragment_MembersInjector.injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
    return instance;
  }

  public static TeamWizardPlanSelectionFragment_Factory create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new TeamWizardPlanSelectionFragment_Factory(httpHeaderManagerProvider);
  }

  public static TeamWizardPlanSelectionFragment newInstance() {
    return new TeamWizardPlanSelectionFragment();
  }
}
