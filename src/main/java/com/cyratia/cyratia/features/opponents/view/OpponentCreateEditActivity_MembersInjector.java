/*
 * Fills the activity's injected appSession field. create wraps a session provider. injectMembers
 * asks that provider for a session on each call and assigns it through injectAppSession. The
 * direct field write works because appSession is package-private and this class is in the same
 * package.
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
public final class OpponentCreateEditActivity_MembersInjector implements MembersInjector<OpponentCreateEditActivity> {
  private final Provider<AppSession> appSessionProvider;

  private OpponentCreateEditActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(OpponentCreateEditActivity instance) {
    // Whether repeated get calls return the same session depends on how the provider is bound.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<OpponentCreateEditActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new OpponentCreateEditActivity_MembersInjector(appSessionProvider);
  }

  public static void injectAppSession(OpponentCreateEditActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
