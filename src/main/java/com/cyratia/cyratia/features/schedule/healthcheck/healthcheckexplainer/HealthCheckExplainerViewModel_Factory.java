/*
 * Supplies HealthCheckExplainerViewModel instances to Dagger, each constructed with AppPrefs
 * resolved from the stored provider. The provider is consulted only inside get(), so building this
 * factory through create() does not yet need AppPrefs.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer;

import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckExplainerViewModel_Factory implements Factory<HealthCheckExplainerViewModel> {
  private final Provider<AppPrefs> appPrefsProvider;

  public HealthCheckExplainerViewModel_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public HealthCheckExplainerViewModel get() {
    // Each call returns a new view model.
    return newInstance(appPrefsProvider.get());
  }

  public static HealthCheckExplainerViewModel_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new HealthCheckExplainerViewModel_Factory(appPrefsProvider);
  }

  public static HealthCheckExplainerViewModel newInstance(AppPrefs appPrefs) {
    return new HealthCheckExplainerViewModel(appPrefs);
  }
}
