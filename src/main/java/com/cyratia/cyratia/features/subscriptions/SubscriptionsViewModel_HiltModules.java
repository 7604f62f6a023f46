/*
 * Holds two modules for SubscriptionsViewModel. BindsModule adds the view model to a map of
 * ViewModel bindings keyed by its class. KeyModule adds a true flag under the same key to a map of
 * booleans.
 */
package com.cyratia.cyratia.features.subscriptions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionsViewModel_HiltModules {
  private SubscriptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionsViewModel.class)
    public abstract ViewModel binds(SubscriptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
