/*
 * Dagger members injector that fills two fields of an OpponentListActivity, the app session and
 * the ad context provider. create stores the providers, injectMembers pulls one value from each,
 * and the static inject methods write those values straight into the activity's fields.
 */
package com.cyratia.cyratia.features.opponents.view;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OpponentListActivity_MembersInjector implements MembersInjector<OpponentListActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private OpponentListActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public void injectMembers(OpponentListActivity instance) {
    // Each call asks the provider again, so whether the activity gets a shared or a new instance
    // depends on how that provider is scoped.
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
  }

  public static MembersInjector<OpponentListActivity> create(
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider) {
    return new OpponentListActivity_MembersInjector(appSessionProvider, adContextProvider);
  }

  public static void injectAppSession(OpponentListActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAdContextProvider(OpponentListActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
