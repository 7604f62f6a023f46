/*
 * Declares two Dagger modules that share the lazy class key ApplicationUpdateViewModel.
 * BindsModule adds the view model to a map of ViewModel bindings, and KeyModule adds a boolean
 * under the same key.
 */
package com.cyratia.cyratia.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplicationUpdateViewModel_HiltModules {
  /**
   * The outer class only groups the modules and is never instantiated.
   */
  private ApplicationUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationUpdateViewModel.class)
    public abstract ViewModel binds(ApplicationUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationUpdateViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key in the map carries information.
      return true;
    }
  }
}
