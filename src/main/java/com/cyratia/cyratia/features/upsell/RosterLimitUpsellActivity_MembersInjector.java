/*
 * Sets the appSession field of RosterLimitUpsellActivity. create only stores the provider;
 * injectMembers calls get on it and assigns the result through the static setter.
 */
package com.cyratia.cyratia.features.upsell;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RosterLimitUpsellActivity_MembersInjector implements MembersInjector<RosterLimitUpsellActivity> {
  private final Provider<AppSession> appSessionProvider;

  private RosterLimitUpsellActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(RosterLimitUpsellActivity instance) {
    // get is called on each injection, so the value comes from the provider at that moment.
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<RosterLimitUpsellActivity> create(
      Provider<AppSession> appSessionProvider) {
    return new RosterLimitUpsellActivity_MembersInjector(appSessionProvider);
  }

  /**
   * Plain field assignment, usable without building an injector.
   */
  public static void injectAppSession(RosterLimitUpsellActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
