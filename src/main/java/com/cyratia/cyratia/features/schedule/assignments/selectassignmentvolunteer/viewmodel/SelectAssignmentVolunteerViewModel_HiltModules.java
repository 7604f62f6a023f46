/*
 * Registers SelectAssignmentVolunteerViewModel with Hilt's view model lookup. BindsModule maps the
 * class key to the instance under the ViewModel type, and KeyModule maps the same key to true to
 * mark the class as present.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectAssignmentVolunteerViewModel_HiltModules {
  /**
   * The private constructor stops this holder of the two modules from being instantiated.
   */
  private SelectAssignmentVolunteerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectAssignmentVolunteerViewModel.class)
    public abstract ViewModel binds(SelectAssignmentVolunteerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectAssignmentVolunteerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
