/*
 * Copies an AppSession and an AdContextProvider into the matching fields of a
 * TrackingListActivity. create only stores the two providers and calls neither. injectMembers then
 * calls get on each provider and passes the result to a static setter that assigns the field
 * directly. So the activity's fields stay unset until injectMembers runs.
 */
package com.cyratia.cyratia.features.tracking.view;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TrackingListActivity_MembersInjector implements MembersInjector<TrackingListActivity> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private TrackingListActivity_MembersInjector(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public void injectMembers(TrackingListActivity instance) {
    // The session field is assigned before the ad context field, and each provider is asked for
    // its value only now, at injection time.
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
  }

  public static MembersInjector<TrackingListActivity> create(
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider) {
    return new TrackingListActivity_MembersInjector(appSessionProvider, adContextProvider);
  }

  /**
   * Being static, this setter lets a caller that already holds an AppSession set the field without
   * building an injector.
   */
  public static void injectAppSession(TrackingListActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAdContextProvider(TrackingListActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
