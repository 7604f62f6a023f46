/*
 * Fills the appSession field of a CreateAccountActivity. The create method wraps an AppSession
 * provider. Each call to injectMembers takes one session from that provider and hands it to the
 * static injectAppSession, which assigns the field.
 */
package com.cyratia.cyratia.features.invoicing.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<AppSession> appSessionProvider;

  private CreateAccountActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // Takes a session from the provider on every call, so the provider's scope decides whether
    // activities share one AppSession.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new CreateAccountActivity_MembersInjector(appSessionProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible within this package. A caller that
   * already holds a session can use this without a provider.
   */
  public static void injectAppSession(CreateAccountActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
