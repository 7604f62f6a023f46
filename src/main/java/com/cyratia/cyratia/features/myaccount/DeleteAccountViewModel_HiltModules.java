/*
 * Registers DeleteAccountViewModel in two Dagger map multibindings, both keyed lazily by its
 * class: BindsModule puts the view model into a map of ViewModel, and KeyModule puts a true flag
 * under the same key.
 */
package com.cyratia.cyratia.features.myaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two nested modules; the private constructor stops it from being instantiated.
 */
public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteAccountViewModel.class)
    public abstract ViewModel binds(DeleteAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteAccountViewModel.class)
    public static boolean provide() {
      // The value is constant, so the entry carries nothing beyond the presence of its key.
      return true;
    }
  }
}
