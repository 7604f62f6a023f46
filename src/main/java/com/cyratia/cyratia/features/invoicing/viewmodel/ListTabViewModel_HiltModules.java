/*
 * Adds ListTabViewModel under its class key to two Dagger maps: BindsModule contributes the
 * instance as a ViewModel, and KeyModule contributes true to a boolean map whose keys list the
 * class.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ListTabViewModel_HiltModules {
  private ListTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ListTabViewModel.class)
    public abstract ViewModel binds(ListTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ListTabViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the key carries information.
      return true;
    }
  }
}
