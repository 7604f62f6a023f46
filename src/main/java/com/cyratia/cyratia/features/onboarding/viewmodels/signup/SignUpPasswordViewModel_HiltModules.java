/*
 * Declares two Dagger modules under the lazy class key of SignUpPasswordViewModel: BindsModule
 * puts the view model into a map of ViewModel, and KeyModule puts a Boolean entry under the same
 * key.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignUpPasswordViewModel_HiltModules {
  /**
   * Private constructor stops instantiation; the outer class only groups the two nested modules.
   */
  private SignUpPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignUpPasswordViewModel.class)
    public abstract ViewModel binds(SignUpPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignUpPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
