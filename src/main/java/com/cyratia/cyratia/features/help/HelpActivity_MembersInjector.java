/*
 * Sets a HelpActivity's appSession field from an AppSession provider. create() wraps the provider,
 * and each injectMembers() call takes one session from it and assigns it via injectAppSession().
 */
package com.cyratia.cyratia.features.help;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<AppSession> appSessionProvider;

  private HelpActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<HelpActivity> create(Provider<AppSession> appSessionProvider) {
    return new HelpActivity_MembersInjector(appSessionProvider);
  }

  /**
   * Assigns the field directly, so appSession in HelpActivity must stay package-visible.
   */
  public static void injectAppSession(HelpActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
