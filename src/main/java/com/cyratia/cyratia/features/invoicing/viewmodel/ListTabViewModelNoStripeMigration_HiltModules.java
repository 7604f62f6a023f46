/*
 * Registers ListTabViewModelNoStripeMigration in two Dagger map multibindings keyed by its class:
 * BindsModule puts the ViewModel in a map of ViewModel, and KeyModule puts true in a map of
 * boolean under the same key.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ListTabViewModelNoStripeMigration_HiltModules {
  private ListTabViewModelNoStripeMigration_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method is abstract with no body, so Dagger supplies the ViewModel's own binding as the
     * map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ListTabViewModelNoStripeMigration.class)
    public abstract ViewModel binds(ListTabViewModelNoStripeMigration vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ListTabViewModelNoStripeMigration.class)
    public static boolean provide() {
      return true;
    }
  }
}
