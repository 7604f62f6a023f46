/*
 * Fills the appSession field of a PaymentSettingsStatusFragment. The create method wraps an
 * AppSession provider. Each call to injectMembers takes one session from that provider and hands
 * it to the static injectAppSession, which assigns the field.
 */
package com.cyratia.cyratia.features.invoicing.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentSettingsStatusFragment_MembersInjector implements MembersInjector<PaymentSettingsStatusFragment> {
  private final Provider<AppSession> appSessionProvider;

  private PaymentSettingsStatusFragment_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(PaymentSettingsStatusFragment instance) {
    // Takes a session from the provider on every injection, so the provider's scope decides
    // whether fragment instances share one AppSession.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<PaymentSettingsStatusFragment> create(
      Provider<AppSession> appSessionProvider) {
    return new PaymentSettingsStatusFragment_MembersInjector(appSessionProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible within this package. Callers that
   * already hold a session can set it without going through a provider.
   */
  public static void injectAppSession(PaymentSettingsStatusFragment instance,
      AppSession appSession) {
    instance.appSession = appSession;
  }
}
