/*
 * Registers TeamMenuViewModel with Hilt through two Dagger modules that share one lazy class key;
 * the outer class only groups them.
 */
package com.cyratia.cyratia.features.moremenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamMenuViewModel_HiltModules {
  private TeamMenuViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry, keyed by the class's name rather
     * than the Class object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TeamMenuViewModel.class)
    public abstract ViewModel binds(TeamMenuViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamMenuViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
