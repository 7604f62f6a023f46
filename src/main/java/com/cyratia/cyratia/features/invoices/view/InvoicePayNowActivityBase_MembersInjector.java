/*
 * Fills the httpHeaderManager field of an InvoicePayNowActivityBase. The create method wraps a
 * provider. Each call to injectMembers takes one HttpHeaderManager from that provider and assigns
 * it through the static injectHttpHeaderManager.
 */
package com.cyratia.cyratia.features.invoices.view;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvoicePayNowActivityBase_MembersInjector implements MembersInjector<InvoicePayNowActivityBase> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private InvoicePayNowActivityBase_MembersInjector(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public void injectMembers(InvoicePayNowActivityBase instance) {
    // Takes a value from the provider on every injection, so the provider's scope decides whether
    // separate activities share one manager.
    injectHttpHeaderManager(instance, httpHeaderManagerProvider.get());
  }

  public static MembersInjector<InvoicePayNowActivityBase> create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new InvoicePayNowActivityBase_MembersInjector(httpHeaderManagerProvider);
  }

  /**
   * Static, so a caller that already holds a manager can set the field without a provider. It
   * writes the field directly, so the field must be visible within this package.
   */
  public static void injectHttpHeaderManager(InvoicePayNowActivityBase instance,
      HttpHeaderManager httpHeaderManager) {
    instance.httpHeaderManager = httpHeaderManager;
  }
}
