/*
 * Registers SignUpNonCoachViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the key to the injected view model as a ViewModel, while KeyModule maps the
 * same key to a constant true.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignUpNonCoachViewModel_HiltModules {
  private SignUpNonCoachViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignUpNonCoachViewModel.class)
    public abstract ViewModel binds(SignUpNonCoachViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignUpNonCoachViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
