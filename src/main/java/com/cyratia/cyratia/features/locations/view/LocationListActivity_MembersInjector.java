/*
 * Fills the appSession and adContextProvider fields of an existing LocationListActivity from two
 * Dagger providers. create only stores the providers. injectMembers asks each one for a value and
 * passes it to a static setter, which writes straight to the activity's field, so those fields
 * must be visible within this package.
 */
package com.cyratia.cyratia.features.locations.view;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationListActivity_MembersInjector implements MembersInjector<LocationListActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private LocationListActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public void injectMembers(LocationListActivity instance) {
    // get() is called afresh on every injection, and the session is always set before the ad
    // context.
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
  }

  public static MembersInjector<LocationListActivity> create(
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider) {
    return new LocationListActivity_MembersInjector(appSessionProvider, adContextProvider);
  }

  public static void injectAppSession(LocationListActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAdContextProvider(LocationListActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
