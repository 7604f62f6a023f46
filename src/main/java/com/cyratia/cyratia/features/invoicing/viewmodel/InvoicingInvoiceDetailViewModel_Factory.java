/*
 * Creates InvoicingInvoiceDetailViewModel objects for Dagger: get asks the stored provider for an
 * AppSession and passes it through newInstance to the constructor, while create wraps a provider
 * in a new factory.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoicingInvoiceDetailViewModel_Factory implements Factory<InvoicingInvoiceDetailViewModel> {
  /**
   * This is the only dependency handed to each view model this factory builds.
   */
  private final Provider<AppSession> appSessionProvider;

  private InvoicingInvoiceDetailViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public InvoicingInvoiceDetailViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(appSessionProvider.get());
  }

  public static InvoicingInvoiceDetailViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new InvoicingInvoiceDetailViewModel_Factory(appSessionProvider);
  }

  public static InvoicingInvoiceDetailViewModel newInstance(AppSession appSession) {
    return new InvoicingInvoiceDetailViewModel(appSession);
  }
}
