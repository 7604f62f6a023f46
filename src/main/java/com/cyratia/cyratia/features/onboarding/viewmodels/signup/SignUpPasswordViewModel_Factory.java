/*
 * Dagger factory that builds a SignUpPasswordViewModel from an AppSession and a UserRepository.
 * create() stores the two providers, and each get() resolves them and passes the values to
 * newInstance(), which runs the constructor.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import com.cyratia.android.mojito.library.data.repository.UserRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpPasswordViewModel_Factory implements Factory<SignUpPasswordViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private SignUpPasswordViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SignUpPasswordViewModel get() {
    // Both providers are asked on every call, so whether the session and repository are shared or
    // fresh depends on the providers, not on this factory.
    return newInstance(appSessionProvider.get(), userRepositoryProvider.get());
  }

  public static SignUpPasswordViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SignUpPasswordViewModel_Factory(appSessionProvider, userRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold resolved dependencies, bypassing the
   * providers.
   */
  public static SignUpPasswordViewModel newInstance(AppSession appSession,
      UserRepository userRepository) {
    return new SignUpPasswordViewModel(appSession, userRepository);
  }
}
