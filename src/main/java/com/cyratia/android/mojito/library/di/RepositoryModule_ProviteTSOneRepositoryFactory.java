/*
 * Produces a TSOneRepository for Dagger by fetching a RepositoryErrorUtils and a TSOneService from
 * their providers and passing both to RepositoryModule.INSTANCE.proviteTSOneRepository. create
 * wraps the two providers, and get resolves them anew on each call without caching. The static
 * proviteTSOneRepository is the shared entry point for both get and callers that already have the
 * dependencies in hand.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.data.repository.TSOneRepository;
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils;
import com.cyratia.android.mojito.library.openapi.service.TSOneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProviteTSOneRepositoryFactory implements Factory<TSOneRepository> {
  private final Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider;

  private final Provider<TSOneService> tsOneServiceProvider;

  public RepositoryModule_ProviteTSOneRepositoryFactory(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<TSOneService> tsOneServiceProvider) {
    this.repositoryErrorUtilsProvider = repositoryErrorUtilsProvider;
    this.tsOneServiceProvider = tsOneServiceProvider;
  }

  @Override
  public TSOneRepository get() {
    // The error utils are requested before the service, following Java's left-to-right evaluation
    // of arguments.
    return proviteTSOneRepository(repositoryErrorUtilsProvider.get(), tsOneServiceProvider.get());
  }

  public static RepositoryModule_ProviteTSOneRepositoryFactory create(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<TSOneService> tsOneServiceProvider) {
    return new RepositoryModule_ProviteTSOneRepositoryFactory(repositoryErrorUtilsProvider, tsOneServiceProvider);
  }

  public static TSOneRepository proviteTSOneRepository(
      RepositoryErrorUtils repositoryErrorUtils, TSOneService tsOneService) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null, so
    // every returned repository is non-null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.proviteTSOneRepository(repositoryErrorUtils, tsOneService));
  }
}
