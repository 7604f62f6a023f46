/*
 * Assigns an AppSession from its provider to EmailCreateActivity.appSession each time
 * injectMembers runs. create wraps the provider, and injectAppSession writes the field directly,
 * which is why that field is package-visible and not private.
 */
package com.cyratia.cyratia.features.messages.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmailCreateActivity_MembersInjector implements MembersInjector<EmailCreateActivity> {
  private final Provider<AppSession> appSessionProvider;

  private EmailCreateActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(EmailCreateActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<EmailCreateActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new EmailCreateActivity_MembersInjector(appSessionProvider);
  }

  public static void injectAppSession(EmailCreateActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
