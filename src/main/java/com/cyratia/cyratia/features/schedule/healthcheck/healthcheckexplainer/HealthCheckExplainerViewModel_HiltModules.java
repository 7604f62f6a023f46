/*
 * Registers HealthCheckExplainerViewModel in two Dagger maps under its class key. BindsModule
 * contributes the instance as a ViewModel, and KeyModule contributes a true flag under the same
 * key. The outer class only groups the two modules.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HealthCheckExplainerViewModel_HiltModules {
  private HealthCheckExplainerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HealthCheckExplainerViewModel.class)
    public abstract ViewModel binds(HealthCheckExplainerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HealthCheckExplainerViewModel.class)
    public static boolean provide() {
      // The value is constant, so the entry conveys only that the key is present.
      return true;
    }
  }
}
