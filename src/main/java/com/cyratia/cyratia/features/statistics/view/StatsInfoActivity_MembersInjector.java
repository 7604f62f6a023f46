package com.cyratia.cyratia.features.statistics.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatsInfoActivity_MembersInjector implements MembersInjector<StatsInfoActivity> {
  private final Provider<AppSession> appSessionProvider;

  private StatsInfoActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(StatsInfoActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<StatsInfoActivity> create(Provider<AppSession> appSessionProvider) {
    return new StatsInfoActivity_MembersInjector(appSessionProvider);
  }

  // Assigns the field directly. It must stay non-private and keep the name given in the signature.
  @InjectedFieldSignature("com.cyratia.cyratia.features.statistics.view.StatsInfoActivity.appSession")
  public static void injectAppSession(StatsInfoActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
