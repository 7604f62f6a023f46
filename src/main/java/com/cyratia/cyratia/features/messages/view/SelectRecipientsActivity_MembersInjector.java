/*
 * Sets the one injected field of a SelectRecipientsActivity, its session, from a provider kept by
 * create; the provider is asked for a value on each injectMembers call, not when the injector is
 * built.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectRecipientsActivity_MembersInjector implements MembersInjector<SelectRecipientsActivity> {
  private final Provider<AppSession> appSessionProvider;

  private SelectRecipientsActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<SelectRecipientsActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new SelectRecipientsActivity_MembersInjector(appSessionProvider);
  }

  @Override
  public void injectMembers(SelectRecipientsActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static void injectAppSession(SelectRecipientsActivity instance, AppSession appSession) {
    // Direct assignment needs appSession to be non-private and visible from this package.
    instance.appSession = appSession;
  }
}
