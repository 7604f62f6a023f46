/*
 * Registers HealthCheckFormViewModel in two Dagger maps keyed by its class. BindsModule adds the
 * instance as a ViewModel, and KeyModule adds a true flag under the same key.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HealthCheckFormViewModel_HiltModules {
  private HealthCheckFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HealthCheckFormViewModel.class)
    public abstract ViewModel binds(HealthCheckFormViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HealthCheckFormViewModel.class)
    public static boolean provide() {
      // The value never varies, so only the presence of the key carries meaning.
      return true;
    }
  }
}
