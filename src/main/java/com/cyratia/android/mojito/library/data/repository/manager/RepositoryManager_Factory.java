/*
 * Assembles a RepositoryManager from a coroutine scope and three repositories. create() stores
 * four providers, and each get() resolves all four and forwards them through newInstance to the
 * constructor. Every call therefore yields a new manager built from whatever the providers return
 * at that moment.
 */
package com.cyratia.android.mojito.library.data.repository.manager;

import com.cyratia.android.mojito.library.data.repository.LibraryRepository;
import com.cyratia.android.mojito.library.data.repository.TeamRepository;
import com.cyratia.android.mojito.library.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
  private final Provider<CoroutineScope> mojitoCoroutineScopeProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public RepositoryManager_Factory(Provider<CoroutineScope> mojitoCoroutineScopeProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.mojitoCoroutineScopeProvider = mojitoCoroutineScopeProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public RepositoryManager get() {
    // Arguments are evaluated left to right in constructor order: scope, library, user, team. If
    // one provider throws, the later ones are never resolved and no manager is built.
    return newInstance(mojitoCoroutineScopeProvider.get(), libraryRepositoryProvider.get(), userRepositoryProvider.get(), teamRepositoryProvider.get());
  }

  public static RepositoryManager_Factory create(
      Provider<CoroutineScope> mojitoCoroutineScopeProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new RepositoryManager_Factory(mojitoCoroutineScopeProvider, libraryRepositoryProvider, userRepositoryProvider, teamRepositoryProvider);
  }

  /**
   * Lets code that already holds the dependencies build a manager without providers. The four
   * parameters are distinct types, so reordering them would fail to compile rather than silently
   * swap them.
   */
  public static RepositoryManager newInstance(CoroutineScope mojitoCoroutineScope,
      LibraryRepository libraryRepository, UserRepository userRepository,
      TeamRepository teamRepository) {
    return new RepositoryManager(mojitoCoroutineScope, libraryRepository, userRepository, teamRepository);
  }
}
