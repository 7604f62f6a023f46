/*
 * Fills SelectLineupActivity's injected AppSession field. create captures a provider once. Each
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
public final class SelectLineupActivity_MembersInjector implements MembersInjector<SelectLineupActivity> {
  private final Provider<AppSession> appSessionProvider;

  private SelectLineupActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<SelectLineupActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new SelectLineupActivity_MembersInjector(appSessionProvider);
  }

  @Override
  public void injectMembers(SelectLineupActivity instance) {
    // A new get call on every injection means a recreated activity receives whatever the binding
    // supplies at that moment.
    injectAppSession(instance, appSessionProvider.get());
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.lineups.view.SelectLineupActivity.appSession")
  public static void injectAppSession(SelectLineupActivity instance, AppSession appSession) {
    // This is a plain field write, so appSession must stay non-private and visible from this
    // package, and the InjectedFieldSignature string must keep naming it.
    instance.appSession = appSession;
  }
}
