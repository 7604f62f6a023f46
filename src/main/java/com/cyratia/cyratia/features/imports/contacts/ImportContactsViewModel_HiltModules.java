/*
 * Registers ImportContactsViewModel in Hilt's view model maps. BindsModule puts the class into a
 * map of ViewModel bindings, and KeyModule puts a true marker under the same lazy class key.
 */
package com.cyratia.cyratia.features.imports.contacts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportContactsViewModel_HiltModules {
  private ImportContactsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract method with no body, so Dagger maps the injected view model itself under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImportContactsViewModel.class)
    public abstract ViewModel binds(ImportContactsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImportContactsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
