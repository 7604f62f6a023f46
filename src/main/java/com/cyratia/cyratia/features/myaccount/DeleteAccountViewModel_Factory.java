/*
 * Creates DeleteAccountViewModel objects for Dagger from an AppSession provider: create stores the
 * provider, and each get() fetches an AppSession and hands it to the view model's constructor
 * through newInstance.
 */
package com.cyratia.cyratia.features.myaccount;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private DeleteAccountViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Nothing is cached here, so two calls yield two distinct view models.
    return newInstance(appSessionProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new DeleteAccountViewModel_Factory(appSessionProvider);
  }

  /**
   * Public and static, so code that already holds an AppSession can build the view model without
   * going through the provider.
   */
  public static DeleteAccountViewModel newInstance(AppSession appSession) {
    return new DeleteAccountViewModel(appSession);
  }
}
