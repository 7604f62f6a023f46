/*
 * Fills LineupManageActivity's injected AppSession field. create captures a provider once. Each
 * injectMembers call then asks that provider for a value and assigns it through injectAppSession.
 */
package com.cyratia.cyratia.features.lineups.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LineupManageActivity_MembersInjector implements MembersInjector<LineupManageActivity> {
  private final Provider<AppSession> appSessionProvider;

  private LineupManageActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<LineupManageActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new LineupManageActivity_MembersInjector(appSessionProvider);
  }

  @Override
  public void injectMembers(LineupManageActivity instance) {
    // A new get call on every injection means a recreated activity receives whatever the binding
    // supplies at that moment.
    injectAppSession(instance, appSessionProvider.get());
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.lineups.view.LineupManageActivity.appSession")
  public static void injectAppSession(LineupManageActivity instance, AppSession appSession) {
    // This is a plain field write, so appSession must stay non-private and visible from this
    // package, and the InjectedFieldSignature string must keep naming it.
    instance.appSession = appSession;
  }
}
