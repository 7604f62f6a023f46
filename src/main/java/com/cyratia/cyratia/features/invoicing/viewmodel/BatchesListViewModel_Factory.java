/*
 * Creates BatchesListViewModel objects for Dagger: get asks the stored provider for an AppSession
 * and passes it through newInstance to the constructor, while create wraps a provider in a new
 * factory.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BatchesListViewModel_Factory implements Factory<BatchesListViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private BatchesListViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public BatchesListViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(appSessionProvider.get());
  }

  public static BatchesListViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new BatchesListViewModel_Factory(appSessionProvider);
  }

  public static BatchesListViewModel newInstance(AppSession appSession) {
    return new BatchesListViewModel(appSession);
  }
}
