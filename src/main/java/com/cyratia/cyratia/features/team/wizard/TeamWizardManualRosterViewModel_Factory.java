/*
 * Dagger factory that builds TeamWizardManualRosterViewModel from an AppSession provider.
 */
package com.cyratia.cyratia.features.team.wizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamWizardManualRosterViewModel_Factory implements Factory<TeamWizardManualRosterViewModel> {
  private final Provider<AppSession> appSessionProvider;

  public TeamWizardManualRosterViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardManualRosterViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardManualRosterViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new TeamWizardManualRosterViewModel_Factory(appSessionProvider);
  }

  /**
   * Static path for direct construction that takes an AppSession instance, not a provider.
   */
  public static TeamWizardManualRosterViewModel newInstance(AppSession appSession) {
    return new TeamWizardManualRosterViewModel(appSession);
  }
}
