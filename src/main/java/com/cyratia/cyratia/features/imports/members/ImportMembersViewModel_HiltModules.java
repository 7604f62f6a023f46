/*
 * Registers ImportMembersViewModel in Hilt's view-model maps in two parts. BindsModule binds the
 * class as a ViewModel, keyed lazily by its class. KeyModule puts a true flag under the same key,
 * marking the class as one that Hilt may create.
 */
package com.cyratia.cyratia.features.imports.members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportMembersViewModel_HiltModules {
  private ImportMembersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImportMembersViewModel.class)
    public abstract ViewModel binds(ImportMembersViewModel imports);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImportMembersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
