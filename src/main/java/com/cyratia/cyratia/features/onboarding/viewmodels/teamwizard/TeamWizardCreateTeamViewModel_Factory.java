/*
 * Dagger factory that builds a TeamWizardCreateTeamViewModel from an AppSession. create() keeps
 * the session provider, get() resolves it on each call and passes it to newInstance(), which runs
 * the constructor and also serves callers with a resolved session.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardCreateTeamViewModel_Factory implements Factory<TeamWizardCreateTeamViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamWizardCreateTeamViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardCreateTeamViewModel get() {
    // Resolves the provider per call, so each view model gets whatever AppSession its binding
    // scope yields.
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardCreateTeamViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new TeamWizardCreateTeamViewModel_Factory(appSessionProvider);
  }

  public static TeamWizardCreateTeamViewModel newInstance(AppSession appSession) {
    return new TeamWizardCreateTeamViewModel(appSession);
  }
}
