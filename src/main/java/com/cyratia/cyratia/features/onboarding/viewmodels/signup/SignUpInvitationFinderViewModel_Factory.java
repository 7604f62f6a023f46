/*
 * Builds SignUpInvitationFinderViewModel for Dagger from a NetworkingManager, a StartRepository
 * and a RemoteConfigRepository. create() stores one provider for each, and get() fetches all three
 * and hands them to newInstance(), which calls the view model constructor. Each get() call
 * produces a new view model.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.signup;

import com.cyratia.android.mojito.library.data.repository.StartRepository;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpInvitationFinderViewModel_Factory implements Factory<SignUpInvitationFinderViewModel> {
  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<StartRepository> startRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigManagerProvider;

  private SignUpInvitationFinderViewModel_Factory(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<StartRepository> startRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigManagerProvider) {
    this.networkingManagerProvider = networkingManagerProvider;
    this.startRepositoryProvider = startRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public SignUpInvitationFinderViewModel get() {
    // Arguments go in the constructor's order: networking, start repository, then remote config.
    // The three providers are queried on every call, so whether instances are shared depends on
    // the providers' scopes.
    return newInstance(networkingManagerProvider.get(), startRepositoryProvider.get(), remoteConfigManagerProvider.get());
  }

  public static SignUpInvitationFinderViewModel_Factory create(
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<StartRepository> startRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigManagerProvider) {
    return new SignUpInvitationFinderViewModel_Factory(networkingManagerProvider, startRepositoryProvider, remoteConfigManagerProvider);
  }

  public static SignUpInvitationFinderViewModel newInstance(NetworkingManager networkingManager,
      StartRepository startRepository, RemoteConfigRepository remoteConfigManager) {
    // Called directly, this bypasses the providers. The caller must supply all three dependencies
    // itself, in the same order the constructor takes them.
    return new SignUpInvitationFinderViewModel(networkingManager, startRepository, remoteConfigManager);
  }
}
