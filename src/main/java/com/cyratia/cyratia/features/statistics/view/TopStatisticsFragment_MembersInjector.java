/*
 * Sets the appSession field of a TopStatisticsFragment for Dagger. create wraps a provider.
 * injectMembers takes one session from it per call and hands that session to the static
 * injectAppSession, which assigns the package-visible field and can also be called directly.
 */
package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TopStatisticsFragment_MembersInjector implements MembersInjector<TopStatisticsFragment> {
  private final Provider<AppSession> appSessionProvider;

  private TopStatisticsFragment_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(TopStatisticsFragment instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<TopStatisticsFragment> create(
      Provider<AppSession> appSessionProvider) {
    return new TopStatisticsFragment_MembersInjector(appSessionProvider);
  }

  public static void injectAppSession(TopStatisticsFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
