/*
 * Supplies ProcessMagicLinkFragment instances to Dagger, taking a session and a user repository
 * from two providers. get() calls newInstance and then the static setters of
 * ProcessMagicLinkFragment_MembersInjector, session first and repository second, and returns the
 * filled-in fragment.
 */
package com.cyratia.cyratia.features.login;

import com.cyratia.android.mojito.library.data.repository.UserRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ProcessMagicLinkFragment with its no-argument constructor, which the system also uses to
 * recreate it, and then fills in its two fields.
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
    // Each get() builds a new fragment; this class keeps no instance between calls.
    ProcessMagicLinkFragment instance = newInstance();
    ProcessMagicLinkFragment_MembersInjector.injectAppSession(instance, appSessionProvider.get());
    ProcessMagicLinkFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; neither is queried until get() runs.
   */
  public static ProcessMagicLinkFragment_Factory create(Provider<AppSession> appSessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProcessMagicLinkFragment_Factory(appSessionProvider, userRepositoryProvider);
  }

  public static ProcessMagicLinkFragment newInstance() {
    return new ProcessMagicLinkFragment();
  }
}
