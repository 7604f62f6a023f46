/*
 * Registers NiftViewModel in two Dagger map multibindings keyed lazily by its class: BindsModule
 * adds the view model to a map of ViewModel, and KeyModule adds a true flag under the same key.
 */
package com.cyratia.cyratia.features.nift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two nested modules; the private constructor stops it from being instantiated.
 */
public final class NiftViewModel_HiltModules {
  private NiftViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NiftViewModel.class)
    public abstract ViewModel binds(NiftViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NiftViewModel.class)
    public static boolean provide() {
      // The value is constant, so the entry means nothing beyond the presence of its key.
      return true;
    }
  }
}
