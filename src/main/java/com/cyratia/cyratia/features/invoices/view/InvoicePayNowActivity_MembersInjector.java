/*
 * Sets the httpHeaderManager field of an InvoicePayNowActivity. injectMembers fetches a
 * HttpHeaderManager from the stored provider and passes it to the static injectHttpHeaderManager,
 * which does the plain field assignment and can also be called directly with any instance.
 */
package com.cyratia.cyratia.features.invoices.view;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvoicePayNowActivity_MembersInjector implements MembersInjector<InvoicePayNowActivity> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  public InvoicePayNowActivity_MembersInjector(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  public static MembersInjector<InvoicePayNowActivity> create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new InvoicePayNowActivity_MembersInjector(httpHeaderManagerProvider);
  }

  @Override
  public void injectMembers(InvoicePayNowActivity instance) {
    // A fresh get() on every injection: whether activities share one manager is decided by the
    // provider, not here.
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
  }

  public static void injectHttpHeaderManager(InvoicePayNowActivity instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }
}
