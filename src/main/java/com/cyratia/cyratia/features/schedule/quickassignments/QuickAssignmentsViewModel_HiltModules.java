/*
 * Two Dagger modules enter QuickAssignmentsViewModel into multibound maps keyed lazily by its
 * class. BindsModule maps that key to the view model itself, typed as ViewModel, and KeyModule
 * maps the same key to true.
 */
package com.cyratia.cyratia.features.schedule.quickassignments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickAssignmentsViewModel_HiltModules {
  private QuickAssignmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuickAssignmentsViewModel.class)
    public abstract ViewModel binds(QuickAssignmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuickAssignmentsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
