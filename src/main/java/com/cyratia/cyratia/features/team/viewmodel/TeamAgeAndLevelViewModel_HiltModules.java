/*
 * Adds TeamAgeAndLevelViewModel to two maps under the same lazy class key: BindsModule binds it as
 * a ViewModel, and KeyModule stores true for that key.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamAgeAndLevelViewModel_HiltModules {
  private TeamAgeAndLevelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamAgeAndLevelViewModel.class)
    public abstract ViewModel binds(TeamAgeAndLevelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Because this method is static, it is called without creating a KeyModule, whose constructor
     * is private.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TeamAgeAndLevelViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
