/*
 * Supplies MembersListViewModel to Dagger: the provider given to create is kept, and every get
 * takes an AppSession from it and builds the ViewModel through newInstance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembersListViewModel_Factory implements Factory<MembersListViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private MembersListViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public MembersListViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  // This is the only way to get a factory, since the constructor is private.
  public static MembersListViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new MembersListViewModel_Factory(appSessionProvider);
  }

  public static MembersListViewModel newInstance(AppSession appSession) {
    return new MembersListViewModel(appSession);
  }
}
