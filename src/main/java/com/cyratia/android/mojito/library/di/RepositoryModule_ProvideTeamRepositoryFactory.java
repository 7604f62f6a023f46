/*
 * Builds a TeamRepository for Dagger by taking a RepositoryErrorUtils and a TeamService from their
 * providers and passing both to RepositoryModule.INSTANCE.provideTeamRepository. Callers get the
 * factory through create and then call get. The static provideTeamRepository serves callers that
 * already hold both dependencies. Only the two provider references are stored, so nothing is
 * cached between calls.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.data.repository.TeamRepository;
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils;
import com.cyratia.android.mojito.library.openapi.service.TeamService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTeamRepositoryFactory implements Factory<TeamRepository> {
  private final Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider;

  private final Provider<TeamService> teamServiceProvider;

  public RepositoryModule_ProvideTeamRepositoryFactory(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<TeamService> teamServiceProvider) {
    this.repositoryErrorUtilsProvider = repositoryErrorUtilsProvider;
    this.teamServiceProvider = teamServiceProvider;
  }

  @Override
  public TeamRepository get() {
    // Both providers are asked on every call, the error utils first and then the service, because
    // Java evaluates arguments left to right.
    return provideTeamRepository(repositoryErrorUtilsProvider.get(), teamServiceProvider.get());
  }

  public static RepositoryModule_ProvideTeamRepositoryFactory create(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<TeamService> teamServiceProvider) {
    return new RepositoryModule_ProvideTeamRepositoryFactory(repositoryErrorUtilsProvider, teamServiceProvider);
  }

  public static TeamRepository provideTeamRepository(RepositoryErrorUtils repositoryErrorUtils,
      TeamService teamService) {
    // Throws NullPointerException if the module method returns null, so a null repository never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTeamRepository(repositoryErrorUtils, teamService));
  }
}
