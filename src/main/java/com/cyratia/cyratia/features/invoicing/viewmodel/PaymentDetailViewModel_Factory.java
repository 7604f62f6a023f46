/*
 * Produces PaymentDetailViewModel objects for Dagger, taking each one's AppSession from the
 * provider passed to create at setup.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentDetailViewModel_Factory implements Factory<PaymentDetailViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private PaymentDetailViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public PaymentDetailViewModel get() {
    // The provider is read on each call, so two get calls give two separate ViewModels.
    return newInstance(appSessionProvider.get());
  }

  public static PaymentDetailViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new PaymentDetailViewModel_Factory(appSessionProvider);
  }

  // Also usable without Dagger, since it just forwards the session to the constructor.
  public static PaymentDetailViewModel newInstance(AppSession appSession) {
    return new PaymentDetailViewModel(appSession);
  }
}
