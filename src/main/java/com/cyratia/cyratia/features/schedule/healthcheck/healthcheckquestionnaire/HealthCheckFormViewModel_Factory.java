/*
 * Supplies HealthCheckFormViewModel instances to Dagger, pairing a HealthCheckFormLogic with an
 * AppSession. Both providers are kept from construction and resolved only inside get(), logic
 * first and then session. The results are passed in that order to newInstance(), which mirrors the
 * view model's constructor.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckFormViewModel_Factory implements Factory<HealthCheckFormViewModel> {
  private final Provider<HealthCheckFormLogic> logicProvider;

  private final Provider<AppSession> appSessionProvider;

  public HealthCheckFormViewModel_Factory(Provider<HealthCheckFormLogic> logicProvider,
      Provider<AppSession> appSessionProvider) {
    this.logicProvider = logicProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public HealthCheckFormViewModel get() {
    // The argument order must match newInstance(logic, appSession).
    return newInstance(logicProvider.get(), appSessionProvider.get());
  }

  public static HealthCheckFormViewModel_Factory create(Provider<HealthCheckFormLogic> logicProvider,
      Provider<AppSession> appSessionProvider) {
    return new HealthCheckFormViewModel_Factory(logicProvider, appSessionProvider);
  }

  public static HealthCheckFormViewModel newInstance(HealthCheckFormLogic logic,
      AppSession appSession) {
    return new HealthCheckFormViewModel(logic, appSession);
  }
}
