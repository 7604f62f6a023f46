/*
 * Creates InvoicingCreateInvoiceViewModel objects for Dagger: get asks the stored provider for an
 * AppSession and passes it through newInstance to the constructor, while create wraps a provider
 * in a new factory.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoicingCreateInvoiceViewModel_Factory implements Factory<InvoicingCreateInvoiceViewModel> {
  /**
   * This is the only dependency handed to each view model this factory builds.
   */
  private final Provider<AppSession> appSessionProvider;

  private InvoicingCreateInvoiceViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public InvoicingCreateInvoiceViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(appSessionProvider.get());
  }

  public static InvoicingCreateInvoiceViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new InvoicingCreateInvoiceViewModel_Factory(appSessionProvider);
  }

  public static InvoicingCreateInvoiceViewModel newInstance(AppSession appSession) {
    return new InvoicingCreateInvoiceViewModel(appSession);
  }
}
