/*
 * Sets GameStatsFragment's appSession field from a Provider. create builds the injector, since the
 * constructor is private. injectMembers asks the provider for an AppSession on each call and
 * passes it to injectAppSession, which assigns the field directly. That is why the field cannot be
 * private.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameStatsFragment_MembersInjector implements MembersInjector<GameStatsFragment> {
  private final Provider<AppSession> appSessionProvider;

  private GameStatsFragment_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(GameStatsFragment instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<GameStatsFragment> create(
      Provider<AppSession> appSessionProvider) {
    return new GameStatsFragment_MembersInjector(appSessionProvider);
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.statistics.view.GameStatsFragment.appSession")
  public static void injectAppSession(GameStatsFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
