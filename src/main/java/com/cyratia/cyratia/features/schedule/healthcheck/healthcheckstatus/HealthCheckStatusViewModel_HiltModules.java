/*
 * Registers HealthCheckStatusViewModel with Hilt under its class key in two components.
 * BindsModule, installed in ViewModelComponent, adds the instance to the HiltViewModelMap of
 * ViewModel providers. KeyModule, installed in ActivityRetainedComponent, adds a true flag to the
 * matching key set.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HealthCheckStatusViewModel_HiltModules {
  private HealthCheckStatusViewModel_HiltModules() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HealthCheckStatusViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(HealthCheckStatusViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HealthCheckStatusViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the entry records only that this class key exists in the set.
      return true;
    }
  }
}
