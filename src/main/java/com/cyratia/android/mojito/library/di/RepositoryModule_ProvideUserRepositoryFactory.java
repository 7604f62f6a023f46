/*
 * Supplies a UserRepository by pulling a RepositoryErrorUtils and a UserService from their
 * providers and handing them to RepositoryModule.INSTANCE.provideUserRepository. The usual path is
 * create, then get, which resolves the dependencies on each call. The static provideUserRepository
 * accepts ready-made arguments instead. The factory holds no state beyond its two provider
 * references, so repeated get calls each ask the module again.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.data.repository.UserRepository;
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils;
import com.cyratia.android.mojito.library.openapi.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider;

  private final Provider<UserService> userServiceProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<UserService> userServiceProvider) {
    this.repositoryErrorUtilsProvider = repositoryErrorUtilsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are evaluated left to right, so repositoryErrorUtilsProvider is queried before
    // userServiceProvider on every call.
    return provideUserRepository(repositoryErrorUtilsProvider.get(), userServiceProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<UserService> userServiceProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(repositoryErrorUtilsProvider, userServiceProvider);
  }

  public static UserRepository provideUserRepository(RepositoryErrorUtils repositoryErrorUtils,
      UserService userService) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserRepository(repositoryErrorUtils, userService));
  }
}
