/*
 * Registers CreateAssignmentViewModel in Hilt's view model maps under a class key that is resolved
 * lazily by name.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAssignmentViewModel_HiltModules {
  private CreateAssignmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel bindings keyed by its class, so code holding that
     * map can create it on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateAssignmentViewModel.class)
    public abstract ViewModel binds(CreateAssignmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry under the same key, marking the class as present in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateAssignmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
