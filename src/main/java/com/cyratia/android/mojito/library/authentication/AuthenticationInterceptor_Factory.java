/*
 * Supplies AuthenticationInterceptor instances to the dependency graph. get() resolves a
 * UserSessionProvider and passes it to newInstance, which calls the constructor directly, so each
 * get() call produces a new interceptor.
 */
package com.cyratia.android.mojito.library.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<UserSessionProvider> userSessionProvider;

  public AuthenticationInterceptor_Factory(Provider<UserSessionProvider> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // The session provider is resolved here, when an interceptor is requested, not when the
    // factory is built.
    return newInstance(userSessionProvider.get());
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<UserSessionProvider> userSessionProvider) {
    return new AuthenticationInterceptor_Factory(userSessionProvider);
  }

  public static AuthenticationInterceptor newInstance(UserSessionProvider userSessionProvider) {
    return new AuthenticationInterceptor(userSessionProvider);
  }
}
