/*
 * Declares two Dagger modules under the lazy class key of TeamWizardCreateEventViewModel:
 * BindsModule adds the view model to a ViewModel map, and KeyModule adds a Boolean entry under the
 * same key.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamWizardCreateEventViewModel_HiltModules {
  /**
   * Private constructor stops instantiation; this class exists only to hold the two modules.
   */
  private TeamWizardCreateEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamWizardCreateEventViewModel.class)
    public abstract ViewModel binds(TeamWizardCreateEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamWizardCreateEventViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
