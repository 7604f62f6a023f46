/*
 * Registers TeamWizardScheduleViewModel in two Dagger multibinding maps under one lazy class key:
 * BindsModule maps it to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamWizardScheduleViewModel_HiltModules {
  private TeamWizardScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamWizardScheduleViewModel.class)
    public abstract ViewModel binds(TeamWizardScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamWizardScheduleViewModel.class)
    public static boolean provide() {
      // Constant value; the key alone marks the class.
      return true;
    }
  }
}
