/*
 * Fills the activity's injected appSession field. create wraps a session provider. injectMembers
 * asks that provider for a session on each call and assigns it through injectAppSession. The
 * direct write works because the field is package-private and this class is in the same package.
 */
package com.cyratia.cyratia.features.opponents.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OpponentDetailActivity_MembersInjector implements MembersInjector<OpponentDetailActivity> {
  private final Provider<AppSession> appSessionProvider;

  private OpponentDetailActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(OpponentDetailActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<OpponentDetailActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new OpponentDetailActivity_MembersInjector(appSessionProvider);
  }

  public static void injectAppSession(OpponentDetailActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
