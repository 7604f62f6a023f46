/*
 * Builds TeamWizardPartnershipOffersViewModel instances for Dagger: create stores a Provider of
 * AppSession, and each get call asks it for a fresh session lookup and passes the result to
 * newInstance.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardPartnershipOffersViewModel_Factory implements Factory<TeamWizardPartnershipOffersViewModel> {
  /**
   * Read on every get call rather than once, so each view model receives whatever session the
   * provider returns at that moment.
   */
  private final Provider<AppSession> appSessionProvider;

  private TeamWizardPartnershipOffersViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardPartnershipOffersViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardPartnershipOffersViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new TeamWizardPartnershipOffersViewModel_Factory(appSessionProvider);
  }

  public static TeamWizardPartnershipOffersViewModel newInstance(AppSession appSession) {
    return new TeamWizardPartnershipOffersViewModel(appSession);
  }
}
