/*
 * Dagger factory that builds a TeamWizardCreateEventViewModel from an AppSession. create() stores
 * the session provider; get() resolves it on each call and hands the value to newInstance(), which
 * invokes the view model's constructor.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardCreateEventViewModel_Factory implements Factory<TeamWizardCreateEventViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamWizardCreateEventViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardCreateEventViewModel get() {
    // A new view model is built per call; the AppSession passed in is whatever the provider
    // yields, so sharing depends on its scope.
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardCreateEventViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new TeamWizardCreateEventViewModel_Factory(appSessionProvider);
  }

  public static TeamWizardCreateEventViewModel newInstance(AppSession appSession) {
    return new TeamWizardCreateEventViewModel(appSession);
  }
}
