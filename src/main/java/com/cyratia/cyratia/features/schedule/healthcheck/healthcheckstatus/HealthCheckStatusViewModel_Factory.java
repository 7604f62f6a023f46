/*
 * Supplies HealthCheckStatusViewModel instances to Dagger, built from a HealthCheckRepository and
 * an AppSession. The two providers are stored by create() or the constructor and resolved only
 * when get() runs, repository first. Each get() therefore yields a new view model wired with
 * whatever those providers return at that moment.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus;

import com.cyratia.cyratia.core.data.repository.HealthCheckRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckStatusViewModel_Factory implements Factory<HealthCheckStatusViewModel> {
  private final Provider<HealthCheckRepository> healthCheckRepoProvider;

  private final Provider<AppSession> appSessionProvider;

  public HealthCheckStatusViewModel_Factory(
      Provider<HealthCheckRepository> healthCheckRepoProvider,
      Provider<AppSession> appSessionProvider) {
    this.healthCheckRepoProvider = healthCheckRepoProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public HealthCheckStatusViewModel get() {
    return newInstance(healthCheckRepoProvider.get(), appSessionProvider.get());
  }

  public static HealthCheckStatusViewModel_Factory create(
      Provider<HealthCheckRepository> healthCheckRepoProvider,
      Provider<AppSession> appSessionProvider) {
    return new HealthCheckStatusViewModel_Factory(healthCheckRepoProvider, appSessionProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and skip the providers.
   */
  public static HealthCheckStatusViewModel newInstance(HealthCheckRepository healthCheckRepo,
      AppSession appSession) {
    return new HealthCheckStatusViewModel(healthCheckRepo, appSession);
  }
}
