/*
 * Builds WebViewViewModel instances from an app session and an auth challenge repository. On every
 * call, get draws a fresh value from each provider and passes both to newInstance. Since
 * newInstance always uses new, each call yields a separate view model rather than a cached one.
 */
package com.cyratia.cyratia.features.webview;

import com.cyratia.shared.repositories.AuthChallengeRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AuthChallengeRepository> authChallengeRepositoryProvider;

  private WebViewViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.authChallengeRepositoryProvider = authChallengeRepositoryProvider;
  }

  @Override
  public WebViewViewModel get() {
    return newInstance(appSessionProvider.get(), authChallengeRepositoryProvider.get());
  }

  public static WebViewViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider) {
    return new WebViewViewModel_Factory(appSessionProvider, authChallengeRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without a
   * factory or providers.
   */
  public static WebViewViewModel newInstance(AppSession appSession,
      AuthChallengeRepository authChallengeRepository) {
    return new WebViewViewModel(appSession, authChallengeRepository);
  }
}
