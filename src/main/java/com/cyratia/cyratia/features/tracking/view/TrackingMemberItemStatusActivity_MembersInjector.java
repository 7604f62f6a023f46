/*
 * Sets the appSession field of TrackingMemberItemStatusActivity. create stores the provider
 * without calling it. injectMembers calls get and assigns the result through the static setter.
 */
package com.cyratia.cyratia.features.tracking.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TrackingMemberItemStatusActivity_MembersInjector implements MembersInjector<TrackingMemberItemStatusActivity> {
  private final Provider<AppSession> appSessionProvider;

  private TrackingMemberItemStatusActivity_MembersInjector(
      Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(TrackingMemberItemStatusActivity instance) {
    // The provider is asked for a value only at injection time, not when the injector is created.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<TrackingMemberItemStatusActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new TrackingMemberItemStatusActivity_MembersInjector(appSessionProvider);
  }

  /**
   * Static so an existing AppSession can be assigned without a provider.
   */
  public static void injectAppSession(TrackingMemberItemStatusActivity instance,
      AppSession appSession) {
    instance.appSession = appSession;
  }
}
