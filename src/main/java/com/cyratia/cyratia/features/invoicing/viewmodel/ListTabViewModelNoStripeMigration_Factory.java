/*
 * Builds ListTabViewModelNoStripeMigration instances for Dagger: create wraps a Provider of
 * AppSession once, and each get pulls an AppSession from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListTabViewModelNoStripeMigration_Factory implements Factory<ListTabViewModelNoStripeMigration> {
  private final Provider<AppSession> appSessionProvider;

  private ListTabViewModelNoStripeMigration_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ListTabViewModelNoStripeMigration get() {
    // The provider is asked anew on each call, so every get returns a new ViewModel object.
    return newInstance(appSessionProvider.get());
  }

  public static ListTabViewModelNoStripeMigration_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new ListTabViewModelNoStripeMigration_Factory(appSessionProvider);
  }

  public static ListTabViewModelNoStripeMigration newInstance(AppSession appSession) {
    return new ListTabViewModelNoStripeMigration(appSession);
  }
}
