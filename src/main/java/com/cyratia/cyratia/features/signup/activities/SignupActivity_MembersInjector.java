/*
 * Dagger members injector that fills the viewModelFactory field of a SignupActivity. The provider
 * is asked on each injectMembers call, so the activity receives whatever factory it returns at
 * that moment.
 */
package com.cyratia.cyratia.features.signup.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so generated components can assign an already obtained factory directly; the target
   * field must stay non-private in SignupActivity for this assignment to compile.
   */
  public static void injectViewModelFactory(SignupActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
