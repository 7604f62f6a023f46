/*
 * Builds TeamWizardPlanSelectionViewModel instances for Dagger: create stores a Provider of
 * AppSession, and each get call takes a session from it and passes it to newInstance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardPlanSelectionViewModel_Factory implements Factory<TeamWizardPlanSelectionViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamWizardPlanSelectionViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardPlanSelectionViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardPlanSelectionViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new TeamWizardPlanSelectionViewModel_Factory(appSessionProvider);
  }

  /**
   * Direct construction path for callers that already have an AppSession and do not need the
   * provider.
   */
  public static TeamWizardPlanSelectionViewModel newInstance(AppSession appSession) {
    return new TeamWizardPlanSelectionViewModel(appSession);
  }
}
