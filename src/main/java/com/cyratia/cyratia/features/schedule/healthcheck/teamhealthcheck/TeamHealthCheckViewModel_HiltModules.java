/*
 * Holds two Dagger modules that register TeamHealthCheckViewModel in Hilt's view-model maps, both
 * keyed lazily by its class.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamHealthCheckViewModel_HiltModules {
  private TeamHealthCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view-model class key to the injected instance, so a lookup by class returns
     * TeamHealthCheckViewModel as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TeamHealthCheckViewModel.class)
    public abstract ViewModel binds(TeamHealthCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamHealthCheckViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
