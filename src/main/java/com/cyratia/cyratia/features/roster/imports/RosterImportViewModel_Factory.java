/*
 * Produces RosterImportViewModel objects from an AppSession and a RosterImportReducer. create
 * stores a provider for each. get resolves the session first and then the reducer, and passes both
 * to newInstance, which calls the two-argument constructor in that order.
 */
package com.cyratia.cyratia.features.roster.imports;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RosterImportViewModel_Factory implements Factory<RosterImportViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<RosterImportReducer> reducerProvider;

  private RosterImportViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<RosterImportReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public RosterImportViewModel get() {
    // Both providers are queried on every call. A reducer is shared between view models only if
    // its provider returns the same object each time.
    return newInstance(appSessionProvider.get(), reducerProvider.get());
  }

  public static RosterImportViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<RosterImportReducer> reducerProvider) {
    return new RosterImportViewModel_Factory(appSessionProvider, reducerProvider);
  }

  public static RosterImportViewModel newInstance(AppSession appSession,
      RosterImportReducer reducer) {
    // The argument order must match the constructor, with session first and reducer second.
    return new RosterImportViewModel(appSession, reducer);
  }
}
