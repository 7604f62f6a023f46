/*
 * Sets the activity's AppSession field: create wraps a Provider, and each injectMembers call takes
 * one instance from it and passes it to injectAppSession.
 */
package com.cyratia.cyratia.features.payments.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsByFeeActivity_MembersInjector implements MembersInjector<PaymentsByFeeActivity> {
  private final Provider<AppSession> appSessionProvider;

  private PaymentsByFeeActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(PaymentsByFeeActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<PaymentsByFeeActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new PaymentsByFeeActivity_MembersInjector(appSessionProvider);
  }

  // The annotation names the field being set; the direct write works because the field is
  // package-visible and this class shares its package.
  @InjectedFieldSignature("com.cyratia.cyratia.features.payments.view.PaymentsByFeeActivity.appSession")
  public static void injectAppSession(PaymentsByFeeActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
