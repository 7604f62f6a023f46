/*
 * Dagger MembersInjector for PlayerStatsFragment. create wraps a provider of AppSession.
 * injectMembers gets an instance from that provider on each call and stores it in the fragment's
 * package-visible appSession field through injectAppSession.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerStatsFragment_MembersInjector implements MembersInjector<PlayerStatsFragment> {
  private final Provider<AppSession> appSessionProvider;

  private PlayerStatsFragment_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(PlayerStatsFragment instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<PlayerStatsFragment> create(
      Provider<AppSession> appSessionProvider) {
    return new PlayerStatsFragment_MembersInjector(appSessionProvider);
  }

  // The annotation names the field this static writer fills. It assigns the field directly, so the
  // field cannot be private.
  @InjectedFieldSignature("com.cyratia.cyratia.features.statistics.view.PlayerStatsFragment.appSession")
  public static void injectAppSession(PlayerStatsFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
