/*
 * Holds two Dagger modules that register ArchivedChatsViewModel under a lazy class key: one adds a
 * boolean marker to a map, the other binds the view model into a map as a ViewModel.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArchivedChatsViewModel_HiltModules {
  private ArchivedChatsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArchivedChatsViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the map entry's key matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArchivedChatsViewModel.class)
    public abstract ViewModel binds(ArchivedChatsViewModel vm);
  }
}
