/*
 * Registers TeamMediaViewModel in two Dagger multibinding maps keyed by its class. BindsModule
 * maps the class to its ViewModel binding, and KeyModule maps the same class to a true flag. The
 * outer class only groups the two modules and cannot be instantiated.
 */
package com.cyratia.cyratia.features.media.teammedia;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamMediaViewModel_HiltModules {
  private TeamMediaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamMediaViewModel.class)
    public abstract ViewModel binds(TeamMediaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamMediaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
