/*
 * Supplies DefaultIdentityModelFetcher, built from an IdentityRepository and an IdentityIO. It
 * stores dagger.internal.Provider fields. One create() overload adapts javax.inject.Provider
 * arguments through Providers.asDaggerProvider, the other stores Dagger providers as given, and
 * get() resolves both and constructs a new fetcher on each call.
 */
package com.stripe.android.identity.networking;

import com.stripe.android.identity.utils.IdentityIO;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultIdentityModelFetcher_Factory implements Factory<DefaultIdentityModelFetcher> {
  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<IdentityIO> identityIOProvider;

  public DefaultIdentityModelFetcher_Factory(
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityIO> identityIOProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.identityIOProvider = identityIOProvider;
  }

  @Override
  public DefaultIdentityModelFetcher get() {
    return newInstance(identityRepositoryProvider.get(), identityIOProvider.get());
  }

  public static DefaultIdentityModelFetcher_Factory create(
      javax.inject.Provider<IdentityRepository> identityRepositoryProvider,
      javax.inject.Provider<IdentityIO> identityIOProvider) {
    // Adapts each javax.inject.Provider to the dagger.internal.Provider type that the constructor
    // requires.
    return new DefaultIdentityModelFetcher_Factory(Providers.asDaggerProvider(identityRepositoryProvider), Providers.asDaggerProvider(identityIOProvider));
  }

  public static DefaultIdentityModelFetcher_Factory create(
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityIO> identityIOProvider) {
    // No adaptation is needed here, since the arguments already match the field type.
    return new DefaultIdentityModelFetcher_Factory(identityRepositoryProvider, identityIOProvider);
  }

  public static DefaultIdentityModelFetcher newInstance(IdentityRepository identityRepository,
      IdentityIO identityIO) {
    // Constructs directly from concrete dependencies, bypassing providers.
    return new DefaultIdentityModelFetcher(identityRepository, identityIO);
  }
}
