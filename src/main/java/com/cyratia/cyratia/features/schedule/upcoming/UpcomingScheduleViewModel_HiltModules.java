/*
 * Two Dagger modules enter UpcomingScheduleViewModel into multibound maps keyed lazily by its
 * class. BindsModule maps that key to the view model itself, typed as ViewModel, and KeyModule
 * maps the same key to true.
 */
package com.cyratia.cyratia.features.schedule.upcoming;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpcomingScheduleViewModel_HiltModules {
  private UpcomingScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpcomingScheduleViewModel.class)
    public abstract ViewModel binds(UpcomingScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpcomingScheduleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
