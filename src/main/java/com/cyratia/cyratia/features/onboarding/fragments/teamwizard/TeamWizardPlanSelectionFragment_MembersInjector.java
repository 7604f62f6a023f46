/*
 * Sets the HttpHeaderManager field on an existing TeamWizardPlanSelectionFragment. injectMembers
 * reads one value from the provider and passes it to the static injectHttpHeaderManager. The
 * factory calls the same helper, so construction and later injection write this field identically.
 */
package com.cyratia.cyratia.features.onboarding.fragments.teamwizard;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TeamWizardPlanSelectionFragment_MembersInjector implements MembersInjector<TeamWizardPlanSelectionFragment> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private TeamWizardPlanSelectionFragment_MembersInjector(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public void injectMembers(TeamWizardPlanSelectionFragment instance) {
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
  }

  public static MembersInjector<TeamWizardPlanSelectionFragment> create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new TeamWizardPlanSelectionFragment_MembersInjector(httpHeaderManagerProvider);
  }

  /**
   * A plain field assignment, so the field must be visible within this package. Passing null
   * leaves the field null.
   */
  public static void injectHttpHeaderManager(TeamWizardPlanSelectionFragment instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }
}
