/*
 * Fills PaymentsByMemberActivity's injected field. create wraps a Provider of AppSession, and each
 * injectMembers call asks that provider for a session and stores it in the activity's appSession
 * field through injectAppSession.
 */
package com.cyratia.cyratia.features.payments.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsByMemberActivity_MembersInjector implements MembersInjector<PaymentsByMemberActivity> {
  private final Provider<AppSession> appSessionProvider;

  private PaymentsByMemberActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(PaymentsByMemberActivity instance) {
    // get() is called on every injection, so whether activities share one session depends on how
    // the provider is scoped.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<PaymentsByMemberActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new PaymentsByMemberActivity_MembersInjector(appSessionProvider);
  }

  // The plain assignment works because the activity's appSession field is package-private and this
  // class is in the same package. The signature string names that field.
  @InjectedFieldSignature("com.cyratia.cyratia.features.payments.view.PaymentsByMemberActivity.appSession")
  public static void injectAppSession(PaymentsByMemberActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
