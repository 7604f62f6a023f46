/*
 * Registers ComputerSetupViewModel in two maps keyed by its class. KeyModule adds a true marker
 * entry. BindsModule maps the same key to the concrete view model, exposed as a ViewModel.
 */
package com.cyratia.cyratia.features.roster.computersetup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComputerSetupViewModel_HiltModules {
  private ComputerSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComputerSetupViewModel.class)
    public static boolean provide() {
      // The constant value means that only whether the key exists carries information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComputerSetupViewModel.class)
    public abstract ViewModel binds(ComputerSetupViewModel vm);
  }
}
