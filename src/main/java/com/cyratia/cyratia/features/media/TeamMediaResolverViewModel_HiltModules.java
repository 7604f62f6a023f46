/*
 * Registers TeamMediaResolverViewModel in two Dagger map multibindings that share one class key.
 * BindsModule maps that key to the view model as a ViewModel. KeyModule maps the same key to true.
 * Both use LazyClassKey, so the key is the class name.
 */
package com.cyratia.cyratia.features.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamMediaResolverViewModel_HiltModules {
  private TeamMediaResolverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamMediaResolverViewModel.class)
    public abstract ViewModel binds(TeamMediaResolverViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamMediaResolverViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
