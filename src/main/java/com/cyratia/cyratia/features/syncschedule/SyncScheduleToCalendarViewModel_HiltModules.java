/*
 * Registers SyncScheduleToCalendarViewModel in two class-keyed maps: BindsModule maps the key to
 * the view model itself as a ViewModel, and KeyModule maps the same key to true.
 */
package com.cyratia.cyratia.features.syncschedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SyncScheduleToCalendarViewModel_HiltModules {
  private SyncScheduleToCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SyncScheduleToCalendarViewModel.class)
    public abstract ViewModel binds(SyncScheduleToCalendarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SyncScheduleToCalendarViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
