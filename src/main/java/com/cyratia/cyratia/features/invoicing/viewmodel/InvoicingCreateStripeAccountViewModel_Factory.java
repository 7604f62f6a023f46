/*
 * Creates InvoicingCreateStripeAccountViewModel objects for Dagger: get asks the stored provider
 * for an AppSession and passes it through newInstance to the constructor, while create wraps a
 * provider in a new factory.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoicingCreateStripeAccountViewModel_Factory implements Factory<InvoicingCreateStripeAccountViewModel> {
  /**
   * This is the only dependency handed to each view model this factory builds; it is read afresh
   * on every get.
   */
  private final Provider<AppSession> appSessionProvider;

  private InvoicingCreateStripeAccountViewModel_Factory(
      Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public InvoicingCreateStripeAccountViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(appSessionProvider.get());
  }

  public static InvoicingCreateStripeAccountViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new InvoicingCreateStripeAccountViewModel_Factory(appSessionProvider);
  }

  public static InvoicingCreateStripeAccountViewModel newInstance(AppSession appSession) {
    return new InvoicingCreateStripeAccountViewModel(appSession);
  }
}
