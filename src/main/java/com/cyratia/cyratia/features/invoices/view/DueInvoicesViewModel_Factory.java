/*
 * Builds DueInvoicesViewModel instances for Dagger. The create method wraps an AppSession
 * provider. Each call to get takes a session from that provider and passes it to newInstance,
 * which runs the constructor. Code that already holds a session can call newInstance directly.
 */
package com.cyratia.cyratia.features.invoices.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DueInvoicesViewModel_Factory implements Factory<DueInvoicesViewModel> {
  private final Provider<AppSession> appSessionProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private DueInvoicesViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public DueInvoicesViewModel get() {
    // Asks the provider on every call, so the provider's scope decides whether separate view
    // models share one AppSession.
    return newInstance(appSessionProvider.get());
  }

  public static DueInvoicesViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new DueInvoicesViewModel_Factory(appSessionProvider);
  }

  public static DueInvoicesViewModel newInstance(AppSession appSession) {
    return new DueInvoicesViewModel(appSession);
  }
}
