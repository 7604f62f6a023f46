/*
 * Creates WebViewViewModel objects for injection. The factory keeps only a provider for
 * AuthChallengeRepository. Each get() asks that provider for a repository and hands it to
 * newInstance, so whether view models share a repository depends on how that provider is scoped.
 */
package com.cyratia.cyratia.core.viewmodels;

import com.cyratia.shared.repositories.AuthChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<AuthChallengeRepository> authChallengeRepositoryProvider;

  public WebViewViewModel_Factory(
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider) {
    this.authChallengeRepositoryProvider = authChallengeRepositoryProvider;
  }

  @Override
  public WebViewViewModel get() {
    return newInstance(authChallengeRepositoryProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider) {
    return new WebViewViewModel_Factory(authChallengeRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static WebViewViewModel newInstance(AuthChallengeRepository authChallengeRepository) {
    return new WebViewViewModel(authChallengeRepository);
  }
}
