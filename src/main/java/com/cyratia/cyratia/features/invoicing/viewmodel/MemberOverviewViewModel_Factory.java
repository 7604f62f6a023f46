/*
 * Creates MemberOverviewViewModel objects for Dagger from a single AppSession provider, which
 * create captures and get reads before calling newInstance.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberOverviewViewModel_Factory implements Factory<MemberOverviewViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private MemberOverviewViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public MemberOverviewViewModel get() {
    // There is no caching here: each call reads the provider and runs the constructor again.
    return newInstance(appSessionProvider.get());
  }

  public static MemberOverviewViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new MemberOverviewViewModel_Factory(appSessionProvider);
  }

  // Lets callers build the ViewModel from an AppSession they already hold.
  public static MemberOverviewViewModel newInstance(AppSession appSession) {
    return new MemberOverviewViewModel(appSession);
  }
}
