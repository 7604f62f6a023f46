/*
 * Two Dagger modules register EventDetailViewModel under its class key: BindsModule puts the
 * instance into a map of ViewModel bindings, and KeyModule puts true into a boolean map under the
 * same key, marking the class as present.
 */
package com.cyratia.cyratia.features.schedule.eventdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventDetailViewModel_HiltModules {
  private EventDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventDetailViewModel.class)
    public abstract ViewModel binds(EventDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
