/*
 * Creates IdentityAnalyticsRequestFactory objects for dependency injection from four providers:
 * context, verification args, repository and coroutine scope. Both create overloads store Dagger
 * providers, and get() builds a new object through newInstance on every call.
 */
package com.stripe.android.identity.analytics;

import android.content.Context;

import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.networking.IdentityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class IdentityAnalyticsRequestFactory_Factory implements Factory<IdentityAnalyticsRequestFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<IdentityVerificationSheetContract.Args> argsProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public IdentityAnalyticsRequestFactory_Factory(Provider<Context> contextProvider,
      Provider<IdentityVerificationSheetContract.Args> argsProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.argsProvider = argsProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public IdentityAnalyticsRequestFactory get() {
    // Every call resolves all four providers again and builds a new object. Only a caching wrapper
    // around this factory, such as DoubleCheck in the component, makes the result shared.
    return newInstance(contextProvider.get(), argsProvider.get(), identityRepositoryProvider.get(), scopeProvider.get());
  }

  public static IdentityAnalyticsRequestFactory_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<IdentityVerificationSheetContract.Args> argsProvider,
      javax.inject.Provider<IdentityRepository> identityRepositoryProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider) {
    // Wraps each javax.inject provider as a Dagger provider, so the constructor and fields see a
    // single provider type whichever overload is called.
    return new IdentityAnalyticsRequestFactory_Factory(Providers.<Context>asDaggerProvider(contextProvider), Providers.<IdentityVerificationSheetContract.Args>asDaggerProvider(argsProvider), Providers.<IdentityRepository>asDaggerProvider(identityRepositoryProvider), Providers.<CoroutineScope>asDaggerProvider(scopeProvider));
  }

  public static IdentityAnalyticsRequestFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<IdentityVerificationSheetContract.Args> argsProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new IdentityAnalyticsRequestFactory_Factory(contextProvider, argsProvider, identityRepositoryProvider, scopeProvider);
  }

  /**
   * Static so that callers that already hold the four values can build the object without any
   * providers.
   */
  public static IdentityAnalyticsRequestFactory newInstance(Context context,
      IdentityVerificationSheetContract.Args args, IdentityRepository identityRepository,
      CoroutineScope scope) {
    return new IdentityAnalyticsRequestFactory(context, args, identityRepository, scope);
  }
}
