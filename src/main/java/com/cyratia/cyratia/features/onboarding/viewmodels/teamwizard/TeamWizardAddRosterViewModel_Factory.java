/*
 * Dagger factory that builds a TeamWizardAddRosterViewModel from an AppSession. create() wraps the
 * session provider, each get() resolves it and calls newInstance(), and newInstance() can also be
 * used directly with a session already in hand.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamWizardAddRosterViewModel_Factory implements Factory<TeamWizardAddRosterViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamWizardAddRosterViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamWizardAddRosterViewModel get() {
    // The provider is queried on every call, so the session instance passed in depends on how
    // AppSession is scoped.
    return newInstance(appSessionProvider.get());
  }

  public static TeamWizardAddRosterViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new TeamWizardAddRosterViewModel_Factory(appSessionProvider);
  }

  public static TeamWizardAddRosterViewModel newInstance(AppSession appSession) {
    return new TeamWizardAddRosterViewModel(appSession);
  }
}
