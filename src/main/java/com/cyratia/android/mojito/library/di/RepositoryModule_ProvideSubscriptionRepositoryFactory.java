/*
 * Provides the SubscriptionRepository binding from three dependencies: the repository error
 * utilities and two distinct service interfaces, SubscriptionService and SubscriptionV2Service.
 * get() resolves each provider in order and passes the results to
 * RepositoryModule.provideSubscriptionRepository, which performs the construction.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.data.repository.SubscriptionRepository;
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils;
import com.cyratia.android.mojito.library.openapi.service.SubscriptionService;
import com.cyratia.android.mojito.library.openapi.service.SubscriptionV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  /**
   * This is resolved last in get(). The two service types differ, so the compiler rejects any
   * mix-up between this provider and the SubscriptionService provider.
   */
  private final Provider<SubscriptionV2Service> subscriptionV2ServiceProvider;

  public RepositoryModule_ProvideSubscriptionRepositoryFactory(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionV2Service> subscriptionV2ServiceProvider) {
    this.repositoryErrorUtilsProvider = repositoryErrorUtilsProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.subscriptionV2ServiceProvider = subscriptionV2ServiceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each call resolves all three providers again, left to right. If one throws, the remaining
    // ones are skipped and no repository is produced.
    return provideSubscriptionRepository(repositoryErrorUtilsProvider.get(), subscriptionServiceProvider.get(), subscriptionV2ServiceProvider.get());
  }

  public static RepositoryModule_ProvideSubscriptionRepositoryFactory create(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionV2Service> subscriptionV2ServiceProvider) {
    return new RepositoryModule_ProvideSubscriptionRepositoryFactory(repositoryErrorUtilsProvider, subscriptionServiceProvider, subscriptionV2ServiceProvider);
  }

  public static SubscriptionRepository provideSubscriptionRepository(
      RepositoryErrorUtils repositoryErrorUtils, SubscriptionService subscriptionService,
      SubscriptionV2Service subscriptionV2Service) {
    // A null repository from the module fails here with a NullPointerException, so injection sites
    // never receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSubscriptionRepository(repositoryErrorUtils, subscriptionService, subscriptionV2Service));
  }
}
