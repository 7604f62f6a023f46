/*
 * Builds ImportMembersViewModel instances for the dependency graph. create wraps the AppSession
 * provider. Each get call asks that provider for a session and passes it to newInstance, which
 * calls the constructor, so the provider's scoping decides whether view models share one session.
 */
package com.cyratia.cyratia.features.imports.members;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImportMembersViewModel_Factory implements Factory<ImportMembersViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private ImportMembersViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ImportMembersViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static ImportMembersViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new ImportMembersViewModel_Factory(appSessionProvider);
  }

  public static ImportMembersViewModel newInstance(AppSession appSession) {
    return new ImportMembersViewModel(appSession);
  }
}
