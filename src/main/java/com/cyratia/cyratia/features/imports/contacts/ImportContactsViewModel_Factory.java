/*
 * Builds ImportContactsViewModel instances for Dagger. create wraps an AppSession provider, get
 * asks that provider for a session on every call, and newInstance lets a caller pass a session
 * directly.
 */
package com.cyratia.cyratia.features.imports.contacts;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImportContactsViewModel_Factory implements Factory<ImportContactsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private ImportContactsViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ImportContactsViewModel get() {
    // Because the provider is queried here on each get, each view model gets whatever AppSession
    // the binding yields at that moment.
    return newInstance(appSessionProvider.get());
  }

  public static ImportContactsViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new ImportContactsViewModel_Factory(appSessionProvider);
  }

  public static ImportContactsViewModel newInstance(AppSession appSession) {
    return new ImportContactsViewModel(appSession);
  }
}
