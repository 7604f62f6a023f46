/*
 * Registers NotificationPreferencesViewModel in two class-keyed Dagger multibinding maps:
 * KeyModule puts a constant true flag under the view model's class key, and BindsModule maps the
 * same key to the view model typed as ViewModel.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationPreferencesViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private NotificationPreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationPreferencesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationPreferencesViewModel.class)
    public abstract ViewModel binds(NotificationPreferencesViewModel vm);
  }
}
