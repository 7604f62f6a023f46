/*
 * Builds TeamWizardInviteCoachViewModel instances for Dagger: create stores a Provider of
 * AppSession, and each get call fetches a session from it and passes it to newInstance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardInviteCoachViewModel_Factory implements Factory<TeamWizardInviteCoachViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamWizardInviteCoachViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardInviteCoachViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardInviteCoachViewModel_Factory create(Provider<AppSession> appSessionProvider)
  {
    return new TeamWizardInviteCoachViewModel_Factory(appSessionProvider);
  }

  /**
   * Builds the view model from a session the caller already holds, without using the stored
   * provider.
   */
  public static TeamWizardInviteCoachViewModel newInstance(AppSession appSession) {
    return new TeamWizardInviteCoachViewModel(appSession);
  }
}
