/*
 * Registers EditAssignmentViewModel with Hilt's view model lookup. BindsModule maps the class key
 * to the instance as a ViewModel, and KeyModule maps the same key to true to mark the class as
 * present.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditAssignmentViewModel_HiltModules {
  /**
   * The private constructor stops this holder of the two modules from being instantiated.
   */
  private EditAssignmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditAssignmentViewModel.class)
    public abstract ViewModel binds(EditAssignmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditAssignmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
