/*
 * Fills the appSession field of a StatsTabActivity through Dagger's MembersInjector contract.
 * create wraps a session provider. Each injectMembers call takes one session from that provider
 * and passes it to the static injectAppSession, which writes the field directly and can also be
 * called on its own.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StatsTabActivity_MembersInjector implements MembersInjector<StatsTabActivity> {
  private final Provider<AppSession> appSessionProvider;

  private StatsTabActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(StatsTabActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<StatsTabActivity> create(Provider<AppSession> appSessionProvider) {
    return new StatsTabActivity_MembersInjector(appSessionProvider);
  }

  public static void injectAppSession(StatsTabActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
