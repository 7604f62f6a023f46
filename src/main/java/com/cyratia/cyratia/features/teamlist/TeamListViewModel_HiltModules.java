/*
 * Registers TeamListViewModel under its class key in two Dagger map bindings. BindsModule puts the
 * view model itself into a map of ViewModel, and KeyModule puts the value true under the same key.
 * The outer class and both modules have private constructors, so none of them is instantiated.
 */
package com.cyratia.cyratia.features.teamlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamListViewModel_HiltModules {
  private TeamListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamListViewModel.class)
    public abstract ViewModel binds(TeamListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
