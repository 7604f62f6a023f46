/*
 * Registers RosterImportViewModel in two maps keyed by its class. KeyModule adds a true marker
 * entry. BindsModule maps the same key to the concrete view model, typed as ViewModel.
 */
package com.cyratia.cyratia.features.roster.imports;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RosterImportViewModel_HiltModules {
  private RosterImportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RosterImportViewModel.class)
    public static boolean provide() {
      // The value is a fixed true, so only the presence of the key carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RosterImportViewModel.class)
    public abstract ViewModel binds(RosterImportViewModel vm);
  }
}
