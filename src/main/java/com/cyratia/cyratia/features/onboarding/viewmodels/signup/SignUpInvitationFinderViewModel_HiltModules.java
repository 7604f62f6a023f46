/*
 * Registers SignUpInvitationFinderViewModel in two Dagger map multibindings keyed lazily by its
 * class. BindsModule binds that key to the injected view model as a ViewModel, and KeyModule binds
 * the same key to the constant true.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignUpInvitationFinderViewModel_HiltModules {
  private SignUpInvitationFinderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignUpInvitationFinderViewModel.class)
    public abstract ViewModel binds(SignUpInvitationFinderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignUpInvitationFinderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
