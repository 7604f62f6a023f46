package com.cyratia.cyratia.features.login;

import com.cyratia.android.mojito.library.data.repository.UserRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * This fragment takes its dependencies through its constructor rather than through fields. No
 * injection step follows construction in this factory.
 */
public final class ProcessMagicLinkFragment_Factory implements Factory<ProcessMagicLinkFragment> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private ProcessMagicLinkFragment_Factory(Provider<AppSession> appSessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProcessMagicLinkFragment get() {
    // Both providers are queried on every get(), so each call builds a new fragment.
    return newInstance(appSessionProvider.get(), userRepositoryProvider.get());
  }

  public static ProcessMagicLinkFragment_Factory create(Provider<AppSession> appSessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProcessMagicLinkFragment_Factory(appSessionProvider, userRepositoryProvider);
  }

  public static ProcessMagicLinkFragment newInstance(AppSession appSession,
      UserRepository userRepository) {
    return new ProcessMagicLinkFragment(appSession, userRepository);
  }
}
