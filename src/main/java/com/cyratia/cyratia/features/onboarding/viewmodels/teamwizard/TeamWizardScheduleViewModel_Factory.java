/*
 * Builds TeamWizardScheduleViewModel instances for Dagger: create stores a Provider of AppSession,
 * and each get call fetches a session from it and passes it to newInstance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardScheduleViewModel_Factory implements Factory<TeamWizardScheduleViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamWizardScheduleViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardScheduleViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardScheduleViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new TeamWizardScheduleViewModel_Factory(appSessionProvider);
  }

  /**
   * Builds the view model from a session the caller already holds, bypassing the provider.
   */
  public static TeamWizardScheduleViewModel newInstance(AppSession appSession) {
    return new TeamWizardScheduleViewModel(appSession);
  }
}
