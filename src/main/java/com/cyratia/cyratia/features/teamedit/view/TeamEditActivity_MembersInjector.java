/*
 * A Dagger-generated injector that fills TeamEditActivity's appSession field. create wraps an
 * AppSession provider, and each injectMembers call takes a value from that provider and assigns it
 * through the static injectAppSession.
 */
package com.cyratia.cyratia.features.teamedit.view;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamEditActivity_MembersInjector implements MembersInjector<TeamEditActivity> {
  private final Provider<AppSession> appSessionProvider;

  private TeamEditActivity_MembersInjector(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public void injectMembers(TeamEditActivity instance) {
    injectAppSession(instance, appSessionProvider.get());
  }

  public static MembersInjector<TeamEditActivity> create(Provider<AppSession> appSessionProvider) {
    return new TeamEditActivity_MembersInjector(appSessionProvider);
  }

  // The annotation records which field this method writes. The direct assignment works because
  // appSession is not private and this class shares its package.
  @InjectedFieldSignature("com.cyratia.cyratia.features.teamedit.view.TeamEditActivity.appSession")
  public static void injectAppSession(TeamEditActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }
}
