/*
 * Declares two Dagger modules keyed by the TeamViewModel class. BindsModule places TeamViewModel
 * in a map of ViewModel bindings, and KeyModule places a boolean marker under the same key.
 * Because LazyClassKey keys by class name, the class does not have to be loaded to build the map.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamViewModel_HiltModules {
  private TeamViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        TeamViewModel.class
    )
    public static boolean provide() {
      // The value carries no data beyond the fact that it is present under the TeamViewModel key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        TeamViewModel.class
    )
    public abstract ViewModel binds(TeamViewModel vm);
  }
}
