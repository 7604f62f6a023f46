/*
 * Registers NpsSurveyViewModel in two class-keyed Dagger multibinding maps: KeyModule adds a
 * constant true flag under the class key, and BindsModule maps that key to the view model typed as
 * ViewModel.
 */
package com.cyratia.cyratia.features.nps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NpsSurveyViewModel_HiltModules {
  private NpsSurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NpsSurveyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NpsSurveyViewModel.class)
    public abstract ViewModel binds(NpsSurveyViewModel vm);
  }
}
