/*
 * Builds RemoteDeepLinkManagerImpl objects from two providers, one for the application Context and
 * one for a CoroutineScope. Each get() asks both providers for a value and passes them to
 * newInstance, which calls the constructor. create only stores the providers, so nothing is
 * resolved until get() runs. newInstance can also be called directly when both values are already
 * at hand.
 */
package com.cyratia.cyratia.deeplink;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteDeepLinkManagerImpl_Factory implements Factory<RemoteDeepLinkManagerImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private RemoteDeepLinkManagerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public RemoteDeepLinkManagerImpl get() {
    // The Context is fetched before the scope, matching the constructor's parameter order. Whether
    // repeated calls share the same Context or scope depends on how those providers are scoped.
    return newInstance(applicationContextProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static RemoteDeepLinkManagerImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider) {
    return new RemoteDeepLinkManagerImpl_Factory(applicationContextProvider, applicationCoroutineScopeProvider);
  }

  public static RemoteDeepLinkManagerImpl newInstance(Context applicationContext,
      CoroutineScope applicationCoroutineScope) {
    return new RemoteDeepLinkManagerImpl(applicationContext, applicationCoroutineScope);
  }
}
