/*
 * Registers TeamMediaGroupsViewModel in two Dagger multibinding maps keyed by its class.
 * BindsModule binds the class to its ViewModel, and KeyModule stores a true flag under the same
 * key. The outer class only holds the two modules and has a private constructor, so it is never
 * instantiated.
 */
package com.cyratia.cyratia.features.media.teammediagroups;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamMediaGroupsViewModel_HiltModules {
  private TeamMediaGroupsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamMediaGroupsViewModel.class)
    public abstract ViewModel binds(TeamMediaGroupsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamMediaGroupsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
