/*
 * Creates BatchDetailViewModel objects for Dagger: get asks the stored provider for an AppSession
 * and passes it through newInstance to the constructor, while create wraps a provider in a new
 * factory.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BatchDetailViewModel_Factory implements Factory<BatchDetailViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private BatchDetailViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public BatchDetailViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(appSessionProvider.get());
  }

  public static BatchDetailViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new BatchDetailViewModel_Factory(appSessionProvider);
  }

  public static BatchDetailViewModel newInstance(AppSession appSession) {
    return new BatchDetailViewModel(appSession);
  }
}
