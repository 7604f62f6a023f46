/*
 * Provides the StartRepository binding. create() captures providers for RepositoryErrorUtils and
 * StartService, and each get() resolves both and hands them to
 * RepositoryModule.provideStartRepository, which performs the construction.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.data.repository.StartRepository;
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils;
import com.cyratia.android.mojito.library.openapi.service.StartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStartRepositoryFactory implements Factory<StartRepository> {
  private final Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider;

  private final Provider<StartService> startServiceProvider;

  public RepositoryModule_ProvideStartRepositoryFactory(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<StartService> startServiceProvider) {
    this.repositoryErrorUtilsProvider = repositoryErrorUtilsProvider;
    this.startServiceProvider = startServiceProvider;
  }

  @Override
  public StartRepository get() {
    // Both providers are resolved afresh on every call, error utilities first, so any scoping of
    // the result depends on how this factory is wired.
    return provideStartRepository(repositoryErrorUtilsProvider.get(), startServiceProvider.get());
  }

  public static RepositoryModule_ProvideStartRepositoryFactory create(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<StartService> startServiceProvider) {
    return new RepositoryModule_ProvideStartRepositoryFactory(repositoryErrorUtilsProvider, startServiceProvider);
  }

  /**
   * Usable without providers when both dependencies are already built. A null repository from the
   * module is turned into a NullPointerException here instead of being injected.
   */
  public static StartRepository provideStartRepository(RepositoryErrorUtils repositoryErrorUtils,
      StartService startService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStartRepository(repositoryErrorUtils, startService));
  }
}
