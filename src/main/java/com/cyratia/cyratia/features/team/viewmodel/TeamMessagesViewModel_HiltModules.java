/*
 * Places TeamMessagesViewModel into two maps keyed lazily by its class: BindsModule binds the
 * instance as a ViewModel, and KeyModule records true under the same key.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamMessagesViewModel_HiltModules {
  private TeamMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamMessagesViewModel.class)
    public abstract ViewModel binds(TeamMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamMessagesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
