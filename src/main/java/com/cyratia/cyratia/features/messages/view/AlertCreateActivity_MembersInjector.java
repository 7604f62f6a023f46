/*
 * Dagger member injector for AlertCreateActivity: create stores the AppSession provider, and
 * injectMembers takes one instance from it and assigns it to the activity's package-private
 * appSession field through injectAppSession, which can also be called on its own.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertCreateActivity_MembersInjector implements MembersInjector<AlertCreateActivity> {
  private final Provider<AppSession> appSessionProvider;

  private AlertCreateActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(AlertCreateActivity instance) {
    // Each call asks the provider again, so the binding's scope decides whether activities share
    // one session instance.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<AlertCreateActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new AlertCreateActivity_MembersInjector(appSessionProvider);
  }

  public static void injectAppSession(AlertCreateActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
