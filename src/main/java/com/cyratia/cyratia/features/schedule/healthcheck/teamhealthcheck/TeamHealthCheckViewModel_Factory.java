/*
 * Creates TeamHealthCheckViewModel objects by resolving three providers (logic, health-check
 * repository and app session) at each get() and passing the results to the view model's
 * constructor. The Dagger graph wires the providers through create(), while newInstance() serves
 * callers that already hold all three objects.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck;

import com.cyratia.cyratia.core.data.repository.HealthCheckRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamHealthCheckViewModel_Factory implements Factory<TeamHealthCheckViewModel> {
  private final Provider<TeamHealthCheckLogic> logicProvider;

  private final Provider<HealthCheckRepository> healthCheckRepoProvider;

  private final Provider<AppSession> appSessionProvider;

  public TeamHealthCheckViewModel_Factory(Provider<TeamHealthCheckLogic> logicProvider,
      Provider<HealthCheckRepository> healthCheckRepoProvider,
      Provider<AppSession> appSessionProvider) {
    this.logicProvider = logicProvider;
    this.healthCheckRepoProvider = healthCheckRepoProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamHealthCheckViewModel get() {
    // The argument order must match the constructor: logic, repository, session. Every get()
    // resolves each provider anew, so unscoped bindings yield fresh objects for each view model.
    return newInstance(logicProvider.get(), healthCheckRepoProvider.get(), appSessionProvider.get());
  }

  public static TeamHealthCheckViewModel_Factory create(
      Provider<TeamHealthCheckLogic> logicProvider,
      Provider<HealthCheckRepository> healthCheckRepoProvider,
      Provider<AppSession> appSessionProvider) {
    return new TeamHealthCheckViewModel_Factory(logicProvider, healthCheckRepoProvider, appSessionProvider);
  }

  public static TeamHealthCheckViewModel newInstance(TeamHealthCheckLogic logic,
      HealthCheckRepository healthCheckRepo, AppSession appSession) {
    return new TeamHealthCheckViewModel(logic, healthCheckRepo, appSession);
  }
}
