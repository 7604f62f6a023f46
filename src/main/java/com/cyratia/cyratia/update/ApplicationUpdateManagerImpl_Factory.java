/*
 * Builds ApplicationUpdateManagerImpl objects for Dagger from three providers: a coroutine scope,
 * the app prefs and the remote config repository. The static create method stores the providers,
 * and each get call resolves all three and passes them to newInstance, which calls the
 * constructor. The factory caches nothing, so every get call builds a new manager. Code that
 * already holds the three dependencies can call newInstance directly and skip the providers.
 */
package com.cyratia.cyratia.update;

import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationUpdateManagerImpl_Factory implements Factory<ApplicationUpdateManagerImpl> {
  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  private ApplicationUpdateManagerImpl_Factory(
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public ApplicationUpdateManagerImpl get() {
    // Each provider is asked again on every call. Whether the same scope, prefs or repository
    // instance comes back depends on that provider, not on this factory.
    return newInstance(applicationCoroutineScopeProvider.get(), appPrefsProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static ApplicationUpdateManagerImpl_Factory create(
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ApplicationUpdateManagerImpl_Factory(applicationCoroutineScopeProvider, appPrefsProvider, remoteConfigRepositoryProvider);
  }

  public static ApplicationUpdateManagerImpl newInstance(
      CoroutineScope applicationCoroutineScope, AppPrefs appPrefs,
      RemoteConfigRepository remoteConfigRepository) {
    return new ApplicationUpdateManagerImpl(applicationCoroutineScope, appPrefs, remoteConfigRepository);
  }
}
