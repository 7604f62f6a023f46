/*
 * Provides the LibraryRepository binding. create() captures providers for RepositoryErrorUtils and
 * LibraryService, and get() resolves both on every call before delegating construction to
 * RepositoryModule.provideLibraryRepository.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.data.repository.LibraryRepository;
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils;
import com.cyratia.android.mojito.library.openapi.service.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLibraryRepositoryFactory implements Factory<LibraryRepository> {
  private final Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider;

  private final Provider<LibraryService> libraryServiceProvider;

  public RepositoryModule_ProvideLibraryRepositoryFactory(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<LibraryService> libraryServiceProvider) {
    this.repositoryErrorUtilsProvider = repositoryErrorUtilsProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public LibraryRepository get() {
    // The error utilities are resolved before the service, matching the argument order. If the
    // first provider throws, the service is never requested.
    return provideLibraryRepository(repositoryErrorUtilsProvider.get(), libraryServiceProvider.get());
  }

  public static RepositoryModule_ProvideLibraryRepositoryFactory create(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<LibraryService> libraryServiceProvider) {
    return new RepositoryModule_ProvideLibraryRepositoryFactory(repositoryErrorUtilsProvider, libraryServiceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. RepositoryModule builds the
   * repository, and a null return fails with a NullPointerException rather than reaching injection
   * sites.
   */
  public static LibraryRepository provideLibraryRepository(RepositoryErrorUtils repositoryErrorUtils,
      LibraryService libraryService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLibraryRepository(repositoryErrorUtils, libraryService));
  }
}
