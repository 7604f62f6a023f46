/*
 * Builds SignUpCreateAccountViewModel for Dagger from an AppSession and a UserRepository. create()
 * keeps the two providers. Each get() asks each provider for a value and passes both to
 * newInstance(), so every call yields a new view model.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import com.cyratia.android.mojito.library.data.repository.UserRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpCreateAccountViewModel_Factory implements Factory<SignUpCreateAccountViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private SignUpCreateAccountViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SignUpCreateAccountViewModel get() {
    // Both providers are queried on every call, so whether view models share one session or
    // repository depends on how those providers are scoped, not on this factory.
    return newInstance(appSessionProvider.get(), userRepositoryProvider.get());
  }

  public static SignUpCreateAccountViewModel_Factory create(
      Provider<AppSession> appSessionProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SignUpCreateAccountViewModel_Factory(appSessionProvider, userRepositoryProvider);
  }

  public static SignUpCreateAccountViewModel newInstance(AppSession appSession,
      UserRepository userRepository) {
    return new SignUpCreateAccountViewModel(appSession, userRepository);
  }
}
