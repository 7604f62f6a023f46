/*
 * Registers RoktViewModel in two class-keyed maps. KeyModule puts a true marker under the view
 * model's class key. BindsModule maps that same key to the RoktViewModel itself, typed as
 * ViewModel.
 */
package com.cyratia.cyratia.features.rokt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RoktViewModel_HiltModules {
  private RoktViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoktViewModel.class)
    public static boolean provide() {
      // Only the presence of the key carries meaning, because the value is always the constant
      // true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoktViewModel.class)
    public abstract ViewModel binds(RoktViewModel vm);
  }
}
